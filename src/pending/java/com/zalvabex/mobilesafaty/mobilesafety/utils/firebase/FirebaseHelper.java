/*
 * Wraps Firebase Analytics and Messaging for the app: constructing an instance with a Context
 * initializes FirebaseApp, gets the analytics instance and subscribes to a messaging topic, and
 * close removes that subscription. Instance methods log events and screen views, while most static
 * helpers find the shared instance through App.getAppRxHelpers, forward to it, and log an error
 * with a call stack when the context or argument is null. Event names come from type and name
 * joined by underscores, from fixed enum strings, or from a prefix plus a value. compareProfile
 * compares two user profiles and emits subscription and status change events, and updateToken
 * stores the messaging token in Auth.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.firebase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.AppRxHelpers;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.BundleBuilder;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class FirebaseHelper {
    private static final String IS_UUID = "is_uuid";
    private static final String UNREGISTRED = "unregistred";
    private static final String ESTICKER = "eSticker";
    public static final String MSISDN = "msisdn";
    private static final String SERVER = "server";
    /**
     * Computed once when the class loads: empty when C.type.isHttps() is true, otherwise "_TEST".
     * It is appended only by pushScreenName and pushEvent, so "Event" and "LogOut" give
     * "Event_LogOut" or "Event_LogOut_TEST"; pushEventSimple names get no suffix.
     */
    private static final String TEST_SUFIX = C.type.isHttps() ? "" : "_TEST";
    private static final String GET_NOTIFICATION_TOPIC = "getNotificationTopic";
    public static final String TAG_LOG_ANALITIC = "MSFirebaseEvent";

    public static final String EVENT = "Event";
    public static final String FRAGMENT = "Fragment";
    public static final String REGISTRATION_REQUEST = "Registration_Request";
    public static final String REGISTRATION_RESPONSE = "Registration_Response";
    public static final String OTP_REQUEST = "OTP_Request";
    public static final String OTP_VERIFY = "OTP_Verify";
    public static final String ACTIVATION = "Activation";
    public static final String UPDATE_PROFILE = "Update_profile";
    public static final String SUBSCRIPTION_SYSTEMNAME = "Subscription_SystemName";
    public static final String SUBSCRIPTION_SYSNAME = "Subscription_SystemName";
    public static final String CHANGE_SUBSCRIPTION = "Change_Subscription";
    public static final String CHANGE_STATUS = "Change_Status";
    public static final String FIRST_TIME_HOME = "First_Time_Home";
    public static final String LOGOUT = "LogOut";
    public static final String PUSH = "Push";
    public static final String PUSH_ACTIVATION_SUCCESS = "Push_Activation_Success";
    public static final String PUSH_SUBSCRIPTION_CHANGE = "Push_Subscription_Change";
    /**
     * Prefix for onboarding events; pushEventOnboardStatic appends the page type plus one.
     */
    public static final String ONBOARDVIEW = "view_onbord_";
    public static final String LICENSE_FRAGMENT = "License_Fragment";
    public static final String POLICY_FRAGMENT = "Policy_Fragment";
    public static final String REWARD_FRAGMENT = "Reward_Fragment";
    public static final String WELCOMESCREEN = "WelcomeScreen";

    /**
     * Prefix for pushEventStatusStatic, followed directly by the status's toString with no
     * separator.
     */
    public static final String NEW_EVENT_CHANGE_STATUS = "new_event_Change_Status_";
    /**
     * Asynchronous: the instance id is logged at once, but the token is read only when the task
     * completes. A failed task is ignored, so Auth keeps its previous registration id.
     */
    public static void updateToken() {
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        Task<InstanceIdResult> instanceId = instance.getInstanceId();
        log.dt("FirebaseId", "%s", instance.getId());
        instanceId.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                String token = task.getResult().getToken();
                log.dt(PUSH, token);
                Auth.get().setRegId(token);
                // Setting the id only changes the in-memory Auth; save is needed for the token to
                // be persisted.
                Auth.get().save();
            }
        });
    }
    public static void pushScreenNameStatic(Activity activity, String type, String name) {
        pushScreenNameStatic(activity, type, name, new Bundle());
    }
    /**
     * Unlike the other static helpers, a null argument here skips the event without logging
     * anything.
     */
    public static void pushScreenNameStatic(Activity activity, String type, String name, Bundle bundle) {
        if (name != null && type != null && activity != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(activity);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushScreenName(activity, type, name, bundle);
        }
    }
    public static void pushEventOnboardStatic(int type) {
        Context ctx = App.getContext();
        if (ctx != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            // Adds one to the type, so type 0 produces the event "view_onbord_1" and type 2
            // produces "view_onbord_3"; no test suffix is added.
            firebaseHelper.pushEventSimple(String.format("%s%d", ONBOARDVIEW, type+1));
        } else {
            // A new Throwable is created only to capture the caller's stack for the log; nothing
            // is thrown.
            log.et(TAG_LOG_ANALITIC, "context is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }
    /**
     * The bundle is passed as is; pushEventSimple replaces a null bundle with an empty one before
     * logging.
     */
    public static void pushEventStatic(ENewAnalyticEvent event, Bundle bundle) {
        Context ctx = App.getContext();
        if (ctx != null && event != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushEventSimple(event.getEvent(),bundle);
        } else {
            log.et(TAG_LOG_ANALITIC, "context or event is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }
    public static void pushEventStatic(ENewAnalyticEvent event) {
        Context ctx = App.getContext();
        if (ctx != null && event != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushEventSimple(event.getEvent());
        } else {
            log.et(TAG_LOG_ANALITIC, "context or event is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }
    public static void pushEventStatusStatic(EStatus status) {
        Context ctx = App.getContext();
        if (ctx != null && status != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            // For a status whose toString is "X", the logged event is "new_event_Change_Status_X".
            firebaseHelper.pushEventSimple(String.format("%s%s", NEW_EVENT_CHANGE_STATUS, status.toString()));
        } else {
            log.et(TAG_LOG_ANALITIC, "context or status is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }
    /**
     * The index is an ordinal of ENewAnalyticHomeView and must be 0 to 2: 0 gives "view_main", 1
     * gives "view_settings", 2 gives "view_screen_more"; any other value throws
     * ArrayIndexOutOfBoundsException. The check covers only the context.
     */
    public static void pushEventHomeViewStatic(int index) {
        Context ctx = App.getContext();
        if (ctx != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushEventSimple(ENewAnalyticHomeView.values()[index].getEvent());
        } else {
            log.et(TAG_LOG_ANALITIC, "context is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }
    public static void pushEventStatic(ENewAnalyticView event) {
        Context ctx = App.getContext();
        if (ctx != null && event != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushEventSimple(event.getEvent());
        } else {
            log.et(TAG_LOG_ANALITIC, "context or event is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }
    public static void pushEventStatic(ENewAnalyticFragment event) {
        Context ctx = App.getContext();
        if (ctx != null && event != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(ctx);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushEventSimple(event.getEvent());
        } else {
            log.et(TAG_LOG_ANALITIC, "context or event is null" +
                    "\n" + ExceptionUtils.getStackTrace(new Throwable()));
        }
    }

    public static void pushEventStatic(Context context, String type, String name) {
        pushEventStatic(context, type, name, new Bundle());
    }

    /**
     * Returns silently on any null argument; otherwise pushEvent builds the name from type, name
     * and the test suffix.
     */
    public static void pushEventStatic(Context context, String type, String name, Bundle bundle) {
        if (name != null && type != null && context != null) {
            AppRxHelpers appRxHelpers = App.getAppRxHelpers(context);
            FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
            firebaseHelper.pushEvent(type, name,bundle);
        }
    }

    /**
     * Result of FirebaseApp.initializeApp in the constructor; held here and not read again in this
     * class.
     */
    private final FirebaseApp firebaseApp;
    /**
     * Analytics client that every event, screen and user property call in this class goes through.
     */
    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Subscribing here means each constructed helper joins the topic; close is the matching call
     * that leaves it.
     */
    public FirebaseHelper(Context ctx) {
        firebaseApp = FirebaseApp.initializeApp(ctx);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ctx);

        FirebaseMessaging.getInstance().subscribeToTopic(GET_NOTIFICATION_TOPIC);
    }

    public void close() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(GET_NOTIFICATION_TOPIC);
    }

    /**
     * Refreshes analytics user properties from Auth: "is_uuid" holds the uuid for a logged-in user
     * or "unregistred", the user id and "eSticker" come from the profile or fall back to
     * "unregistred", and "server" holds C.type. Returns with nothing changed if Auth.get() is
     * null.
     */
    private void setUser() {
        Auth auth = Auth.get();
        if (auth == null) {
            return;
        }
        UserProfile userProfile = auth.getUserProfile();
        if (Auth.get().isUserLoggedIn()) {
            mFirebaseAnalytics.setUserProperty(IS_UUID, Auth.get().getUuid());
        } else {
            mFirebaseAnalytics.setUserProperty(IS_UUID, UNREGISTRED);
        }
        if (userProfile != null) {
            mFirebaseAnalytics.setUserId(userProfile.getMsisdn());
            mFirebaseAnalytics.setUserProperty(ESTICKER, userProfile.getEsticker());
        } else {
            mFirebaseAnalytics.setUserId(UNREGISTRED);
            mFirebaseAnalytics.setUserProperty(ESTICKER, UNREGISTRED);
        }
        mFirebaseAnalytics.setUserProperty(SERVER, C.type.toString());
    }

    public void pushScreenName(Activity activity, String type, String name, Bundle bundle) {
        // The screen is set before the event, passing null as the class override; then an event
        // named type, underscore, name and suffix is logged with an empty bundle when none is
        // given.
        mFirebaseAnalytics.setCurrentScreen(activity, name, null /* class override */);
        mFirebaseAnalytics.logEvent(type + '_' + name + TEST_SUFIX, bundle == null?new Bundle():bundle);
    }

    /**
     * Only path that runs setUser; it returns quietly when no helpers object or no FirebaseHelper
     * is available.
     */
    public static void updateUserStatic() {
        AppRxHelpers appRxHelpers = App.getAppRxHelpers(App.getContext());
        if (appRxHelpers == null) {
            return;
        }
        FirebaseHelper firebaseHelper = appRxHelpers.getFirebaseHelper();
        if (firebaseHelper != null) {
            firebaseHelper.setUser();
        }
    }
    /**
     * A null bundle becomes an empty one, and the same composed name is both logged to analytics
     * and written to the debug log. Example: type "Event" and name "LogOut" give "Event_LogOut",
     * or "Event_LogOut_TEST" when the suffix applies.
     */
    public void pushEvent(String type, String name, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        mFirebaseAnalytics.logEvent(type + '_' + name + TEST_SUFIX, bundle);
        log.dt(TAG_LOG_ANALITIC,"event: %s, %s", type + '_' + name + TEST_SUFIX, ValueUtils.bundle2String(bundle));
    }
    /**
     * Maps the two login screens to fixed view event names, sent through the pushEventStatic
     * overload that takes this type.
     */
    public enum ENewAnalyticView {

        VIEW_MSSDN("view_mssdn"),
        VIEW_OTP("view_otp");

        private String event;

        ENewAnalyticView(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }
    }

    /**
     * Home tabs looked up by position in pushEventHomeViewStatic, so reordering or inserting
     * constants changes which event an index sends.
     */
    public enum ENewAnalyticHomeView {
        VIEW_MAIN("view_main"),
        VIEW_SETTINGS("view_settings"),
        VIEW_SCREEN_MORE("view_screen_more");

        private String event;

        ENewAnalyticHomeView(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }
    }

    /**
     * Maps each screen to a fixed "new_screen_" event name that pushEventSimple logs without
     * prefix or suffix.
     */
    public enum ENewAnalyticFragment {
        NEW_SCREEN_SPLASH("new_screen_splash"),
        NEW_SCREEN_ONBORD("new_screen_onbord"),
        NEW_SCREEN_AUTHORIZATION("new_screen_authorization"),
        NEW_SCREEN_LICENSE("new_screen_license"),
        NEW_SCREEN_POLICY("new_screen_policy"),
        NEW_SCREEN_AUTHORIZATIONERROR("new_screen_authorizationError"),
        NEW_SCREEN_SUBSCRIPTIONSREGISTRATION("new_screen_subscriptionsregistration"),
        NEW_SCREEN_REGISTRATION("new_screen_registration"),
        NEW_SCREEN_LOGIN("new_screen_login"),
        NEW_SCREEN_ADMIN("new_screen_admin"),
        NEW_SCREEN_HOME("new_screen_home"),
        NEW_SCREEN_SUBSCRIPTIONSVIEW("new_screen_subscriptionsView"),
        NEW_SCREEN_USERPROFILEVIEW("new_screen_UserProfileView"),
        NEW_SCREEN_FAQVIEW("new_screen_FaqView"),
        NEW_SCREEN_INFO("new_screen_info"),
        NEW_SCREEN_ABOUT("new_screen_about"),
        NEW_SCREEN_WORKINFONE("new_screen_workinfone"),
        NEW_SCREEN_LOCK("new_screen_lock");

        private String event;

        ENewAnalyticFragment(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }
    }
    /**
     * Maps business actions to fixed "new_event_" names; pushEventStatic can send them with or
     * without a bundle.
     */
    public enum ENewAnalyticEvent {
        NEW_EVENT_FIRSTTIMEHOME("new_event_FirstTimeHome"),
        NEW_EVENT_OTP_REQUEST("new_event_OTP_Request"),
        NEW_EVENT_OTP_VERIFY("new_event_OTP_Verify"),
        NEW_EVENT_OTP_ERROR("new_event_OTP_Error"),
        NEW_EVENT_REGISTRATION("new_event_Registration"),
        NEW_EVENT_LOGIN("new_event_Login"),
        NEW_EVENT_ACTIVATION("new_event_Activation"),
        NEW_EVENT_TARIFFICATION_SUCCESS("new_event_Tariffication_Success"),
        NEW_EVENT_CHANGE_SUBSCRIPTION("new_event_Change_Subscription"),
        NEW_EVENT_LOGOUT("new_event_LogOut");

        private String event;

        ENewAnalyticEvent(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }
    }

    public void pushEventSimple(String event) {
        pushEventSimple(event, new Bundle());
    }
    /**
     * Logs the event name unchanged, with no type prefix or test suffix, using an empty bundle
     * when none is given.
     */
    public void pushEventSimple(String event, Bundle bundle) {
        Bundle params = bundle == null ? new Bundle() : bundle;
        mFirebaseAnalytics.logEvent(event, params);
        log.dt(TAG_LOG_ANALITIC,"event: %s, %s", event, ValueUtils.bundle2String(bundle));
    }
    /**
     * Does nothing when the ids match. Otherwise the new subscription is read from a repository
     * created here; if it is found, an "Event_Change_Subscription" event carries its sysname under
     * "Subscription_SystemName". The repository is closed whether or not a subscription was found.
     */
    private static void compareSubscriptions(long oldId, long newId) {
        if (oldId == newId) {
            return;
        }
        MainRepository mainRepository = new MainRepository();
        Subscription subscription = mainRepository.getSubscriptionsById(newId);
        if (subscription != null) {
            String sysname = subscription.getSysname();
            FirebaseHelper.pushEventStatic(App.getContext(), EVENT, CHANGE_SUBSCRIPTION,
                    BundleBuilder.create()
                            .putString(SUBSCRIPTION_SYSTEMNAME, sysname)
                            .get());
        }
        mainRepository.close();
    }

    /**
     * Both profiles are required; if either is null no event is sent. The subscription check runs
     * first and the status check second, so one call can send two events.
     */
    public static void compareProfile(UserProfile old, UserProfile userProfile) {
        if (old == null || userProfile == null) {
            return;
        }
        long oldSubscriptionId = old.getSubscriptionId();
        long newSubscriptionId = userProfile.getSubscriptionId();
        compareSubscriptions(oldSubscriptionId, newSubscriptionId);

        // Statuses are compared with !=; an old null status against a new non-null one counts as a
        // change, while a new null status never does. For a new status whose toString is "Y", the
        // event is "Event_Change_Status_Y", plus the suffix when it applies.
        boolean b = userProfile.getStatus() != null && userProfile.getStatus() != old.getStatus();
        if (b) {
            String statusName = userProfile.getStatus().toString();
            FirebaseHelper.pushEventStatic(App.getContext(), EVENT, CHANGE_STATUS + '_'+ statusName);
        }
    }
}
