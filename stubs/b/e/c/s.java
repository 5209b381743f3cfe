package b.e.c;

/** Stand-in for the ironSource SDK's banner size, under the shrunk name the code imports. */
public class s {

    public static final s d = new s("BANNER", 50);
    public static final s e = new s("LARGE", 90);
    public static final s f = new s("RECTANGLE", 250);
    /**
     * Always 50 here; the SDK's SMART banner is 90 high on tablets.
     */
    public static final s g = new s("SMART", 50);

    private final String description;
    private final int height;

    private s(String description, int height) {
        this.description = description;
        this.height = height;
    }

    public String a() {
        return description;
    }

    public int b() {
        return height;
    }
}
