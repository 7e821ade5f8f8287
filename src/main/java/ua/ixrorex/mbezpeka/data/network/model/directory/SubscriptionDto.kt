package ua.ixrorex.mbezpeka.data.network.model.directory

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ua.ixrorex.mbezpeka.data.network.model.user.UserFeaturesDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserPermissionsDto

/**
 * A tariff plan as the server lists it. Gson bypasses the constructor, so absent numbers read 0,
 * absent flags false and absent texts null.
 */
data class SubscriptionDto(
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("sysName") var sysName: String? = null,
    @Expose @SerializedName("shortNumber") var shortNumber: String? = null,
    @Expose @SerializedName("activationCode") var activationCode: String? = null,
    @Expose @SerializedName("trialPeriod") var trialPeriod: Int,
    @Expose @SerializedName("subscriptionPeriod") var subscriptionPeriod: Int,
    @Expose @SerializedName("priceRaw") var priceRaw: Double? = null,
    @Expose @SerializedName("dailyPriceRaw") var dailyPriceRaw: Double? = null,
    @Expose @SerializedName("rewardPriceRaw") var rewardPriceRaw: Double? = null,
    @Expose @SerializedName("isActive") var isActive: Boolean,
    @Expose @SerializedName("isFreemium") var isFreemium: Boolean,
    @Expose @SerializedName("isAllowReward") var isAllowReward: Boolean,
    @Expose @SerializedName("isAllowReturn") var isAllowReturn: Boolean,
    @Expose @SerializedName("isAllowFamilyTracker") var isAllowFamilyTracker: Boolean,
    @Expose @SerializedName("limitFamilyTrackerPlace") var limitFamilyTrackerPlace: Int,
    @Expose @SerializedName("limitFamilyTrackerBells") var limitFamilyTrackerBells: Int,
    @Expose @SerializedName("limitFamilyTrackerBellsHold") var limitFamilyTrackerBellsHold: Int,
    @Expose @SerializedName("weight") var weight: Int,
    @Expose @SerializedName("isDefault") var isDefault: Boolean,
    @Expose @SerializedName("permissions") var permissions: UserPermissionsDto,
    @Expose @SerializedName("features") var features: List<UserFeaturesDto>,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("price") var price: String? = null,
    @Expose @SerializedName("dailyPrice") var dailyPrice: String? = null,
    @Expose @SerializedName("currency") var currency: String? = null,
    @Expose @SerializedName("period") var period: String? = null,
    @Expose @SerializedName("rewardPrice") var rewardPrice: String? = null,
)
