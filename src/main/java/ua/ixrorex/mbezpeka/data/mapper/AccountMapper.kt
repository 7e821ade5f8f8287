/*
 * Converts account-related data between three forms: network DTOs, database models and domain
 * entities. User profile, user config and tracker role permissions go from DTO to database model
 * and then to entity, and user config can also go back to a database model or to a DTO. FAQ,
 * subscription, verification, app version, social network and VPN DNS data go straight from DTO to
 * entity. Config flags and preferences are kept as packed integers in the DTO and database forms;
 * ConfigFlagsManager and ConfigPreferencesManager unpack them for the entity and pack them again
 * on the way out. Nullable text fields mostly become empty strings so entities carry no nulls
 * there.
 */
package ua.ixrorex.mbezpeka.data.mapper

import ua.ixrorex.mbezpeka.data.database.entity.AccountDbModel
import ua.ixrorex.mbezpeka.data.database.entity.MyInviteDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRolePermissionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserConfigDbModel
import ua.ixrorex.mbezpeka.data.network.model.directory.FaqDto
import ua.ixrorex.mbezpeka.data.network.model.directory.SubscriptionDto
import ua.ixrorex.mbezpeka.data.network.model.services.AppVersionsDto
import ua.ixrorex.mbezpeka.data.network.model.services.ConfigDto
import ua.ixrorex.mbezpeka.data.network.model.synchronization.VerificationDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerRoleDto
import ua.ixrorex.mbezpeka.data.network.model.user.SocialNetworkDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserFeaturesDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserPermissionsDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserProfileDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserProfileImageDto
import ua.ixrorex.mbezpeka.data.network.model.vpn.VpnDnsDto
import ua.ixrorex.mbezpeka.domain.account.entity.AppVersions
import ua.ixrorex.mbezpeka.domain.account.entity.Avatar
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.account.entity.RolePermissions
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.entity.UserFeatures
import ua.ixrorex.mbezpeka.domain.account.entity.UserPermissions
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.account.entity.Verification
import ua.ixrorex.mbezpeka.domain.account.enums.ERolePermission
import ua.ixrorex.mbezpeka.domain.account.enums.ESocialNetworkType
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionSubStatus
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.vpn.entity.VpnDns
import ua.ixrorex.mbezpeka.utils.ConfigFlagsManager
import ua.ixrorex.mbezpeka.utils.ConfigPreferencesManager

/**
 * Declares no fields, so each result depends only on the arguments and the two config managers it
 * calls.
 */
class AccountMapper {

    /**
     * A missing url or hash becomes an empty string rather than null.
     */
    fun mapUserProfileImageDtoToEntity(dto: UserProfileImageDto): Avatar =
        with(dto) {
            Avatar(
                url = this.url.orEmpty(),
                hash = this.hash.orEmpty()
            )
        }

    /**
     * Keeps the order and size of the input; an empty list gives an empty list.
     */
    fun mapAppVersionsListDtoToEntity(dtoList: List<AppVersionsDto>): List<AppVersions> =
        dtoList.map { dto -> mapAppVersionsDtoToEntity(dto) }

    /**
     * The text fields fall back to empty strings, while isCritical is copied as it is.
     */
    private fun mapAppVersionsDtoToEntity(dto: AppVersionsDto): AppVersions =
        with(dto) {
            AppVersions(
                buildNum = this.buildNum.orEmpty(),
                platform = this.platform.orEmpty(),
                description = this.description.orEmpty(),
                url = this.url.orEmpty(),
                publishedAt = this.publishedAt.orEmpty(),
                isCritical = this.isCritical
            )
        }

    /**
     * A null uuid becomes an empty string, and the two flags are copied into differently named
     * entity fields.
     */
    fun mapVersionsDtoToEntity(dto: VerificationDto): Verification =
        with(dto) {
            Verification(
                uuid = this.uuid.orEmpty(),
                isForceSubscription = this.forceSubscription,
                isAllowTrial = this.allowTrial
            )
        }

    /**
     * The uuid comes from the argument, not from the DTO, and that is what ties the stored row to
     * an account. The DTO's flags and preferences are stored as the same packed integers. Its
     * referrer is not stored, and trackingInterval is always written as 0.
     */
    fun mapUserConfigDtoToDbModel(
        dto: ConfigDto,
        uuid: String
    ): UserConfigDbModel =
        with(dto) {
            UserConfigDbModel(
                uuid = uuid,
                regId = this.regId,
                locationRegId = this.locationRegId,
                systemVersion = this.systemVersion,
                appVersion = this.appVersion,
                brandName = this.brandName,
                modelName = this.modelName,
                cameraState = this.cameraState,
                flags = this.flags,
                preferences = this.preferences,
                battery = this.battery,
                trackingInterval = 0,
                geoLockTimerInterval = this.geoLockTimerInterval
            )
        }

    /**
     * Flags and preferences are unpacked from their stored integers into the entity's forms. A
     * null battery or geoLockTimerInterval becomes 0. The row holds no referrer, so the entity
     * always gets an empty one, and trackingInterval is not carried over.
     */
    fun mapUserConfigDbModelToEntity(dbModel: UserConfigDbModel): UserConfig =
        with(dbModel) {
            UserConfig(
                uuid = this.uuid,
                regId = this.regId,
                locationRegId = this.locationRegId,
                systemVersion = this.systemVersion,
                appVersion = this.appVersion,
                brandName = this.brandName,
                modelName = this.modelName,
                cameraState = this.cameraState,
                flags = ConfigFlagsManager.getFlagsFromInt(this.flags),
                preferences = ConfigPreferencesManager.getPreferencesFromInt(this.preferences),
                battery = this.battery ?: 0,
                geoLockTimerInterval = this.geoLockTimerInterval ?: 0,
                referrer = ""
            )
        }

    /**
     * This is the reverse of mapUserConfigDbModelToEntity: flags and preferences are packed back
     * into integers and trackingInterval is written as 0. The entity's referrer is dropped, so a
     * round trip through the database returns it as an empty string.
     */
    fun mapUserConfigToDbModel(item: UserConfig) =
        UserConfigDbModel(
            uuid = item.uuid,
            regId = item.regId,
            locationRegId = item.locationRegId,
            systemVersion = item.systemVersion,
            appVersion = item.appVersion,
            brandName = item.brandName,
            modelName = item.modelName,
            cameraState = item.cameraState,
            flags = ConfigFlagsManager.getIntFromFlags(item.flags),
            preferences = ConfigPreferencesManager.getIntFromPreferences(item.preferences),
            battery = item.battery,
            trackingInterval = 0,
            geoLockTimerInterval = item.geoLockTimerInterval
        )

    /**
     * Builds the outgoing DTO with flags and preferences packed as integers. Unlike the database
     * path, it keeps the referrer and carries no uuid.
     */
    fun mapUserConfigEntityToDto(item: UserConfig): ConfigDto {
        return with(item) {
            ConfigDto(
                regId = regId,
                locationRegId = locationRegId,
                systemVersion = systemVersion,
                appVersion = appVersion,
                brandName = brandName,
                modelName = modelName,
                cameraState = cameraState,
                flags = ConfigFlagsManager.getIntFromFlags(this.flags),
                preferences = ConfigPreferencesManager.getIntFromPreferences(this.preferences),
                battery = battery,
                geoLockTimerInterval = geoLockTimerInterval,
                referrer = referrer
            )
        }
    }

    /**
     * Only the invite code is carried over.
     */
    private fun mapMyInviteDbModelToEntity(dbModel: MyInviteDbModel): MyInvite =
        with(dbModel) {
            MyInvite(
                inviteCode = this.inviteCode
            )
        }

    /**
     * Keeps the order and size of the input list.
     */
    fun mapMyInviteListDbModelToEntityList(dbModelList: List<MyInviteDbModel>): List<MyInvite> =
        dbModelList.map { dbModel -> mapMyInviteDbModelToEntity(dbModel) }

    /**
     * Accepts a null row and still returns an account. Every non-null field then takes its
     * fallback: userId 0, deviceId, avatar and uuid empty, isFreemium, isAllowTrial and auth
     * false, bell counts 0. Fields such as msisdn or firstName stay null. The id is always 0,
     * whatever the row holds. A missing status or subStatus is parsed from an empty string.
     */
    fun mapAccountDbModelToEntity(dbModel: AccountDbModel?): UserAccount =
        UserAccount(
            id = 0,
            userId = dbModel?.userId ?: 0,
            msisdn = dbModel?.msisdn,
            subscriptionId = dbModel?.subscriptionId,
            isFreemium = dbModel?.isFreemium ?: false,
            isAllowTrial = dbModel?.isAllowTrial ?: false,
            additionalPhone = dbModel?.additionalPhone,
            firstName = dbModel?.firstName,
            lastName = dbModel?.lastName,
            eSticker = dbModel?.eSticker,
            status = ESubscriptionStatus.fromString(dbModel?.status ?: ""),
            subStatus = ESubscriptionSubStatus.fromString(dbModel?.subStatus ?: ""),
            familyTrackerBells = dbModel?.familyTrackerBells ?: 0,
            familyTrackerBellsRemains = dbModel?.familyTrackerBellsRemains ?: 0,
            deviceId = dbModel?.deviceId ?: "",
            avatar = dbModel?.avatar ?: "",
            uuid = dbModel?.uuid ?: "",
            auth = dbModel?.auth ?: false,
            color = dbModel?.color
        )

    /**
     * Builds the stored account from a fetched profile. The id is always 0, auth is always true
     * and uuid comes from the argument. isFreemium is read from the nested subscription and is
     * false when that is absent. Only the profile image url is kept as the avatar, so a null image
     * stores an empty string and the image hash is not stored.
     */
    fun mapUserProfileDtoToDbModel(
        dto: UserProfileDto,
        uuid: String
    ): AccountDbModel =
        with(dto) {
            AccountDbModel(
                id = 0,
                userId = this.id,
                msisdn = this.msisdn,
                subscriptionId = this.subscriptionId,
                isFreemium = this.subscription?.isFreemium ?: false,
                isAllowTrial = this.isAllowTrial ?: false,
                additionalPhone = this.additionalPhone,
                firstName = this.firstName,
                lastName = this.lastName,
                eSticker = this.esticker,
                status = this.status,
                subStatus = this.subStatus,
                familyTrackerBells = this.familyTrackerBells,
                familyTrackerBellsRemains = this.familyTrackerBellsRemains,
                deviceId = this.deviceId,
                avatar = this.profileImage?.url.orEmpty(),
                uuid = uuid,
                auth = true,
                color = this.color
            )
        }

    /**
     * Flattens each role's nested permissions object into one row per role. The values are copied
     * raw and are only parsed later, by mapRolePermissionDbModelToEntity.
     */
    fun mapRolePermissionsListDtoToDbModelList(dto: List<TrackerRoleDto>): List<TrackerUserRolePermissionDbModel> =
        dto.map { item ->
            TrackerUserRolePermissionDbModel(
                role = item.role,
                isAllowInvite = item.permissions.isAllowInvite,
                isAllowLeaveGroup = item.permissions.isAllowLeaveGroup,
                isAllowDeleteGroup = item.permissions.isAllowDeleteGroup,
                isAllowDeleteUser = item.permissions.isAllowDeleteUser,
                isAllowManagePermissions = item.permissions.isAllowManagePermissions,
                isAllowCreatePlace = item.permissions.isAllowCreatePlace,
                isAllowViewPlace = item.permissions.isAllowViewPlace,
                isAllowEditOwnPlace = item.permissions.isAllowEditOwnPlace,
                isAllowDeleteOwnPlace = item.permissions.isAllowDeleteOwnPlace,
                isAllowEditAllPlaces = item.permissions.isAllowEditAllPlaces,
                isAllowDeleteAllPlaces = item.permissions.isAllowDeleteAllPlaces,
                isAllowViewNotifications = item.permissions.isAllowViewNotifications,
                isAllowDeleteNotifications = item.permissions.isAllowDeleteNotifications,
                isAllowManageNotifications = item.permissions.isAllowManageNotifications
            )
        }

    /**
     * Parses the stored role with ERole.fromString and each raw permission value with
     * ERolePermission.fromString. The mapping is field for field, so adding a permission means
     * changing the DTO mapping above as well as this one.
     */
    fun mapRolePermissionDbModelToEntity(dbModel: TrackerUserRolePermissionDbModel): RolePermissions =
        with(dbModel) {
            RolePermissions(
                role = ERole.fromString(this.role),
                isAllowInvite = ERolePermission.fromString(this.isAllowInvite),
                isAllowLeaveGroup = ERolePermission.fromString(this.isAllowLeaveGroup),
                isAllowDeleteGroup = ERolePermission.fromString(this.isAllowDeleteGroup),
                isAllowDeleteUser = ERolePermission.fromString(this.isAllowDeleteUser),
                isAllowManagePermissions = ERolePermission.fromString(this.isAllowManagePermissions),
                isAllowCreatePlace = ERolePermission.fromString(this.isAllowCreatePlace),
                isAllowViewPlace = ERolePermission.fromString(this.isAllowViewPlace),
                isAllowEditOwnPlace = ERolePermission.fromString(this.isAllowEditOwnPlace),
                isAllowDeleteOwnPlace = ERolePermission.fromString(this.isAllowDeleteOwnPlace),
                isAllowEditAllPlaces = ERolePermission.fromString(this.isAllowEditAllPlaces),
                isAllowDeleteAllPlaces = ERolePermission.fromString(this.isAllowDeleteAllPlaces),
                isAllowViewNotifications = ERolePermission.fromString(this.isAllowViewNotifications),
                isAllowDeleteNotifications = ERolePermission.fromString(this.isAllowDeleteNotifications),
                isAllowManageNotifications = ERolePermission.fromString(this.isAllowManageNotifications)
            )
        }

    /**
     * Keeps the order and size of the input list.
     */
    fun mapRolePermissionsDbModelToEntityList(dbModelList: List<TrackerUserRolePermissionDbModel>): List<RolePermissions> =
        dbModelList.map { dbModel -> mapRolePermissionDbModelToEntity(dbModel) }

    /**
     * Copies each FAQ entry field for field, without defaults.
     */
    fun mapFaqDtoListToFaqListEntity(dto: List<FaqDto>): List<Faq> =
        dto.map { item ->
            Faq(
                id = item.id,
                priority = item.priority,
                title = item.title,
                description = item.description
            )
        }

    /**
     * Copies most fields directly. Permissions and features go through the private helpers below,
     * so the nested DTO types never reach the entity.
     */
    fun mapSubscriptionDtoListToSubscriptionListEntity(dto: List<SubscriptionDto>): List<Subscription> =
        dto.map { item ->
            Subscription(
                id = item.id,
                name = item.name,
                sysName = item.sysName,
                shortNumber = item.shortNumber,
                activationCode = item.activationCode,
                trialPeriod = item.trialPeriod,
                subscriptionPeriod = item.subscriptionPeriod,
                priceRaw = item.priceRaw,
                dailyPriceRaw = item.dailyPriceRaw,
                rewardPriceRaw = item.rewardPriceRaw,
                isActive = item.isActive,
                isFreemium = item.isFreemium,
                isAllowReward = item.isAllowReward,
                isAllowReturn = item.isAllowReturn,
                isAllowFamilyTracker = item.isAllowFamilyTracker,
                limitFamilyTrackerPlace = item.limitFamilyTrackerPlace,
                limitFamilyTrackerBells = item.limitFamilyTrackerBells,
                limitFamilyTrackerBellsHold = item.limitFamilyTrackerBellsHold,
                weight = item.weight,
                isDefault = item.isDefault,
                permissions = mapUserPermissionDtoToEntity(item.permissions),
                features = mapUserFeaturesDtoListToEntityList(item.features),
                description = item.description,
                price = item.price,
                dailyPrice = item.dailyPrice,
                currency = item.currency,
                period = item.period,
                rewardPrice = item.rewardPrice
            )
        }

    /**
     * Copies each device permission flag directly into the entity.
     */
    private fun mapUserPermissionDtoToEntity(dto: UserPermissionsDto): UserPermissions =
        with(dto) {
            UserPermissions(
                isAllowEsticker = this.isAllowEsticker,
                isAllowDeviceLock = this.isAllowDeviceLock,
                isAllowDeviceScreenshot = this.isAllowDeviceScreenshot,
                isAllowDeviceLocation = this.isAllowDeviceLocation,
                isAllowDeviceIpAddress = this.isAllowDeviceIpAddress,
                isAllowDeviceSiren = this.isAllowDeviceSiren,
                isAllowDeviceWipe = this.isAllowDeviceWipe,
                isAllowDeviceWidget = this.isAllowDeviceWidget,
                isAllowDeviceWallpaper = this.isAllowDeviceWallpaper,
                isAllowDeviceLocationSharing = this.isAllowDeviceLocationSharing,
                isAllowDeviceBatteryMonitor = this.isAllowDeviceBatteryMonitor,
                isAllowDeviceLocationETA = this.isAllowDeviceLocationETA,
                isAllowDeviceSecurity = this.isAllowDeviceSecurity
            )
        }

    /**
     * A null title or description becomes an empty string, and enabled is copied as it is.
     */
    private fun mapUserFeaturesDtoListToEntityList(list: List<UserFeaturesDto>): List<UserFeatures> =
        list.map { item ->
            UserFeatures(
                title = item.title.orEmpty(),
                description = item.description.orEmpty(),
                isEnabled = item.enabled
            )
        }

    /**
     * Keeps the order and size of the input list.
     */
    fun mapUserSocialNetworksListDtoToListEntity(dtoList: List<SocialNetworkDto>
    ): List<UserSocialNetwork> =
        dtoList.map { dto -> mapUserSocialNetworksDtoToEntity(dto) }

    /**
     * The type is parsed with ESocialNetworkType.fromString. The other fields, including token and
     * refreshToken, are copied unchanged.
     */
    fun mapUserSocialNetworksDtoToEntity(dto: SocialNetworkDto): UserSocialNetwork =
        with(dto) {
            UserSocialNetwork(
                id = this.id,
                type = ESocialNetworkType.fromString(this.type),
                clientId = this.clientId,
                token = this.token,
                refreshToken = this.refreshToken,
                name = this.name,
                nickName = this.nickName,
                email = this.email,
                isVerified = this.isVerified
            )
        }

    /**
     * Keeps the order and size of the input list.
     */
    fun mapVpnDnsListDtoToEntity(dtoList: List<VpnDnsDto>): List<VpnDns> =
        dtoList.map { dto -> mapVpnDnsDtoToEntity(dto) }

    /**
     * A null ip becomes an empty string, and enabled is copied as it is.
     */
    private fun mapVpnDnsDtoToEntity(dto: VpnDnsDto): VpnDns =
        with(dto) {
            VpnDns(
                ip = this.ip.orEmpty(),
                isEnabled = this.enabled
            )
        }

}
