/*
 * Works out whether all features are enabled from three inputs: the user's subscription, the allow
 * settings and the latest permission flags. Each result is pushed on a PublishSubject. A recompute
 * runs on a subscription property change in the profile, on each permission flags emission and on
 * any allow-settings change. The subject does not replay, so subscribers see only results emitted
 * after they subscribe.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.helper;

import android.content.Context;

import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.AllowSettings;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatures;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

public class IsAllEnabledHelper {

    private UserProfile userProfile;
    private AllowSettings mAllowSettings;

    private Context mContext;
    private PublishSubject<Boolean> publisher = PublishSubject.create();
    private boolean mIsAll;

    private Disposable mDisposable;
    /**
     * Stays 0 until the permission source first emits, so earlier recomputes use zero flags.
     */
    private int mFlags = 0;

    public IsAllEnabledHelper(Context c) {
        this.mContext = c;

        userProfile = Auth.get().getUserProfile();
        mAllowSettings = Auth.get().getAllowSettings();
        userProfile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // 29: subscription property id
                if (i == 29) {
                    initAllState();
                }
            }
        });

        if (mDisposable == null) {
            mDisposable = App.getAppRxHelpers(mContext).getPermissionHelper()
                    .getSourceHashAlwaysInt().subscribe(flag -> {
                        // The flag is stored before the recompute, so isAll always uses the newest
                        // value.
                        mFlags = flag;
                        initAllState();
                    });
        }

        mAllowSettings = Auth.get().getAllowSettings();
        // Unlike the profile callback, this one reacts to every property id.
        mAllowSettings.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                initAllState();
            }
        });
    }

    private void initAllState() {
        // Reads the allow settings from Auth at call time rather than from the field, so it uses
        // whatever object Auth now holds.
        AllowSettings allowSettings = Auth.get().getAllowSettings();
        mIsAll = EFeatures.isAll(userProfile.getSubscription(mContext), allowSettings, mFlags);
        // PublishSubject delivers synchronously on the calling thread to current subscribers only.
        publisher.onNext(mIsAll);
    }

    public PublishSubject<Boolean> getPublisher() {
        return publisher;
    }
}
