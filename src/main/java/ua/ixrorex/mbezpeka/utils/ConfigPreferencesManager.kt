/*
 * Packs the nine boolean settings of UserConfigPreferences into the low nine bits of an integer
 * and unpacks them again. The order runs from isDeviceLock at bit 0 to isAirQuality at bit 8, and
 * both methods share it, so a value written by one is read field for field by the other. No state
 * is kept between calls.
 */
package ua.ixrorex.mbezpeka.utils

import ua.ixrorex.mbezpeka.domain.account.entity.UserConfigPreferences

object ConfigPreferencesManager {

    /**
     * BIT_n equals 2^(n-1), so BIT_1 is bit 0 and BIT_9 (256) is bit 8.
     */
    private const val BIT_0 = 0
    private const val BIT_1 = 1
    private const val BIT_2 = 2
    private const val BIT_3 = 4
    private const val BIT_4 = 8
    private const val BIT_5 = 16
    private const val BIT_6 = 32
    private const val BIT_7 = 64
    private const val BIT_8 = 128
    private const val BIT_9 = 256

    /**
     * Null counts as 0. Positions above the highest set bit are never assigned and keep the
     * defaults of UserConfigPreferences(). Positions 9 and up, including the high bits of a
     * negative value, are ignored.
     */
    fun getPreferencesFromInt(integer: Int?): UserConfigPreferences {
        val binary = Integer.toBinaryString(integer ?: 0)
        val binaryCharArray = binary.toCharArray()

        val preferences = UserConfigPreferences()
        // Index 0 is the least significant bit
        binaryCharArray.reversed().forEachIndexed { i, c ->
            when (i) {
                // Example: 6 gives "110", reversed "011", so isDeviceLock is false while isCamera
                // and isLocation are true.
                0 -> {
                    preferences.isDeviceLock = c.toString() == "1"
                }

                1 -> {
                    preferences.isCamera = c.toString() == "1"
                }

                2 -> {
                    preferences.isLocation = c.toString() == "1"
                }

                3 -> {
                    preferences.isSiren = c.toString() == "1"
                }

                4 -> {
                    preferences.isWipe = c.toString() == "1"
                }

                5 -> {
                    preferences.isSecurity = c.toString() == "1"
                }

                6 -> {
                    preferences.isAirAlert = c.toString() == "1"
                }

                7 -> {
                    preferences.isOtherAlert = c.toString() == "1"
                }

                8 -> {
                    preferences.isAirQuality = c.toString() == "1"
                }
            }
        }
        return preferences
    }

    /**
     * The bits are distinct, so the sum acts as a bitwise OR with range 0 to 511; isCamera plus
     * isLocation gives 2 + 4 = 6.
     */
    fun getIntFromPreferences(preferences: UserConfigPreferences): Int {
        val b0 = if (preferences.isDeviceLock) BIT_1 else 0
        val b1 = if (preferences.isCamera) BIT_2 else 0
        val b2 = if (preferences.isLocation) BIT_3 else 0
        val b3 = if (preferences.isSiren) BIT_4 else 0
        val b4 = if (preferences.isWipe) BIT_5 else 0
        val b5 = if (preferences.isSecurity) BIT_6 else 0
        val b6 = if (preferences.isAirAlert) BIT_7 else 0
        val b7 = if (preferences.isOtherAlert) BIT_8 else 0
        val b8 = if (preferences.isAirQuality) BIT_9 else 0
        return b0 + b1 + b2 + b3 + b4 + b5 + b6 + b7 + b8
    }
}
