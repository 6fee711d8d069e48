package com.brimeto.utils.phone;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/*
 * 运行时权限：检查一组权限，未授予的向用户申请
 * */
public class PermissionUtil {
    /**
     * Location, used for the home's weather; its grant is stored as IsLocation.
     */
    public static final String[] PermissionList = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    public interface PermissionCheckCallBack {
        /**
         * Every permission is already granted; nothing is requested.
         */
        void onHasPermission();

        /**
         * Some were refused before; they are requested again.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        /**
         * Some were never asked, or refused with "don't ask again"; they are requested.
         */
        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * The answer to the request arrives in the activity's onRequestPermissionsResult with
     * requestCode.
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            // Permissions already granted are left out, so only the missing ones are asked for.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // The callback must not be null and runs synchronously, before this method returns.
            callBack.onHasPermission();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        boolean turnedDown = false;
        for (String permission : asked) {
            // If any single permission would show a rationale, the first callback is chosen for
            // the whole group.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                turnedDown = true;
            }
        }
        if (turnedDown) {
            callBack.onUserHasAlreadyTurnedDown(asked);
        } else {
            // shouldShowRequestPermissionRationale is false both for a permission never asked and
            // for one refused with "don't ask again", so this callback cannot tell the two apart.
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(asked);
        }
        // The request follows either callback. For a "don't ask again" permission, the system
        // answers denied without showing a dialog.
        ActivityCompat.requestPermissions(activity, asked, requestCode);
    }
}
