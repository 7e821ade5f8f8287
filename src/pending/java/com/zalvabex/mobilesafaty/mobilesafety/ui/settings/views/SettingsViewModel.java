/*
 * Exposes the settings screen state to data binding. This covers the shared interval settings and
 * whether the geolocation controls are enabled, taken from the subscription's
 * allow-device-location. It also covers an error flag, raised when the new GPS interval index is
 * 0, and an all-enabled flag from IsAllEnabledHelper. A profile change recomputes enabledGeo. An
 * interval change recomputes the error flag, notifies two bound properties and saves Auth. Each
 * helper result updates mIsAll.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.helper.IsAllEnabledHelper;

import io.reactivex.disposables.Disposable;

public class SettingsViewModel extends BaseObservable {

    private Context mContext;

    private UserProfile userProfile;
    private SettingsEntity intervalSettings;
    private IsAllEnabledHelper mIsAllHelper;
    private boolean enabledGeo, mIsAll, mFreqError;
    private Disposable mDisposable;

    public SettingsViewModel(Context context) {
        mContext = context;

        intervalSettings = Auth.get().getIntervalSettings();
        userProfile = Auth.get().getUserProfile();
        // Sets the first enabledGeo value, since the profile callback fires only on later changes.
        updateProgressEnable();

        userProfile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateProgressEnable();
            }
        });

        intervalSettings.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Index 0 is the first EGpsIntervalNew entry, and choosing it raises the error.
                // Any interval property change also saves Auth, so each edit is persisted.
                mFreqError = intervalSettings.getGeoIndexNew() == 0;
                notifyPropertyChanged(91);
                notifyPropertyChanged(34);
                Auth.get().save();
            }
        });

        mIsAllHelper = new IsAllEnabledHelper(mContext);
        // mIsAll starts false and changes only on results emitted after this subscribe call,
        // because a PublishSubject does not replay earlier ones.
        mDisposable = mIsAllHelper.getPublisher().subscribe(b -> {
            mIsAll = b;
            notifyPropertyChanged(38);
        });

        // Mirrors the callback logic for the starting state, since the callback runs only on
        // changes.
        mFreqError = intervalSettings.getGeoIndexNew() == 0;
    }

    @Bindable
    public boolean getIsAllEnabled() {
        return mIsAll;
    }

    private void updateProgressEnable() {
        if (userProfile == null) return;
        Subscription subs = userProfile.getSubscription(mContext);
        // With no subscription, geolocation controls are disabled.
        if (subs == null) setEnabledGeo(false);
        else setEnabledGeo(subs.isAllowDeviceLocation());
    }

    @Bindable
    public String getFreqError() {
        // Always returns the localized text; whether it is shown depends on getFreqErrorAllow.
        return App.getContext().getString(R.string.freqError);
    }

    @Bindable
    public boolean getFreqErrorAllow() {
        return mFreqError;
    }

    @Bindable
    public boolean getEnabledGeo() {
        return enabledGeo;
    }

    public void setEnabledGeo(boolean enabledGeo) {
        this.enabledGeo = enabledGeo;
        notifyPropertyChanged(63);
    }

    @Bindable
    public SettingsEntity getIntervalSettings() {
        return intervalSettings;
    }

    public void showFullVersionDialog() {
        // Reads the profile from Auth anew rather than from the field, and tolerates a missing
        // profile or subscription.
        UserProfile userProfile = Auth.get().getUserProfile();
        Subscription subscription = userProfile == null ? null
                : userProfile.getSubscription(mContext);
        if (subscription != null) {
            subscription.isFreemium();
        }
    }
}
