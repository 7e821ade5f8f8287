/*
 * Describes each protective feature: its header and tooltip strings, a bitmask of EPerms flags it
 * needs, accessors that read it from a Subscription and read or write it in AllowSettings, and an
 * RxJava chain that asks for its permissions. getFeatureState combines three inputs into an
 * EFeatureState: whether the subscription includes the feature, the user's allow flag, and
 * staffAccepted, a bitmask of granted EPerms flags. setAllowState turns a feature on by running
 * the chain, which sets the allow flag only after every step emits, and turns it off at once. The
 * list methods report which EPerms are still missing from staffAccepted.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import android.Manifest;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.AllowSettings;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.PermissionHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public enum EFeatures {
    /**
     * Each EPerms flag is a distinct single bit, so adding them builds the mask: PHOTO needs
     * Camera 1 + Overdraw 16 + Memory 8 + Internet 512 = 537. Every constant passes 0 for
     * fullPartial and null for partial.
     */
    PHOTO(R.string.settigs_permission_photo_header, R.string.settigs_tooltip_photo_header,
            EPerms.Camera.mFlagPermission +
                    EPerms.Overdraw.mFlagPermission +
                    EPerms.Memory.mFlagPermission +
                    EPerms.Internet.mFlagPermission,
            0,
            null,
            Subscription::isAllowDeviceScreenshot,
            AllowSettings::isAllowDeviceScreenshot,
            AllowSettings::setAllowDeviceScreenshot,
            (activity, settings) -> {
                // flatMap runs the steps in sequence, so the overlay step starts only after the
                // runtime permissions emit, and the internet step only after the overlay step. The
                // allow flag is set only if the whole chain emits, and the empty error handler
                // leaves it unchanged on refusal.
                Disposable disposable = PermissionHelper.grantSystemPermission(activity,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .flatMap(o -> PermissionHelper.nonSystemOverlay(activity))
                        .flatMap(o -> PermissionHelper.nonSystemInternet(activity))
                        .subscribe(o -> settings.setAllowDeviceScreenshot(true), throwable -> { });
                return disposable;
            }),
    /**
     * Mask is GeoApp 4 + GeoSystem 1024 + Internet 512 = 1540.
     */
    GEO(R.string.settigs_permission_geo_header, R.string.settigs_tooltip_geo_header,
            EPerms.GeoApp.mFlagPermission +
                    EPerms.GeoSystem.mFlagPermission +
                    EPerms.Internet.mFlagPermission,
            0,
            null,
            Subscription::isAllowDeviceLocation,
            AllowSettings::isAllowDeviceLocation,
            AllowSettings::setAllowDeviceLocation,
            (activity, settings) -> {
                Disposable disposable = PermissionHelper.grantSystemPermission(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .flatMap(o -> PermissionHelper.nonSystemGeo(activity))
                        .flatMap(o -> PermissionHelper.nonSystemInternet(activity))
                        .subscribe(o -> settings.setAllowDeviceLocation(true), throwable -> { });
                return disposable;
            }),
    /**
     * LOCK and WIPE share the mask Internet 512 + Admin 32 = 544 and the same admin-then-internet
     * chain.
     */
    LOCK(R.string.settigs_permission_lock_header, R.string.settigs_tooltip_lock_header,
            EPerms.Internet.mFlagPermission +
                    EPerms.Admin.mFlagPermission,
            0,
            null,
            Subscription::isAllowDeviceLock,
            AllowSettings::isAllowDeviceLock,
            AllowSettings::setAllowDeviceLock,
            (activity, settings) -> {
                Disposable disposable = PermissionHelper.nonSystemAdmin(activity)
                        .flatMap(o -> PermissionHelper.nonSystemInternet(activity))
                        .subscribe(o -> settings.setAllowDeviceLock(true), throwable -> { });
                return disposable;
            }),
    WIPE(R.string.settigs_permission_wipe_header, R.string.settigs_tooltip_wipe_header,
            EPerms.Internet.mFlagPermission +
                    EPerms.Admin.mFlagPermission,
            0,
            null,
            Subscription::isAllowDeviceWipe,
            AllowSettings::isAllowDeviceWipe,
            AllowSettings::setAllowDeviceWipe,
            (activity, settings) -> {
                Disposable disposable = PermissionHelper.nonSystemAdmin(activity)
                        .flatMap(o -> PermissionHelper.nonSystemInternet(activity))
                        .subscribe(o -> settings.setAllowDeviceWipe(true), throwable -> { });
                return disposable;
            }),
    SIREN(R.string.settigs_permission_siren_header, R.string.settigs_tooltip_siren_header,
            EPerms.Internet.mFlagPermission +
                    EPerms.SirenVolume.mFlagPermission,
            0,
            null,
            Subscription::isAllowDeviceSiren,
            AllowSettings::isAllowDeviceSiren,
            AllowSettings::setAllowDeviceSiren,
            (activity, settings) -> {
                // Unlike the other chains, a failure here is logged under "SIREN" instead of being
                // dropped.
                Disposable disposable = PermissionHelper.nonSystemSyren(activity)
                        .flatMap(o -> PermissionHelper.nonSystemInternet(activity))
                        .subscribe(o -> settings.setAllowDeviceSiren(true), throwable -> log.et("SIREN", throwable));
                return disposable;
            });

    public final int mRes;
    public final int mResTooltip;
    /**
     * mFull is the permission mask that must be met for partial work, and mFull plus mFullPartial
     * the mask for full work.
     */
    public final int mFull;
    public final int mFullPartial;
    private final OnSubscription mSubscriprionEnable;
    private final OnUserAllow mUserEnable;
    private OnAllowSet mOnSetAllow;
    private OnSet mOnSet;
    /**
     * Optional extra masks. A non-empty array lets PARTIAL be told apart from ENABLED and feeds
     * getPartialPermissions.
     */
    private final int[] mPartial;

    EFeatures(int res, int resTooltip, int full, int fullPartial, int[] partial, OnSubscription subscriprionEnabl, OnUserAllow userEnable, OnAllowSet onSetAllow, OnSet onSet) {
        mRes = res;
        mResTooltip = resTooltip;
        mFull = full;
        mFullPartial = fullPartial;
        mPartial = partial;
        mSubscriprionEnable = subscriprionEnabl;
        mUserEnable = userEnable;
        mOnSetAllow = onSetAllow;
        mOnSet = onSet;
    }

    /**
     * A null settings object returns NOT_THIS_SUBSCRIPTIONS before the subscription is examined.
     */
    public EFeatureState getFeatureState(Subscription subscription, AllowSettings settings, int staffAccepted) {
        if (settings == null)
            return EFeatureState.NOT_THIS_SUBSCRIPTIONS;
        boolean allow = mUserEnable.checkUserAllow(settings);
        return getFeatureState(subscription,
                allow,
                staffAccepted);
    }

    /**
     * Membership is checked first. A missing feature yields NOT_IN_FRIMIUM for freemium
     * subscriptions and NOT_THIS_SUBSCRIPTIONS otherwise, regardless of permissions.
     */
    public EFeatureState getFeatureState(Subscription subscription, boolean isUserAllow, int staffAccepted) {
        if (subscription == null)
            return EFeatureState.NOT_THIS_SUBSCRIPTIONS;

        boolean isFreemium = subscription.isFreemium();
        boolean self = subscription != null && mSubscriprionEnable.checkSubscription(subscription);

        if (isFreemium && !self)
            return EFeatureState.NOT_IN_FRIMIUM;

        if (!isFreemium && !self)
            return EFeatureState.NOT_THIS_SUBSCRIPTIONS;

        log.dt(FeaturesView.TAG, "CheckState1 %s >>> flags: %d, full: %d", toString(), staffAccepted, (mFull + mFullPartial));

        boolean fullyWork;
        boolean partialWork;

        // Only when mPartial holds masks can fullyWork and partialWork differ, since partialWork
        // checks mFull alone. Otherwise they are equal and PARTIAL cannot be returned.
        if (mPartial != null && mPartial.length != 0) {
            fullyWork = ValueUtils.checkFlag(mFull + mFullPartial, staffAccepted);
            partialWork = ValueUtils.checkFlag(mFull, staffAccepted);
        } else {
            fullyWork = ValueUtils.checkFlag(mFull + mFullPartial, staffAccepted);
            partialWork = fullyWork;
        }

        log.dt(FeaturesView.TAG, "CheckState2 %s >>> full: %b, partial %b", toString(), fullyWork, partialWork);

        // When the two work flags are equal, the result depends only on the work flag and
        // isUserAllow: true/true gives ENABLED, true/false DISABLED, false/true
        // ENABLED_WITOUT_PERMISSIONS, false/false DISABLED_WITHOUT_PERMISSIONS.
        if (fullyWork && isUserAllow)
            return EFeatureState.ENABLED;

        if ((!fullyWork && partialWork) && isUserAllow)
            return EFeatureState.PARTIAL;

        if ((fullyWork || partialWork) && !isUserAllow)
            return EFeatureState.DISABLED;

        if (!fullyWork && !partialWork && isUserAllow)
            return EFeatureState.ENABLED_WITOUT_PERMISSIONS;

        if (!fullyWork && !partialWork && !isUserAllow)
            return EFeatureState.DISABLED_WITHOUT_PERMISSIONS;

        return EFeatureState.NOT_THIS_SUBSCRIPTIONS;
    }

    public boolean isAllowState(AllowSettings settings) {
        return mUserEnable.checkUserAllow(settings);
    }

    /**
     * Enabling starts the chain and returns its Disposable, which the caller owns. The flag
     * changes later, and only if the chain succeeds. Disabling clears the flag synchronously and
     * returns null, so callers must null-check before disposing.
     */
    public Disposable setAllowState(BaseActivity activity, AllowSettings settings, boolean allow) {
        log.dt(FeaturesView.TAG, "setAllowState >>> %b", allow);
        if (allow)
            return mOnSet.setPermissions(activity, settings);
        mOnSetAllow.setAllow(settings, false);
        return null;
    }

    /**
     * Masks mFull (not mFullPartial) with the inverted staffAccepted and lists each EPerms whose
     * bit remains, in EPerms declaration order.
     */
    public List<EPerms> getRequiredPermissions(int staffAccepted) {
        int reversed = ValueUtils.invertFlags(staffAccepted);
        int required = mFull & reversed;
        List<EPerms> result = new ArrayList<>();

        for (EPerms perm : EPerms.values()) {
            if (ValueUtils.checkFlag(perm.mFlagPermission, required))
                result.add(perm);
        }
        log.dt("getRequiredPermissions", "%d %d %d %d %d", mFull, staffAccepted, reversed, required, result.size());
        return result;
    }

    /**
     * Every bit of mFull must be set. For LOCK (544), staffAccepted 1568 gives 544 & 1568 = 544,
     * so true, while 512 gives 512 ≠ 544, so false.
     */
    public boolean isAllGranted(final int staffAccepted) {
        return (staffAccepted & mFull) == mFull;
    }

    /**
     * Returns an empty list when there are no partial masks. Each mask is handled on its own, so a
     * permission missing from several masks is listed once per mask.
     */
    public List<EPerms> getPartialPermissions(int staffAccepted) {
        List<EPerms> result = new ArrayList<>();

        if (mPartial == null || mPartial.length == 0)
            return result;

        // The loop variable shadows the field, so inside the loop mPartial is a single int mask.
        for (int mPartial : mPartial) {

            int reversed = ValueUtils.invertFlags(staffAccepted);
            int required = mPartial & reversed;

            for (EPerms perm : EPerms.values()) {
                if (ValueUtils.checkFlag(perm.mFlagPermission, required))
                    result.add(perm);
            }
        }

        return result;
    }

    /**
     * Counts the features the subscription includes that are either switched off by the user or
     * lacking a bit of mFull, and returns true when there are none. A null subscription filters
     * out every feature, so the result is true.
     */
    public static boolean isAll(Subscription subscription, AllowSettings userSettings, int staffAccepted) {
        long size = Stream.of(EFeatures.values())
                .filter(f -> subscription != null && f.mSubscriprionEnable.checkSubscription(subscription))
                .filter(f -> !f.isAllowState(userSettings) || !f.isAllGranted(staffAccepted))
                .count();

        return size == 0;
    }



    interface OnSubscription {
        boolean checkSubscription(Subscription subscription);
    }

    interface OnUserAllow {
        boolean checkUserAllow(AllowSettings settings);
    }

    interface OnAllowSet {
        void setAllow(AllowSettings settings, boolean val);
    }

    /**
     * Returns the Disposable of the started chain so a pending permission request can be
     * cancelled.
     */
    interface OnSet {
        Disposable setPermissions(BaseActivity activity, AllowSettings settings);
    }
}
