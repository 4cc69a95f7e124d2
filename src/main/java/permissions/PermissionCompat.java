package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Permission checks, handed on to ContextCompat.
 */
public class PermissionCompat {

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
