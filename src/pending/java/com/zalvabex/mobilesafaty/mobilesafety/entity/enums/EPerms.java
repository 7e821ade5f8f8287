/*
 * Lists the device permissions and settings that features depend on. Each carries title, tooltip
 * and info strings, a minimum SDK level, a single-bit flag used in EFeatures' masks and
 * staffAccepted, and an option flag. isVersion tells whether the permission applies on the running
 * device. enable either requests runtime permissions through PermissionHelper or opens the
 * matching system settings screen.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionHelper;

public enum EPerms {
    /**
     * Flag bits do not follow declaration order and are not contiguous: Camera 1, GeoApp 4, Memory
     * 8, Overdraw 16, Admin 32, Internet 512, GeoSystem 1024, SirenVolume 2048.
     */
    Memory(R.string.settings_permission_t_memory, R.string.settings_tooltip_t_memory, R.string.settings_tooltip_i_memory, 23, 1 << 3, true),
    Camera(R.string.settings_permission_t_camera, R.string.settings_tooltip_t_camera, R.string.settings_tooltip_i_camera, 23, 1 << 0, true),
    Overdraw(R.string.settings_permission_t_overdraw, R.string.settings_tooltip_t_overdraw, R.string.settings_tooltip_i_overdraw, 23, 1 << 4, true),
    GeoSystem(R.string.settings_permission_t_geo_system, R.string.settings_tooltip_t_geo_system, R.string.settings_tooltip_i_geo_system, 0, 1 << 10, true),
    GeoApp(R.string.settings_permission_t_geo_app, R.string.settings_tooltip_t_geo_app, R.string.settings_tooltip_i_geo_app, 23, 1 << 2, true),
    Admin(R.string.settings_permission_l_admin, R.string.settings_tooltip_l_admin, R.string.settings_tooltip_i_admin, 0, 1 << 5, true),
    Internet(R.string.settings_permission_l_inet, R.string.settings_tooltip_l_inet, R.string.settings_tooltip_i_inet, 0, 1 << 9, true),
    /**
     * Build.BRAND is read once, at class initialisation. On a device whose brand lowercases to
     * "meizu", mOption is false and SirenVolume never counts as applicable.
     */
    SirenVolume(R.string.settings_permission_l_volume_up, R.string.settings_tooltip_l_volume_up, R.string.settings_tooltip_i_volume_up, 23, 1 << 11, !Build.BRAND.toLowerCase().equals("meizu"));

    public int mRes;
    public int mResTooltip;
    public int mResInfo;
    public int mStartVersion;
    public int mFlagPermission;
    public boolean mOption;

    EPerms(int res, int resTooltip, int resInfo, int startVersion, int flagPermission, boolean mOption) {
        mRes = res;
        mResTooltip = resTooltip;
        mResInfo = resInfo;
        mStartVersion = startVersion;
        mFlagPermission = flagPermission;
        this.mOption = mOption;
    }

    /**
     * Uses 2 to the power of ordinal, a separate numbering from mFlagPermission: Memory gives 1
     * here against flag 8, and Camera gives 2 against flag 1.
     */
    public int flag() {
        return ((int) Math.pow(2, ordinal()));
    }

    public String string(Context context) {
        return context.getString(mRes);
    }

    /**
     * True only if SDK_INT is at least mStartVersion and mOption holds. A start of 0 accepts any
     * level, while Camera on SDK 22 fails.
     */
    public boolean isVersion() {
        boolean version = Build.VERSION.SDK_INT >= mStartVersion;

        return version && mOption;
    }


    /**
     * Creates a fresh PermissionHelper per call. enable ignores the returned result.
     */
    public boolean checkWithGrantPerm(Activity activity, String... permissions) {
        return new PermissionHelper().checkWithGrantPermission(activity, permissions);
    }

    /**
     * A null activity does nothing. Memory, Camera and GeoApp go through runtime permission
     * requests. The others launch settings screens: Internet opens Wi-Fi settings, and SirenVolume
     * opens notification policy access settings, named by its action string.
     */
    public void enable(Activity activity) {
        if (activity == null)
            return;

        switch (this) {
            case Memory:
                checkWithGrantPerm(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case Camera:
                checkWithGrantPerm(activity, Manifest.permission.CAMERA);
                break;
            case Overdraw:
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
                break;
            case GeoSystem:
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case GeoApp:
                checkWithGrantPerm(activity, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case Admin:
                DeviceAdmin.startAdmin(activity);
                break;
            case Internet:
                activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case SirenVolume:
                activity.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                break;
        }
    }
}
