/*
 * Observable holder of two indices, one into the EGpsIntervalNew values and one into
 * GPS_INTERVALL. Setters notify bindings on every call, but ask Auth to update the interval only
 * when the value really changed, passing isLock to say which one. The value getters turn table
 * seconds into milliseconds.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;

public class SettingsEntity extends BaseObservable {

    private int geoIndexNew, geoLockIndex;

    public SettingsEntity() {
        // The default is the second-to-last entry, so each table needs at least two entries; with
        // five values the index is 3.
        geoIndexNew = C.EGpsIntervalNew.values().length - 2;
        geoLockIndex = C.GPS_INTERVALL.length - 2;
    }

    public SettingsEntity(int gpsIndex, int geoLockIndex) {
        this.geoIndexNew = gpsIndex;
        this.geoLockIndex = geoLockIndex;
    }

    @Bindable
    public int getGeoIndexNew() {
        return geoIndexNew;
    }

    public void setGeoIndexNew(int geoIndexNew) {
        boolean changed = geoIndexNew != this.geoIndexNew;
        this.geoIndexNew = geoIndexNew;
        notifyPropertyChanged(99);
        if (changed) updateInterval(false);
    }

    @Bindable
    public int getGeoLockIndex() {
        return geoLockIndex;
    }

    public void setGeoLockIndex(int geoLockIndex) {
        boolean changed = geoLockIndex != this.geoLockIndex;
        this.geoLockIndex = geoLockIndex;
        notifyPropertyChanged(33);
        if (changed) updateInterval(true);
    }

    public long getGeoIndexValue() {
        // A sec of 60 gives 60000 ms. An index outside the table throws
        // ArrayIndexOutOfBoundsException.
        return C.EGpsIntervalNew.values()[geoIndexNew].sec * 1000L;
    }

    public long getGeoLockIndexValue() {
        return C.GPS_INTERVALL[geoLockIndex] * 1000L;
    }

    public static void updateInterval(boolean isLock) {
        Auth.get().updateInterval(isLock);
    }
}
