/*
 * Lists the features a subscription can include, each with a title string, a details string and a
 * view id for its row. getBySubscription turns a Subscription's allow flags into the list of
 * features it grants.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;

import java.util.ArrayList;
import java.util.List;

public enum ESubscriptionFeatures {
    LOCK(R.string.subscription_feature_lock, R.string.subscription_details_lock, R.id.f_lock),
    SIREN(R.string.subscription_feature_siren, R.string.subscription_details_siren, R.id.f_siren),
    GEO(R.string.subscription_feature_geo, R.string.subscription_details_geo, R.id.f_geo),
    WIPE(R.string.subscription_feature_wipe, R.string.subscription_details_wipe, R.id.f_wipe),
    PHOTO(R.string.subscription_feature_photo, R.string.subscription_details_photo, R.id.f_photo),
    REWARD(R.string.subscription_feature_reward, R.string.subscription_details_reward, R.id.f_reward);

    public int textRes;
    public int textDetailsRes;
    public int id;
    ESubscriptionFeatures(int textRes, int textDetailsRes, int id) {
        this.textRes = textRes;
        this.textDetailsRes = textDetailsRes;
        this.id = id;
    }

    /**
     * A null subscription gives an empty, non-null list. Each flag is checked once, so there are
     * no duplicates. The result follows the order PHOTO, GEO, LOCK, WIPE, SIREN, REWARD rather
     * than declaration order, and PHOTO follows the screenshot flag.
     */
    public static List<ESubscriptionFeatures> getBySubscription(Subscription subscription) {
        List<ESubscriptionFeatures> list = new ArrayList<>();

        if (subscription == null)
            return list;

        if (subscription.isAllowDeviceScreenshot())
            list.add(PHOTO);

        if (subscription.isAllowDeviceLocation())
            list.add(GEO);

        if (subscription.isAllowDeviceLock())
            list.add(LOCK);

        if (subscription.isAllowDeviceWipe())
            list.add(WIPE);

        if (subscription.isAllowDeviceSiren())
            list.add(SIREN);

        if (subscription.isAllowReward())
            list.add(REWARD);

        return list;
    }
}
