package com.zalvabex.mobilesafaty.mobilesafety.utils.system;

import android.content.res.Resources;

public class DeviceStateUtils {

    /**
     * Width of the screen in pixels, in its current orientation.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
