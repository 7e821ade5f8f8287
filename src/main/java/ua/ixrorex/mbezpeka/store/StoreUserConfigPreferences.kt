/*
 * Persists per-user settings in the private SharedPreferences file "user_config", each under a
 * fixed key string from the companion object. Lock and siren settings can be read and written as
 * whole data classes or changed one key at a time by single-key setters. Other flags are stored as
 * 0/1 ints and returned as booleans. Every write goes through the androidx edit extension, which
 * applies asynchronously by default. dropConfig empties the file, after which every getter returns
 * its default.
 */
package ua.ixrorex.mbezpeka.store

import android.content.Context
import androidx.core.content.edit

class StoreUserConfigPreferences(context: Context) {
    /**
     * Instances built with the same application share one preferences object for this name, so a
     * write through one is visible to the others.
     */
    private val sharedPreferences = context.getSharedPreferences("user_config", Context.MODE_PRIVATE)

    /**
     * A fresh install yields LockConfig(0, 0, "", -1); the elvis covers getString returning null.
     */
    fun getLockConfig(): LockConfig {
        return LockConfig(
            sharedPreferences.getInt(IS_LOCK, 0),
            sharedPreferences.getInt(IS_LOCK_NOW, 0),
            sharedPreferences.getString(PASSWORD, "") ?: "",
            sharedPreferences.getInt(LOCK_ACTIVATION_TIME, -1)
        )
    }

    /**
     * All four puts go into one editor and are applied together, so no reader sees a half-written
     * lock config.
     */
    fun setLockConfig(lockConfig: LockConfig) {
        sharedPreferences.edit {
            putInt(IS_LOCK, lockConfig.isLock)
            putInt(IS_LOCK_NOW, lockConfig.isLockNow)
            putString(PASSWORD, lockConfig.password)
            putInt(LOCK_ACTIVATION_TIME, lockConfig.lockActivationTime)
        }
    }

    /**
     * Only the IS_LOCK key changes; the password, activation time and isLockNow keep their stored
     * values.
     */
    fun setLock(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_LOCK, if (isOn) 1 else 0)
        }
    }

    fun setLockNow(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_LOCK_NOW, if (isOn) 1 else 0)
        }
    }

    fun setPassword(password: String) {
        sharedPreferences.edit {
            putString(PASSWORD, password)
        }
    }

    fun setLockActivationTime(time: Int) {
        sharedPreferences.edit {
            putInt(LOCK_ACTIVATION_TIME, time)
        }
    }

    /**
     * The "id: null" text is returned both when nothing was saved and after setESticker(null), so
     * callers cannot tell those cases apart.
     */
    fun getESticker(): String {
        return sharedPreferences.getString(E_STICKER, "id: null") ?: "id: null"
    }

    fun setESticker(sticker: String?) {
        if (sticker == null) {
            sharedPreferences.edit { putString(E_STICKER, "id: null") }
        } else sharedPreferences.edit { putString(E_STICKER, sticker) }
    }

    /**
     * Missing keys give SirenConfig(0, 0, -1), the same values as the data class defaults.
     */
    fun getSirenConfig(): SirenConfig {
        return SirenConfig(
            sharedPreferences.getInt(IS_SIREN, 0),
            sharedPreferences.getInt(IS_SIREN_NOW, 0),
            sharedPreferences.getInt(SIREN_ACTIVATION_TIME, -1)
        )
    }

    fun setSirenConfig(sirenConfig: SirenConfig) {
        sharedPreferences.edit {
            putInt(IS_SIREN, sirenConfig.isSiren)
            putInt(IS_SIREN_NOW, sirenConfig.isSirenNow)
            putInt(SIREN_ACTIVATION_TIME, sirenConfig.sirenActivationTime)
        }
    }

    fun setSirenOn(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_SIREN, if (isOn) 1 else 0)
        }
    }

    fun setSirenNow(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_SIREN_NOW, if (isOn) 1 else 0)
        }
    }

    fun setSirenTime(time: Int) {
        sharedPreferences.edit {
            putInt(SIREN_ACTIVATION_TIME, time)
        }
    }

    /**
     * Only an exact 1 counts as on, while LockConfig and SirenConfig treat any positive value as
     * on.
     */
    fun isWipeOn(): Boolean {
        return sharedPreferences.getInt(IS_WIPE, 0) == 1
    }

    fun setWipeOn(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_WIPE, if (isOn) 1 else 0)
        }
    }

    fun isPhotoOn(): Boolean {
        return sharedPreferences.getInt(IS_PHOTO, 0) == 1
    }

    fun setPhotoOn(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_PHOTO, if (isOn) 1 else 0)
        }
    }

    fun isNotifyAfterRegistration(): Boolean {
        return sharedPreferences.getInt(IS_NOTIFY_AFTER_REGISTRATION, 0) == 1
    }

    fun setNotifyAfterRegistration(isOn: Boolean) {
        sharedPreferences.edit {
            putInt(IS_NOTIFY_AFTER_REGISTRATION, if (isOn) 1 else 0)
        }
    }

    fun getLanguageDefault(): String {
        return sharedPreferences.getString(LANGUAGE_DEFAULT, "") ?: ""
    }

    fun setLanguageDefault(language: String) {
        sharedPreferences.edit {
            putString(LANGUAGE_DEFAULT, language)
        }
    }

    /**
     * Returns -1 until a group id has been saved.
     */
    fun getLastOpenGroup(): Int {
        return sharedPreferences.getInt(LAST_GROUP, -1)
    }

    fun setLastOpenGroup(id: Int) {
        sharedPreferences.edit {
            putInt(LAST_GROUP, id)
        }
    }

    /**
     * Encoding is inverted: a stored 0, or no key at all, means show. After setMapHelp1Show(false)
     * writes 1, this returns false until the value is set back or the file is cleared.
     */
    fun isMapHelp1Show(): Boolean {
        return sharedPreferences.getInt(IS_MAP_HELP_1_SHOW, 0) == 0
    }

    fun setMapHelp1Show(show: Boolean) {
        sharedPreferences.edit {
            putInt(IS_MAP_HELP_1_SHOW, if (show) 0 else 1)
        }
    }


    fun isMapHelp2Show(): Boolean {
        return sharedPreferences.getInt(IS_MAP_HELP_2_SHOW, 0) == 0
    }

    fun setMapHelp2Show(show: Boolean) {
        sharedPreferences.edit {
            putInt(IS_MAP_HELP_2_SHOW, if (show) 0 else 1)
        }
    }

    fun isHistoryHelpShow(): Boolean {
        return sharedPreferences.getInt(IS_HISTORY_HELP_SHOW, 0) == 0
    }

    fun setHistoryHelpShow(show: Boolean) {
        sharedPreferences.edit {
            putInt(IS_HISTORY_HELP_SHOW, if (show) 0 else 1)
        }
    }

    /**
     * Defaults to 1, so the sheet counts as expanded until setBottomSheetExpand(false) is called.
     */
    fun isBottomSheetExpand(): Boolean {
        return sharedPreferences.getInt(IS_BOTTOM_SHEET_EXPAND, 1) == 1
    }

    fun setBottomSheetExpand(expand: Boolean) {
        sharedPreferences.edit {
            putInt(IS_BOTTOM_SHEET_EXPAND, if (expand) 1 else 0)
        }
    }

    /**
     * Removes every key in the file, including the password and the help flags, so all hints show
     * again.
     */
    fun dropConfig() {
        sharedPreferences.edit { clear() }
    }

    /**
     * Flags are Ints, and isSirenOn checks > 0, so for example 2 also counts as on. The fields are
     * var, so a config read here can be edited and passed back to setSirenConfig.
     */
    data class SirenConfig(
        var isSiren: Int = 0,
        var isSirenNow: Int = 0,
        var sirenActivationTime: Int = -1
    ) {
        fun isSirenOn(): Boolean {
            return isSiren > 0
        }

        fun isSirenNowOn(): Boolean {
            return isSirenNow > 0
        }
    }

    /**
     * Same shape as SirenConfig plus the password. lockActivationTime -1 matches the getter's
     * default for a missing key.
     */
    data class LockConfig(
        var isLock: Int = 0,
        var isLockNow: Int = 0,
        var password: String = "",
        var lockActivationTime: Int = -1
    ) {
        fun isLockOn(): Boolean {
            return isLock > 0
        }

        fun isLockNowOn(): Boolean {
            return isLockNow > 0
        }
    }

    /**
     * These strings are the stored key names on disk; renaming one leaves earlier saved values
     * unreachable.
     */
    companion object {
        private const val IS_LOCK = "isLock"
        private const val IS_LOCK_NOW = "isLockNow"
        private const val PASSWORD = "password"
        private const val LOCK_ACTIVATION_TIME = "lockActivationTime"

        private const val E_STICKER = "eSticker"

        private const val IS_SIREN = "isSiren"
        private const val IS_SIREN_NOW = "isSirenNow"
        private const val SIREN_ACTIVATION_TIME = "sirenActivationTime"

        private const val IS_WIPE = "isWipe"
        private const val IS_PHOTO = "isPhoto"
        private const val IS_NOTIFY_AFTER_REGISTRATION = "isNotifyAfterRegistration"

        private const val LANGUAGE_DEFAULT = "languageDefault"

        private const val LAST_GROUP = "lastGroup"

        private const val IS_MAP_HELP_1_SHOW = "isMapHelp1Show"
        private const val IS_MAP_HELP_2_SHOW = "isMapHelp2Show"
        private const val IS_HISTORY_HELP_SHOW = "isHistoryHelpShow"
        private const val IS_BOTTOM_SHEET_EXPAND = "isBottomSheetExpand"
    }
}
