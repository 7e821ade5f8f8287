package ua.ixrorex.mbezpeka.domain.directory.entity

import ua.ixrorex.mbezpeka.domain.account.entity.UserFeatures
import ua.ixrorex.mbezpeka.domain.account.entity.UserPermissions

/**
 * A tariff plan. isDefault is changed by the tariff list when the user picks a plan.
 */
data class Subscription(
    val id: Int,
    val name: String?,
    val sysName: String?,
    val shortNumber: String?,
    val activationCode: String?,
    val trialPeriod: Int,
    val subscriptionPeriod: Int,
    val priceRaw: Double?,
    val dailyPriceRaw: Double?,
    val rewardPriceRaw: Double?,
    val isActive: Boolean,
    val isFreemium: Boolean,
    val isAllowReward: Boolean,
    val isAllowReturn: Boolean,
    val isAllowFamilyTracker: Boolean,
    val limitFamilyTrackerPlace: Int,
    val limitFamilyTrackerBells: Int,
    val limitFamilyTrackerBellsHold: Int,
    val weight: Int,
    var isDefault: Boolean,
    val permissions: UserPermissions,
    val features: List<UserFeatures>,
    val description: String?,
    val price: String?,
    val dailyPrice: String?,
    val currency: String?,
    val period: String?,
    val rewardPrice: String?,
)
