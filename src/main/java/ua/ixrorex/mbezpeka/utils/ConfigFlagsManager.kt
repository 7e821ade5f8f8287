/*
 * Converts between one integer and a UserConfigFlags object that holds sixteen boolean settings,
 * one per bit. getFlagsFromInt reads bits 0 through 15 into the flag fields. getIntFromFlags adds
 * the matching powers of two back together. Both methods use the same bit order, from isSMSChanel
 * at bit 0 to isMotionTypes at bit 15. They keep no state and can be called in any order.
 */
package ua.ixrorex.mbezpeka.utils

import ua.ixrorex.mbezpeka.domain.account.entity.UserConfigFlags

object ConfigFlagsManager {

    /**
     * Each constant is named one above the bit it holds: BIT_n equals 2^(n-1), so BIT_1 is bit 0
     * (value 1) and BIT_16 is bit 15 (value 32768).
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
    private const val BIT_10 = 512
    private const val BIT_11 = 1024
    private const val BIT_12 = 2048
    private const val BIT_13 = 4096
    private const val BIT_14 = 8192
    private const val BIT_15 = 16384
    private const val BIT_16 = 32768

    /**
     * A null input is treated as 0. The binary string has no leading zeros, so only positions up
     * to the highest set bit are assigned, and higher fields keep whatever UserConfigFlags()
     * starts them with. A negative input gives a 32-character two's-complement string, and
     * positions 16 and up match no branch, so they are ignored.
     */
    fun getFlagsFromInt(integer: Int?): UserConfigFlags {
        val binary = Integer.toBinaryString(integer ?: 0)
        val binaryCharArray = binary.toCharArray()

        val flags = UserConfigFlags()
        // Index 0 is the least significant bit
        binaryCharArray.reversed().forEachIndexed { i, c ->
            when (i) {
                // Example: 5 gives "101", which reads the same reversed, so isSMSChanel is true,
                // isReceivingSMS is false and isSendingSMS is true; no other field is touched.
                0 -> {
                    flags.isSMSChanel = c.toString() == "1"
                }

                1 -> {
                    flags.isReceivingSMS = c.toString() == "1"
                }

                2 -> {
                    flags.isSendingSMS = c.toString() == "1"
                }

                3 -> {
                    flags.isCamera = c.toString() == "1"
                }

                4 -> {
                    flags.isCameraOverlay = c.toString() == "1"
                }

                5 -> {
                    flags.isGps = c.toString() == "1"
                }

                6 -> {
                    flags.isWriteDisk = c.toString() == "1"
                }

                7 -> {
                    flags.isCameraFront = c.toString() == "1"
                }

                8 -> {
                    flags.isCameraBack = c.toString() == "1"
                }

                9 -> {
                    flags.isAdminRights = c.toString() == "1"
                }

                10 -> {
                    flags.isDozeMode = c.toString() == "1"
                }

                11 -> {
                    flags.isBatterySaver = c.toString() == "1"
                }

                12 -> {
                    flags.isDataSaver = c.toString() == "1"
                }

                13 -> {
                    flags.isVolumeUp = c.toString() == "1"
                }

                14 -> {
                    flags.iosCriticalAlerts = c.toString() == "1"
                }

                15 -> {
                    flags.isMotionTypes = c.toString() == "1"
                }
            }
        }
        return flags
    }

    /**
     * Each set flag adds a distinct power of two, so the final sum equals a bitwise OR and lies
     * between 0 and 65535. For example, isSMSChanel and isSendingSMS give 1 + 4 = 5, and
     * getFlagsFromInt reads 5 back as those same two flags.
     */
    fun getIntFromFlags(flags: UserConfigFlags): Int {
        val b0 = if (flags.isSMSChanel) BIT_1 else 0
        val b1 = if (flags.isReceivingSMS) BIT_2 else 0
        val b2 = if (flags.isSendingSMS) BIT_3 else 0
        val b3 = if (flags.isCamera) BIT_4 else 0
        val b4 = if (flags.isCameraOverlay) BIT_5 else 0
        val b5 = if (flags.isGps) BIT_6 else 0
        val b6 = if (flags.isWriteDisk) BIT_7 else 0
        val b7 = if (flags.isCameraFront) BIT_8 else 0
        val b8 = if (flags.isCameraBack) BIT_9 else 0
        val b9 = if (flags.isAdminRights) BIT_10 else 0
        val b10 = if (flags.isDozeMode) BIT_11 else 0
        val b11 = if (flags.isBatterySaver) BIT_12 else 0
        val b12 = if (flags.isDataSaver) BIT_13 else 0
        val b13 = if (flags.isVolumeUp) BIT_14 else 0
        val b14 = if (flags.iosCriticalAlerts) BIT_15 else 0
        val b15 = if (flags.isMotionTypes) BIT_16 else 0
        return b0 + b1 + b2 + b3 + b4 + b5 + b6 + b7 + b8 + b9 + b10 + b11 + b12 + b13 + b14 + b15
    }
}
