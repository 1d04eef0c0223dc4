/*
 * Static checks of which location permissions the app holds, each reduced to one
 * checkSelfPermission comparison; the class cannot be instantiated.
 */
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class LocationPermissions {
    private LocationPermissions() {
    }

    // Fine or coarse location is enough.
    public static boolean hasLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Checked on its own, since holding fine or coarse location does not include background
     * access.
     */
    public static boolean hasBackgroundLocationPermission(Context context) {
        return granted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
