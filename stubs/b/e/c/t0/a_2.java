package b.e.c.t0;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Stand-in for the ironSource SDK's integration helper, under the shrunk name the code imports:
 * it logs whether the app holds the INTERNET permission.
 */
public class a_2 {

    /**
     * Checks INTERNET only; the SDK's helper also checks adapters and other permissions.
     */
    public static void b(Activity activity) {
        String name = activity.getPackageName();
        boolean internet = activity.getPackageManager().checkPermission(Manifest.permission.INTERNET, name) == PackageManager.PERMISSION_GRANTED;
        Log.i("IntegrationHelper", name + ": INTERNET permission " + (internet ? "VERIFIED" : "MISSING"));
    }
}
