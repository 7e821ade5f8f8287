/*
 * Holds one user profile as it arrives in JSON, read and written by Gson through the
 * reflection-based annotations on each property. Each `@SerializedName` value pins the JSON key,
 * so renaming a Kotlin property does not change the wire format. `@Expose` keeps the field in
 * place when Gson is built to skip unannotated fields. No method here transforms data: dates
 * arrive as raw strings next to their `Formatted` counterparts, and the nested `SubscriptionDto`,
 * `UserProfileImageDto` and `UserPermissionsDto` are carried as received.
 */
package ua.ixrorex.mbezpeka.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import ua.ixrorex.mbezpeka.data.network.model.directory.SubscriptionDto

/**
 * As a data class, its equals, hashCode, toString and copy cover every constructor property listed
 * here. Because all properties are `var`, a parsed instance can be changed in place, which also
 * changes its hash. Only `id`, `permissions` and the four trial and family-tracker-bell counters
 * have non-null types, and none of those six has a default value.
 */
data class UserProfileDto(
    @SerializedName(value = "id")
    @Expose
    var id: Int,

    @SerializedName(value = "msisdn")
    @Expose
    var msisdn: String? = null,

    @SerializedName(value = "subscriptionId")
    @Expose
    var subscriptionId: Int? = null,

    @SerializedName(value = "subscription")
    @Expose
    var subscription: SubscriptionDto? = null,

    @SerializedName(value = "status")
    @Expose
    var status: String? = null,

    @SerializedName(value = "subStatus")
    @Expose
    var subStatus: String? = null,

    @SerializedName(value = "deviceStatus")
    @Expose
    var deviceStatus: String? = null,

    @SerializedName(value = "deviceSirenStatus")
    @Expose
    var deviceSirenStatus: String? = null,

    @SerializedName(value = "lastActivationDate")
    @Expose
    var lastActivationDate: String? = null,

    @SerializedName(value = "esticker")
    @Expose
    var esticker: String? = null,

    @SerializedName(value = "deviceId")
    @Expose
    var deviceId: String? = null,

    @SerializedName(value = "isExists")
    @Expose
    var isExists: Boolean?,

    @SerializedName(value = "isAllowFreemium")
    @Expose
    var isAllowFreemium: Boolean?,

    @SerializedName(value = "isAllowTrial")
    @Expose
    var isAllowTrial: Boolean?,

    @SerializedName(value = "additionalPhone")
    @Expose
    var additionalPhone: String? = null,

    @SerializedName(value = "firstName")
    @Expose
    var firstName: String? = null,

    @SerializedName(value = "lastName")
    @Expose
    var lastName: String? = null,

    @SerializedName(value = "profileImage")
    @Expose
    var profileImage: UserProfileImageDto? = null,

    @SerializedName(value = "licenseExpiredAt")
    @Expose
    var licenseExpiredAt: String? = null,

    @SerializedName(value = "trialExpiredAt")
    @Expose
    var trialExpiredAt: String? = null,

    @SerializedName(value = "trialPeriod")
    @Expose
    var trialPeriod: Int,

    @SerializedName(value = "trialPeriodRemains")
    @Expose
    var trialPeriodRemains: Int,

    @SerializedName(value = "licenseExpiredAtFormatted")
    @Expose
    var licenseExpiredAtFormatted: String? = null,

    @SerializedName(value = "trialExpiredAtFormatted")
    @Expose
    var trialExpiredAtFormatted: String? = null,

    @SerializedName(value = "permissions")
    @Expose
    var permissions: UserPermissionsDto,

    @SerializedName(value = "familyTrackerBells")
    @Expose
    var familyTrackerBells: Int,

    @SerializedName(value = "familyTrackerBellsRemains")
    @Expose
    var familyTrackerBellsRemains: Int,

    @SerializedName(value = "color")
    @Expose
    var color: String?
)
