package com.zalvabex.mobilesafaty.mobilesafety.entity;

import io.realm.RealmObject;

/**
 * Realm-persisted texts of a subscription plan in one language; Subscription holds a list of them.
 */
public class SubscriptionLangValue extends RealmObject {
}
