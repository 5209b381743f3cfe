package b.e.c;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import b.e.c.u0.b_2;

/**
 * Stand-in for the ironSource SDK's banner view, under the shrunk name the code imports: a plain
 * grey bar, the screen's width and the size's height.
 */
public class z extends FrameLayout {

    b_2 listener;
    public boolean destroyed = false;

    z(Activity activity, s size) {
        super(activity);
        setBackgroundColor(Color.GRAY);
        setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        setMinimumHeight((int) (size.b() * getResources().getDisplayMetrics().density));
    }

    public void setBannerListener(b_2 listener) {
        this.listener = listener;
    }
}
