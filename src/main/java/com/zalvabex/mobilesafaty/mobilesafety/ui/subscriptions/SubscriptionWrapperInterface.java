/*
 * Contract for receiving a chosen subscription feature; DetailsSubscriptionViewModel implements it
 * to toggle which feature is expanded.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;

public interface SubscriptionWrapperInterface {
    void select(ESubscriptionFeatures feature);
}
