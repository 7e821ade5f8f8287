/*
 * Holds app-wide constants and a few derived values: notification IDs, date patterns, map zoom
 * levels, intent actions, navigation keys, validation regexes, and a fixed phone input mask built
 * from decoro slots. Most members are compile-time constants. The getters at the end are
 * recomputed on every access. applicationLanguage reads the per-app locale set through
 * AppCompatDelegate, so its result can change after the user switches language. defaultLocale is
 * derived from applicationLanguage, so the two always agree.
 */
package ua.ixrorex.mbezpeka.common

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale
import ru.tinkoff.decoro.slots.PredefinedSlots.digit
import ru.tinkoff.decoro.slots.PredefinedSlots.hardcodedSlot
import ru.tinkoff.decoro.slots.Slot

object Common {
    const val TIME_HOUR = 20
    const val NOTIFICATION_CHANNEL_ID = "ixrorex_protect_mobile_channel"
    const val NOTIFICATION_TRACKER_ID = 1
    const val NOTIFICATION_SIREN_ID = 2
    const val NOTIFICATION_VPN_ID = 3
    const val PHOTO_FILE_MAX_SIZE: Long = 2_000_000
    const val photoFileNameFront = "ixrorex_photo_front"
    const val photoFileNameBack = "ixrorex_photo_back"
    const val photoFileNameLock = "ixrorex_photo_lock"
    const val AVATAR = "radar_avatar"
    const val TRACKER_ROLE_REQUEST = "tracker.role_request"
    const val SPLASH_TIMER = 3000L
    const val EMAIL_VERIFICATION_TIMER = 30
    const val OTP_LENGTH = 4
    const val OTP_TIMER = 2 * 60 // from minute to seconds
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val SERVER_HISTORY_DATE_FORMAT = "yyyy-MM-dd"
    const val LOGGER_DATE_FORMAT = "HH:mm:ss"
    const val HISTORY_DATE_FORMAT = "EEE, dd MMM"
    const val MAP_ZOOM_AQI = 17f
    const val MAP_PLACE_ZOOM = 17f
    const val MAP_OFFSET = 0.0008f
    const val MAP_ZOOM = 17f
    // Service BG
    const val DEFAULT_LOCATION_UPDATE_INTERVAL = 1_800_000L
    /**
     * Half the regular interval: 1,800,000 ms (30 minutes) gives 900,000 ms (15 minutes).
     */
    const val DEFAULT_FASTEST_LOCATION_INTERVAL = DEFAULT_LOCATION_UPDATE_INTERVAL / 2

    const val BASE_URL = "https://api.example/"
    const val BASE_IMAGE_URL = "${BASE_URL}preview/"
    const val SERVICE = "https://docs.example/documents/Privacy_Policy.html"
    const val TERMS = "https://docs.example/documents/License_Agreement.html"
    const val SNACK_DURATION = 3_000
    const val REQUEST_CODE = 100
    // Intent
    const val INTENT_ACTION_GEOFENCE = "INTENT_ACTION_GEOFENCE"
    const val GROUP_ID = "GROUP_ID"
    const val USER_ID = "USER_ID"
    const val ACTIVITY_EVENT = "ACTIVITY_EVENT"

    const val INTENT_ACTION_ALERT = "INTENT_ACTION_ALERT"
    const val INTENT_ACTION_LOGOUT = "INTENT_ACTION_LOGOUT"
    const val ACTION_START_OR_RESUME_SERVICE = "ACTION_START_OR_RESUME_SERVICE"
    const val ACTION_STOP_SERVICE = "ACTION_STOP_SERVICE"
    const val INTENT_ACTION_LOCATION_REQUEST = "INTENT_ACTION_LOCATION_REQUEST"

    const val INTENT_ACTION_ACTIVITY = "INTENT_ACTION_ACTIVITY"
    const val INTENT_ACTION_SECURITY_ON = "INTENT_ACTION_SECURITY_ON"
    const val INTENT_ACTION_GROUP_ID = "INTENT_ACTION_GROUP_ID"

    const val ENGLISH = "en"
    const val UKRAINE = "uk"
    const val ENGLISH_CODE = "en"
    const val UKRAINE_CODE = "uk-UA"
    const val UNSELECTED_GROUP_ID = -1

    // Debug
    const val SECOND_DEBUG_1 = 5
    const val SECOND_DEBUG_2 = 15
    const val SECOND_DEBUG_3 = 60

    // PLatform
    const val PLATFORM = "android"

    // Allowed characters for name and last name
    const val REGEX_NAME = "[a-zA-Z\u0410-\u042f\u0430-\u044f\u0451\u0401\u0407\u0457\u0406\u0456\u0404\u0454\u0490\u0491\\-\\s\\' ]+"
    /**
     * Uses the same character class as REGEX_NAME: Latin letters, the escaped letter ranges,
     * hyphen, whitespace and apostrophe. The trailing + means an empty string does not match.
     */
    const val REGEX_LAST_NAME = "[a-zA-Z\u0410-\u042f\u0430-\u044f\u0451\u0401\u0407\u0457\u0406\u0456\u0404\u0454\u0490\u0491\\-\\s\\' ]+"
    // Notification Config
    const val DAY_2 = 2
    const val DAY_5 = 5
    const val DAY_10 = 10

    // Country Code
    const val UA_PHONE_START_NUMBER = "+38 (0"

    // Tag marking the decorative (non-input) slots of the phone mask
    private const val DECORATION_TAG = 14779

    /**
     * Input mask for the phone field. The hardcoded slots fix the +38 ( 0 prefix, and the digit
     * slots take nine user digits in groups of two, three, two and two. The tagged slots hold the
     * spaces and brackets, so they can be told apart from the fixed prefix digits. Filled in, it
     * reads like +38 (0XX) XXX XX XX.
     */
    val UA_PHONE_NUMBER: Array<Slot> = arrayOf(
        hardcodedSlot('+'),
        hardcodedSlot('3'),
        hardcodedSlot('8'),
        hardcodedSlot(' ').withTags(DECORATION_TAG),
        hardcodedSlot('(').withTags(DECORATION_TAG),
        hardcodedSlot('0'),
        digit(),
        digit(),
        hardcodedSlot(')').withTags(DECORATION_TAG),
        hardcodedSlot(' ').withTags(DECORATION_TAG),
        digit(),
        digit(),
        digit(),
        hardcodedSlot(' ').withTags(DECORATION_TAG),
        digit(),
        digit(),
        hardcodedSlot(' ').withTags(DECORATION_TAG),
        digit(),
        digit(),
    )

    // Place api
    const val PLACE_SEARCH_COUNTRIES = "UA"

    const val GOTO_MAP = "goto.map"
    const val GOTO_CREATE_PLACE = "goto.create_place"
    const val GOTO_REGISTRATION = "goto.registration"
    const val GOTO_SUBSCRIPTION = "goto.subscription"
    const val GOTO_SECURITY = "goto.security_settings"
    const val GOTO_CREATE_GROUP = "goto.create_group"
    const val GOTO_AIR_ALERTS = "goto.air_alerts_map"

    /**
     * Splits 12 digits into groups of 2, 3, 3, 2 and 2; for example, 380501234567 gives 38, 050,
     * 123, 45 and 67. The pattern is not anchored, so find takes the first run of twelve
     * consecutive digits in a longer string.
     */
    val regexPhone = "(\\d{2})(\\d{3})(\\d{3})(\\d{2})(\\d{2})".toRegex()

    val applicationLanguage: String
        get() {
            // toLanguageTags returns an empty string when no per-app locale is set; in that case
            // the device locale's language is used instead.
            var currentLocale: String = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            if (currentLocale.isEmpty()) {
                currentLocale = Locale.getDefault().language
            }
            // Any tag containing the substring en, such as en-US or a list like uk,en, maps to
            // English. Every other value, including an unrelated language, falls back to
            // Ukrainian.
            return if (currentLocale.contains(ENGLISH)) {
                ENGLISH
            } else {
                UKRAINE
            }
        }

    val defaultLocale: Locale
        get() {
            return if (applicationLanguage == ENGLISH) {
                Locale("en")
            } else {
                // The three-argument constructor takes language uk, country Ukraine and variant
                // uk_UA exactly as given.
                Locale("uk", "Ukraine", "uk_UA")
            }
        }

    val updateAlerts: Long
        get() {
            return 1 * 60 * 1_000L // 1 min
        }

    val updateLocation: Long
        get() {
            return 1 * 60 * 1_000L // 1 min
        }

    val updateTariffSlider: Long
        get() {
            // 6,000 ms, that is, six seconds.
            return 6 * 1_000L
        }

    val updateGroups: Long
        get() {
            // 30,000 ms, that is, thirty seconds.
            return 30_000L
        }
}
