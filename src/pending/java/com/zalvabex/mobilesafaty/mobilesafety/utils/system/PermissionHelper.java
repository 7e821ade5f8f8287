/*
 * Checks and requests Android runtime permissions, and prompts the user to turn on device settings
 * that are not runtime permissions: overlay, location, siren volume, internet and device admin.
 * Checks below Android M short-circuit to true for the runtime permissions and for overlay. The Rx
 * methods emit true when the permission or setting is already in place or the user accepts the
 * dialog. Otherwise they fail with CancelException or RationaleException, so callers can chain
 * several of them and stop at the first refusal. An EPerms enable call runs only after its dialog
 * returns true.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.EnableInternetDialog;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.EnableNonSystemPermission;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PermissionHelper {
    /**
     * Default request code passed to requestPermissions; the activity's permission result callback
     * receives it back.
     */
    public static final int ID_PERMISSIONS = 183;

    private static final String TAG = PermissionHelper.class.getName();

    /**
     * Returns false at the first permission that is not granted, logging each one checked.
     * haveAllPermissions is never changed, so reaching the end means all were granted; an empty
     * array yields true.
     */
    public boolean checkPermission(Activity context, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean haveAllPermissions = true;
        for (int i = 0; i < permissions.length; i++) {
            boolean permission = checkPermision(context, permissions[i]);
            log.dt(TAG,"check permission >>> %s  == %b", permissions[i], permission);
            if (!permission) {
                return false;
            }
        }
        return haveAllPermissions;
    }

    /**
     * Same as the overload below, using ID_PERMISSIONS as the request code.
     */
    public boolean checkWithGrantPermission(Activity context, String ... permissions) {
        return checkWithGrantPermission(context, ID_PERMISSIONS, permissions);
    }

    /**
     * Returns true only if everything is already granted. Otherwise it fires an asynchronous
     * request for the whole array, including already granted entries, and returns false. The real
     * answer then arrives in the activity's permission result callback with requestCode.
     */
    public boolean checkWithGrantPermission(Activity context, int requestCode, String ... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean haveAllPermissions = checkPermission(context, permissions);
        if (!haveAllPermissions) {
            context.requestPermissions(permissions, requestCode);
            return false;
        }
        return true;
    }

    public static boolean checkPermision(Activity context, String permission) {
        int res = ContextCompat.checkSelfPermission(context, permission);
        return res == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static variant of checkPermission. After one check fails, the filter skips the remaining
     * entries, so the flag stays false. An empty array yields true.
     */
    public static boolean checkPermisions(Activity context, String ... permissions) {
        if (isOldDevice()) {
            return true;
        }
        AtomicBoolean haveAllPermissions = new AtomicBoolean(true);
        Stream.of(permissions)
                .filter(s -> haveAllPermissions.get())
                .forEach(s -> haveAllPermissions.set(ContextCompat.checkSelfPermission(context, s) == PackageManager.PERMISSION_GRANTED));

        return haveAllPermissions.get();
    }

    /**
     * requestEachCombined results are collected into one list before deciding. A rationale result
     * wins over a plain denial, so RationaleException is raised even if the list also has
     * ungranted entries. The stream emits true only when every entry is granted.
     */
    public static Observable<Boolean> grantSystemPermission(BaseActivity context, String... permissions) {
        if (isOldDevice()) {
            return Observable.just(true);
        }
        return new RxPermissions(context).requestEachCombined(permissions)
                .collect(ArrayList::new, (BiConsumer<ArrayList<Permission>, Permission>) (list, permission) -> list.add(permission))
                .toObservable()
                .flatMap(permissionList -> {
                    if (isRationale(permissionList)) {
                        return Observable.error(new RationaleException());
                    } else if (isCancel(permissionList)) {
                        return Observable.error(new CancelException());
                    } else {
                        return Observable.just(true);
                    }
                });
    }

    /**
     * True if any entry says a rationale should be shown; an empty list yields false.
     */
    public static boolean isRationale(List<Permission> list) {
        return Stream.of(list).filter(permission -> permission.shouldShowRequestPermissionRationale).count() > 0;
    }

    /**
     * True if any entry was not granted; an empty list yields false.
     */
    public static boolean isCancel(List<Permission> list) {
        return Stream.of(list).filter(permission -> !permission.granted).count() > 0;
    }

    public static boolean isOldDevice() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Checks whether the app may draw over other apps. If not, it shows the generic settings
     * dialog with the overlay message; refusing the dialog becomes a CancelException.
     */
    public static Observable<Boolean> nonSystemOverlay(BaseActivity activity) {
        if (isOldDevice()) {
            return Observable.just(true);
        }
        boolean hasOverlay = Settings.canDrawOverlays(activity);
        if (hasOverlay) {
            return Observable.just(true);
        } else {
            return EnableNonSystemPermission.get(activity, R.string.dialog_message_overlay)
                    .flatMap(res -> {
                        if (res) {
                            EPerms.Overdraw.enable(activity);
                            return Observable.just(true);
                        } else {
                            return Observable.error(new CancelException());
                        }
                    });
        }
    }

    /**
     * Unlike the overlay check, there is no old-device shortcut here; the location service state
     * is checked on every API level.
     */
    public static Observable<Boolean> nonSystemGeo(BaseActivity activity) {
        boolean geoState = DeviceStateUtils.isLocationEnabled(activity);
        if (geoState) {
            return Observable.just(true);
        } else {
            return EnableNonSystemPermission.get(activity, R.string.dialog_message_system_geo)
                    .flatMap(res -> {
                        if (res) {
                            EPerms.GeoSystem.enable(activity);
                            return Observable.just(true);
                        } else {
                            return Observable.error(new CancelException());
                        }
                    });
        }
    }

    /**
     * Prompts only when EPerms.SirenVolume.isVersion() holds and the volume is not already up; in
     * every other case it emits true at once.
     */
    public static Observable<Boolean> nonSystemSyren(BaseActivity activity) {
        if (EPerms.SirenVolume.isVersion() && !DeviceStateUtils.isVolumeUp(activity)) {
            return EnableNonSystemPermission.get(activity, R.string.dialog_message_sound)
                    .flatMap(res -> {
                        if (res) {
                            EPerms.SirenVolume.enable(activity);
                            return Observable.just(true);
                        } else {
                            return Observable.error(new CancelException());
                        }
                    });
        } else {
            return Observable.just(true);
        }
    }

    /**
     * Uses the dedicated internet dialog instead of EnableNonSystemPermission; the accept and
     * refuse handling is the same as the other prompts.
     */
    public static Observable<Boolean> nonSystemInternet(BaseActivity activity) {
        boolean enable = DeviceStateUtils.isInetEnabled(activity);
        if (enable) {
            return Observable.just(true);
        } else {
            return EnableInternetDialog.get(activity)
                    .flatMap(res -> {
                        if (res) {
                            EPerms.Internet.enable(activity);
                            return Observable.just(true);
                        } else {
                            return Observable.error(new CancelException());
                        }
                    });
        }
    }

    /**
     * Asks for device admin activation only when DeviceAdmin reports it inactive.
     */
    public static Observable<Boolean> nonSystemAdmin(BaseActivity activity) {
        boolean isAdminActive = new DeviceAdmin(activity).isAdminActive();
        if (isAdminActive) {
            return Observable.just(true);
        } else {
            return EnableNonSystemPermission.get(activity, R.string.dialog_message_admin)
                    .flatMap(res -> {
                        if (res) {
                            EPerms.Admin.enable(activity);
                            return Observable.just(true);
                        } else {
                            return Observable.error(new CancelException());
                        }
                    });
        }
    }

    /**
     * Error signalling that the user declined. Each construction writes an error log entry, even
     * when the exception is only created and passed down the stream.
     */
    public static class CancelException extends Exception {
        public CancelException() {
            log.et("CancelException", "CancelException");
        }
    }

    /**
     * Error raised when the combined permission result asks for a rationale, meaning the user
     * denied without permanently blocking the request.
     */
    public static class RationaleException extends Exception {
        public RationaleException() {
            log.et("RationaleException", "RationaleException");
        }
    }
}
