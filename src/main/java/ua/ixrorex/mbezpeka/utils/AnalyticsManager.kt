/*
 * Holds the event-name strings used for analytics and sends one named event with a parameter
 * Bundle to Firebase Analytics, Facebook App Events and AppsFlyer, in that order. Both
 * sendScreenViewEvent overloads put the screen name and the activity's local class name into the
 * bundle. They then pass the same name and bundle to three private senders. Firebase and Facebook
 * take the Bundle as it is, while AppsFlyer takes a map built by bundleToMap in which every value
 * is turned into a String. The object keeps no state of its own, and each SDK handle is fetched or
 * created on every call.
 */
package ua.ixrorex.mbezpeka.utils

import android.app.Activity
import android.os.Bundle
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

object AnalyticsManager {

    /**
     * Each name is passed unchanged as the event name, so editing a string starts a new event in
     * every backend and the history under the old name stops growing.
     */
    @JvmField
    val VALUE = "VALUE"

    @JvmField
    val PARAM = "PARAM"

    /**
     * The trailing underscore is part of the value; nothing in this object appends to it, so the
     * caller must build any longer name before sending.
     */
    @JvmField
    val tap_push_ = "tap_push_"

    /**
     * This and the next name lack the ft_ prefix that most names here carry, so a report filtered
     * on ft_ leaves them out.
     */
    @JvmField
    val push_activation_success = "push_activation_success"

    @JvmField
    val push_activation_success_upsales = "push_activation_success_upsales"

    /**
     * The onboarding steps are told apart only by the final digit in the name, not by a parameter.
     */
    @JvmField
    val ft_mb_onboard_1 = "ft_mb_onboard_1"

    @JvmField
    val ft_mb_onboard_2 = "ft_mb_onboard_2"

    @JvmField
    val ft_mb_onboard_3 = "ft_mb_onboard_3"

    @JvmField
    val ft_splash = "ft_splash"

    @JvmField
    val ft_activation = "ft_activation"

    @JvmField
    val ft_SOS_no_permission = "ft_SOS_no_permission"

    @JvmField
    val ft_mb_wrong_number = "ft_mb_wrong_number"

    /**
     * Differs from ft_activation only by the trailing underscore, so the two are counted as
     * separate events.
     */
    @JvmField
    val ft_activation_ = "ft_activation_"

    @JvmField
    val ft_registration = "ft_registration"

    @JvmField
    val ft_authorization = "ft_authorization"

    @JvmField
    val ft_access_to_contacts = "ft_access_to_contacts"

    /**
     * The number lives in the event name, so each of these three is a separate event.
     */
    @JvmField
    val ft_error_10018 = "ft_error_10018"

    @JvmField
    val ft_error_10019 = "ft_error_10019"

    @JvmField
    val ft_error_10020 = "ft_error_10020"

    @JvmField
    val ft_mb_not_subscriber = "ft_mb_not_subscriber"

    @JvmField
    val ft_tariff_selection = "ft_tariff_selection"

    @JvmField
    val ft_tariff_selection_upsales = "ft_tariff_selection_upsales"

    @JvmField
    val ft_btn_cancel_tariff = "ft_btn_cancel_tariff"

    @JvmField
    val ft_btn_start_subs = "ft_btn_start_subs"

    @JvmField
    val ft_btn_start_subs_upsales = "ft_btn_start_subs_upsales"

    @JvmField
    val ft_btn_start_trial = "ft_btn_start_trial"

    @JvmField
    val ft_btn_start_trial_upsales = "ft_btn_start_trial_upsales"

    /**
     * This value starts with an underscore, but Firebase accepts only event names that begin with
     * a letter, so it needs text in front of it before it can be logged there as an event.
     */
    @JvmField
    val _upsales = "_upsales"

    @JvmField
    val ft_activation_upsales = "ft_activation_upsales"

    @JvmField
    val ft_activation_freemium = "ft_activation_freemium"

    @JvmField
    val ft_activation_freemium_success = "ft_activation_freemium_success"

    @JvmField
    val ft_language = "ft_language"

    @JvmField
    val ft_sos = "ft_sos"

    @JvmField
    val ft_mb_places_list = "ft_mb_places_list"

    @JvmField
    val ft_settings = "ft_settings"

    @JvmField
    val ft_info = "ft_info"

    @JvmField
    val ft_mb_limit_exceeded = "ft_mb_limit_exceeded"

    @JvmField
    val ft_mb_create_places = "ft_mb_create_places"

    @JvmField
    val ft_mb_create_places_settings = "ft_mb_create_places_settings"

    @JvmField
    val ft_mb_create_place_name = "ft_mb_create_place_name"

    @JvmField
    val ft_place_edit = "ft_place_edit"

    @JvmField
    val ft_tips = "ft_tips"

    @JvmField
    val ft_faq = "ft_faq"

    @JvmField
    val ft_privacy_policy = "ft_privacy_policy"

    @JvmField
    val ft_license_agreement = "ft_license_agreement"

    @JvmField
    val ft_support = "ft_support"

    @JvmField
    val ft_notifications = "ft_notifications"

    /**
     * On and off states are logged as two event names rather than one event with a Boolean
     * parameter; the same pattern repeats for signal, remote photo, theft protection, data
     * deletion, VPN, threat, AQI, alerts, notifications and dangerous.
     */
    @JvmField
    val ft_on_block = "ft_on_block"

    @JvmField
    val ft_off_block = "ft_off_block"

    @JvmField
    val ft_on_signal = "ft_on_signal"

    @JvmField
    val ft_off_signal = "ft_off_signal"

    @JvmField
    val ft_profile = "ft_profile"

    @JvmField
    val ft_group_list = "ft_group_list"

    @JvmField
    val ft_group_name = "ft_group_name"

    @JvmField
    val ft_group_settings = "ft_group_settings"

    @JvmField
    val ft_group_preview = "ft_group_preview"

    @JvmField
    val ft_send_invite = "ft_send_invite"

    @JvmField
    val ft_login_new = "ft_login_new"

    @JvmField
    val ft_send_sms = "ft_send_sms"

    @JvmField
    val ft_CALL_request = "ft_CALL_request"

    @JvmField
    val ft_CALL_verify = "ft_CALL_verify"

    @JvmField
    val ft_OTP_request = "ft_OTP_request"

    @JvmField
    val ft_OTP_verify = "ft_OTP_verify"

    @JvmField
    val ft_name_screen = "ft_name_screen"

    @JvmField
    val ft_confirmation_code = "ft_confirmation_code"

    @JvmField
    val ft_map = "ft_map"

    @JvmField
    val ft_map_settings = "ft_map_settings"

    @JvmField
    val ft_view_plan = "ft_view_plan"

    @JvmField
    val ft_view_upg_plan = "ft_view_upg_plan"

    @JvmField
    val ft_btn_plan_info = "ft_btn_plan_info"

    @JvmField
    val ft_btn_upg_plan = "ft_btn_upg_plan"

    @JvmField
    val ft_btn_profile = "ft_btn_profile"

    @JvmField
    val ft_btn_language = "ft_btn_language"

    @JvmField
    val ft_btn_support = "ft_btn_support"

    @JvmField
    val ft_btn_info_tips = "ft_btn_info_tips"

    @JvmField
    val ft_btn_info_faq = "ft_btn_info_faq"

    @JvmField
    val ft_btn_info_terms_off_use = "ft_btn_info_terms_off_use"

    @JvmField
    val ft_btn_info_privacy_policy = "ft_btn_info_privacy_policy"

    @JvmField
    val ft_btn_delete_member = "ft_btn_delete_member"

    @JvmField
    val ft_btn_edit_place = "ft_btn_edit_place"

    @JvmField
    val ft_places_details = "ft_places_details"

    @JvmField
    val ft_btn_delete_place = "ft_btn_delete_place"

    @JvmField
    val ft_btn_rout_place = "ft_btn_rout_place"

    @JvmField
    val ft_btn_go_to_SOS = "ft_btn_go_to_SOS"

    @JvmField
    val ft_btn_tap_to_settings_geo = "ft_btn_tap_to_settings_geo"

    @JvmField
    val ft_access_to_geo = "ft_access_to_geo"

    @JvmField
    val ft_btn_tap_to_request_location = "ft_btn_tap_to_request_location"

    @JvmField
    val ft_btn_leave_group = "ft_btn_leave_group"

    @JvmField
    val ft_btn_delete_group = "ft_btn_delete_group"

    @JvmField
    val ft_btn_notification_on = "ft_btn_notification_on"

    @JvmField
    val ft_btn_notification_off = "ft_btn_notification_off"

    @JvmField
    val ft_btn_update = "ft_btn_update"

    @JvmField
    val ft_btn_save_contacts = "ft_btn_save_contacts"

    @JvmField
    val ft_btn_add_contacts = "ft_btn_add_contacts"

    @JvmField
    val ft_btn_tap_to_settings_contacts = "ft_btn_tap_to_settings_contacts"

    @JvmField
    val ft_btn_call = "ft_btn_call"

    @JvmField
    val ft_sos_add_contacts = "ft_sos_add_contacts"

    @JvmField
    val ft_btn_fb = "ft_btn_fb"

    @JvmField
    val ft_btn_insta = "ft_btn_insta"

    @JvmField
    val ft_traffic_history = "ft_traffic_history"

    @JvmField
    val ft_btn_traffic_history = "ft_btn_traffic_history"

    @JvmField
    val ft_btn_history_select_date = "ft_btn_history_select_date"

    @JvmField
    val ft_traffic_history_detailed = "ft_traffic_history_detailed"

    @JvmField
    val ft_guest_profile = "ft_guest_profile"

    @JvmField
    val ft_guest_view = "ft_guest_view"

    @JvmField
    val ft_btn_SOS = "ft_btn_SOS"

    @JvmField
    val ft_btn_info = "ft_btn_info"

    @JvmField
    val ft_btn_personal_account = "ft_btn_personal_account"

    @JvmField
    val ft_btn_add_place = "ft_btn_add_place"

    @JvmField
    val ft_btn_add_group = "ft_btn_add_group"

    @JvmField
    val ft_btn_road = "ft_btn_road"

    @JvmField
    val ft_settings_protection = "ft_settings_protection"

    @JvmField
    val ft_screen_protection = "ft_screen_protection"

    @JvmField
    val ft_on_remote_photo = "ft_on_remote_photo"

    @JvmField
    val ft_off_remote_photo = "ft_off_remote_photo"

    @JvmField
    val ft_on_theft_protect = "ft_on_theft_protect"

    @JvmField
    val ft_off_theft_protect = "ft_off_theft_protect"

    @JvmField
    val ft_on_data_deletion = "ft_on_data_deletion"

    @JvmField
    val ft_off_data_deletion = "ft_off_data_deletion"

    @JvmField
    val ft_on_vpn = "ft_on_vpn"

    @JvmField
    val ft_off_vpn = "ft_off_vpn"

    @JvmField
    val ft_btn_onb_start = "ft_btn_onb_start"

    @JvmField
    val ft_btn_onb_skip = "ft_btn_onb_skip"

    @JvmField
    val ft_btn_request_admin_rights = "ft_btn_request_admin_rights"

    @JvmField
    val ft_admin_rights = "ft_admin_rights"

    @JvmField
    val ft_threat_switch_off = "ft_threat_switch_off"

    @JvmField
    val ft_threat_switch_on = "ft_threat_switch_on"

    @JvmField
    val ft_aqi_switch_off = "ft_aqi_switch_off"

    @JvmField
    val ft_aqi_switch_on = "ft_aqi_switch_on"

    @JvmField
    val ft_aqi_details = "ft_aqi_details"

    @JvmField
    val ft_btn_allow_admin_rights = "ft_btn_allow_admin_rights"

    @JvmField
    val ft_alerts_switch_on = "ft_alerts_switch_on"

    @JvmField
    val ft_alerts_switch_off = "ft_alerts_switch_off"

    /**
     * These six names share the ft_btn_tap_s_ stem and differ only in the last word.
     */
    @JvmField
    val ft_btn_tap_s_admin = "ft_btn_tap_s_admin"

    @JvmField
    val ft_btn_tap_s_camera = "ft_btn_tap_s_camera"

    @JvmField
    val ft_btn_tap_s_volume = "ft_btn_tap_s_volume"

    @JvmField
    val ft_btn_tap_s_storage = "ft_btn_tap_s_storage"

    @JvmField
    val ft_btn_tap_s_battery = "ft_btn_tap_s_battery"

    @JvmField
    val ft_btn_tap_s_overlay = "ft_btn_tap_s_overlay"

    @JvmField
    val ft_btn_dangerous_on = "ft_btn_dangerous_on"

    @JvmField
    val ft_btn_dangerous_off = "ft_btn_dangerous_off"

    @JvmField
    val ft_btn_id = "ft_btn_id"

    @JvmField
    val ft_btn_accept_invite = "ft_btn_accept_invite"

    @JvmField
    val ft_accept_invite = "ft_accept_invite"

    /**
     * Builds a fresh Bundle, so nothing is written into caller state. The one bundle object goes
     * to Firebase, then Facebook, then AppsFlyer, and an exception thrown by one SDK call skips
     * the later ones.
     */
    @JvmStatic
    fun sendScreenViewEvent(activity: Activity, event: String) {
        val bundle = Bundle()
        // SCREEN_NAME and SCREEN_CLASS are Firebase's own parameter keys, but the same keys reach
        // Facebook and AppsFlyer unchanged.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
        // localClassName is the activity's class name with the application package prefix removed.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
        sendFirebaseEvent(activity, event, bundle)
        sendFacebookEvent(activity, event, bundle)
        sendAppsFlyerEvent(activity, event, bundle)

    }

    /**
     * Writes both screen keys into the caller's Bundle, replacing any values already stored under
     * them, so the caller still sees those keys afterwards; all other entries are sent as they
     * are.
     */
    @JvmStatic
    fun sendScreenViewEvent(activity: Activity, event: String, params: Bundle) {
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.localClassName)
        sendFirebaseEvent(activity, event, params)
        sendFacebookEvent(activity, event, params)
        sendAppsFlyerEvent(activity, event, params)
    }

    /**
     * getInstance hands back a shared FirebaseAnalytics instance, so calling it for each event
     * does not create a new client.
     */
    private fun sendFirebaseEvent(activity: Activity, eventName: String, eventParams: Bundle) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.logEvent(eventName, eventParams)
    }

    /**
     * A new AppEventsLogger is built for each event, and the bundle becomes that event's
     * parameters.
     */
    private fun sendFacebookEvent(activity: Activity, eventName: String, eventParams: Bundle) {
        val logger = AppEventsLogger.newLogger(activity)
        logger.logEvent(eventName, eventParams)
    }

    /**
     * AppsFlyer's logEvent takes a Map rather than a Bundle, so the bundle is flattened first, and
     * non-String values reach AppsFlyer as empty strings.
     */
    private fun sendAppsFlyerEvent(activity: Activity, eventName: String, eventParams: Bundle) {
        val appsflyer = AppsFlyerLib.getInstance()
        appsflyer.logEvent(activity, eventName, bundleToMap(eventParams))
    }

    /**
     * Copies entries whose value is a String, Int, Double, Float or Boolean into a new Bundle; any
     * other type, including Long and null, is dropped without error. For example, a=1, b=2L,
     * c=null gives a bundle holding only a=1.
     */
    private fun convertToBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            when (value) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
            }
        }
        return bundle
    }

    // Every value is read as a string; non-string entries become ""
    private fun bundleToMap(extras: Bundle): Map<String, Any> {
        // getString with a default also yields "" when a key maps to null, so no map value is
        // null, as Map<String, Any> requires. For example, screen_name=ft_map, count=3 becomes
        // screen_name=ft_map, count="".
        val map: MutableMap<String, Any> = HashMap()
        val ks = extras.keySet()
        val iterator: Iterator<String> = ks.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            map[key] = extras.getString(key, "")
        }
        return map
    }
}
