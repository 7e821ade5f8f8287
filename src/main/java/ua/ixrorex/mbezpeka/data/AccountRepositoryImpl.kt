package ua.ixrorex.mbezpeka.data

import android.app.Application
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import ua.ixrorex.mbezpeka.BuildConfig
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.database.entity.AlertSettingsDbModel
import ua.ixrorex.mbezpeka.data.database.entity.MyInviteDbModel
import ua.ixrorex.mbezpeka.data.mapper.AccountMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.data.network.model.services.BatteryDto
import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.AppVersions
import ua.ixrorex.mbezpeka.domain.account.entity.Avatar
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.account.entity.RolePermissions
import ua.ixrorex.mbezpeka.domain.account.entity.SirenState
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.account.entity.Verification
import ua.ixrorex.mbezpeka.domain.account.entity.WipeState
import ua.ixrorex.mbezpeka.domain.account.enums.ESocialNetworkType
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.vpn.entity.VpnDns
import ua.ixrorex.mbezpeka.store.StoreAppConfigPreferences
import ua.ixrorex.mbezpeka.utils.RandomStringGenerator
import ua.ixrorex.mbezpeka.utils.SaveFilesHelper

class AccountRepositoryImpl(private val application: Application) : AccountRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService
    private val mapper = AccountMapper()

    //ACCOUNT

    override suspend fun putUserProfile(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({
            apiService.putUserProfile(userAccount.uuid, userAccount.firstName, userAccount.lastName, userAccount.additionalPhone)
        }) {
            dao.upsertUserAccount(mapper.mapUserProfileDtoToDbModel(it, userAccount.uuid))
            true
        }

    override suspend fun loadUserAccount(uuid: String): BaseResponse<UserAccount, BaseErrorResponse> =
        application.callApi({ apiService.getUserProfile(uuid) }) {
            val dbModel = mapper.mapUserProfileDtoToDbModel(it, uuid)
            dao.upsertUserAccount(dbModel)
            mapper.mapAccountDbModelToEntity(dbModel)
        }

    /**
     * Stores the alert check flag; the account itself is not touched.
     */
    override suspend fun updateUserAccount(isAlertCheck: Boolean): Boolean = local {
        dao.updateAlertCheck(AlertSettingsDbModel(isAlertCheck = isAlertCheck))
    }

    override fun getUserAccount(): LiveData<UserAccount> =
        dao.getUserAccount().map { mapper.mapAccountDbModelToEntity(it) }

    override suspend fun postUserEmail(uuid: String, userSocialNetwork: UserSocialNetwork): BaseResponse<UserSocialNetwork, BaseErrorResponse> =
        application.callApi({
            apiService.postUserEmail(uuid, userSocialNetwork.type.type, userSocialNetwork.email.orEmpty())
        }) { mapper.mapUserSocialNetworksDtoToEntity(it) }

    override suspend fun getUuid(): BaseResponse<String, BaseErrorResponse> {
        val uuid = dao.getUuid()
        return if (uuid.isNullOrEmpty()) application.failure(BaseErrorResponse.UUID_ERROR) else BaseResponse.Success(uuid)
    }

    override suspend fun dropDataBase(): BaseResponse<Boolean, BaseErrorResponse> = application.localResponse { dao.dropBase() }

    override suspend fun postSubscriptionChange(uuid: String, subscriptionId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postSubscriptionChange(uuid, subscriptionId) }) { it.success }

    override suspend fun postSubscriptionActivate(uuid: String, subscriptionId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postSubscriptionActivate(uuid, subscriptionId) }) { it.success }

    override suspend fun getSubscriptions(): BaseResponse<List<Subscription>, BaseErrorResponse> =
        application.callApi({ apiService.getSubscriptions() }) { mapper.mapSubscriptionDtoListToSubscriptionListEntity(it) }

    /**
     * The permissions stored by loadRolePermissions; none stored fails with EMPTY_LIST.
     */
    override suspend fun getRolePermissionsList(): BaseResponse<List<RolePermissions>, BaseErrorResponse> {
        val list = dao.getTrackerUserRolePermissions()
        return if (list.isEmpty()) application.failure(BaseErrorResponse.EMPTY_LIST)
        else BaseResponse.Success(mapper.mapRolePermissionsDbModelToEntityList(list))
    }

    override fun getRolePermission(role: ERole): LiveData<RolePermissions> =
        dao.getTrackerUserRolePermission(role.role).map { mapper.mapRolePermissionDbModelToEntity(it) }

    override suspend fun loadRolePermissions(): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.getTrackerRoles() }) {
            dao.insertTrackerUserRolePermissions(mapper.mapRolePermissionsListDtoToDbModelList(it))
            true
        }

    //SOURCE (VERIFICATIONS + TIPS + FAQ)

    override suspend fun postSmsVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postSmsVerification(phone, Common.OTP_LENGTH.toString()) }) { it }

    override suspend fun putSmsVerification(phone: String, activationCode: String): BaseResponse<Verification, BaseErrorResponse> =
        application.callApi({ apiService.putSmsVerification(phone, activationCode) }) { mapper.mapVersionsDtoToEntity(it) }

    override suspend fun postCallVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postCallVerification(phone) }) { it }

    override suspend fun putCallVerification(phone: String, activationCode: String): BaseResponse<Verification, BaseErrorResponse> =
        application.callApi({ apiService.putCallVerification(phone, activationCode) }) { mapper.mapVersionsDtoToEntity(it) }

    override suspend fun postUserEmailRequestVerify(uuid: String, userSocialNetworkId: Int): BaseResponse<UserSocialNetwork, BaseErrorResponse> =
        application.callApi({ apiService.postUserEmailVerificationRequest(uuid, userSocialNetworkId) }) {
            mapper.mapUserSocialNetworksDtoToEntity(it)
        }

    override suspend fun postUserEmailVerify(uuid: String, userSocialNetworkId: Int, code: String): BaseResponse<UserSocialNetwork, BaseErrorResponse> =
        application.callApi({ apiService.postUserEmailVerify(uuid, userSocialNetworkId, code) }) {
            mapper.mapUserSocialNetworksDtoToEntity(it)
        }

    override suspend fun getTips(): BaseResponse<String, BaseErrorResponse> =
        application.callApi({ apiService.getTips(Common.applicationLanguage, Build.MANUFACTURER) }) { it.string() }

    override suspend fun getFaq(): BaseResponse<List<Faq>, BaseErrorResponse> =
        application.callApi({
            apiService.getFaq(BuildConfig.VERSION_CODE, Build.VERSION.SDK_INT, Build.BRAND, Build.MODEL)
        }) { mapper.mapFaqDtoListToFaqListEntity(it) }

    //INVITES

    override suspend fun saveMyInvite(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse> =
        application.localResponse { dao.insertMyInvite(MyInviteDbModel(inviteCode)) }

    override suspend fun deleteMyInvite(inviteCode: String) = dao.deleteInvite(inviteCode)

    override fun getMyInviteList(): Flow<List<MyInvite>> =
        dao.getInviteList().map { mapper.mapMyInviteListDbModelToEntityList(it) }

    // AVATAR

    /**
     * Uploads the photo saved under fileName (SaveFilesHelper) with its SHA-256 hash.
     */
    override suspend fun postAvatar(uuid: String, fileName: String): BaseResponse<Avatar, BaseErrorResponse> {
        val bytes = photo(fileName) ?: return application.failure(BaseErrorResponse.EMPTY_FILE)
        return application.callApi({
            apiService.postUserProfileImage(uuid, RandomStringGenerator.hash(bytes), filePart(fileName, bytes))
        }) { mapper.mapUserProfileImageDtoToEntity(it) }
    }

    override suspend fun deleteAvatar(uuid: String): BaseResponse<Avatar, BaseErrorResponse> =
        application.callApi({ apiService.deleteUserProfileImage(uuid) }) { mapper.mapUserProfileImageDtoToEntity(it) }

    // PHOTO

    override suspend fun postPhoto(uuid: String, camera: String, fileName: String): BaseResponse<Boolean, BaseErrorResponse> {
        val bytes = photo(fileName) ?: return application.failure(BaseErrorResponse.EMPTY_FILE)
        return application.callApi({
            withContext(Dispatchers.IO) {
                apiService.postPhoto(uuid, camera.toRequestBody("text/plain".toMediaType()), filePart(fileName, bytes)).execute()
            }
        }) { true }
    }

    private suspend fun photo(fileName: String): ByteArray? = withContext(Dispatchers.IO) {
        File(SaveFilesHelper.getPhotoFilePath(application, fileName)).takeIf { it.exists() }?.readBytes()
    }

    private fun filePart(fileName: String, bytes: ByteArray) =
        MultipartBody.Part.createFormData("file", "$fileName.jpeg", bytes.toRequestBody("image/jpeg".toMediaType()))

    // USER CONFIG

    override suspend fun loadConfig(uuid: String): BaseResponse<UserConfig, BaseErrorResponse> =
        application.callApi({ apiService.getConfig(uuid) }) {
            val dbModel = mapper.mapUserConfigDtoToDbModel(it, uuid)
            dao.insertUserConfig(dbModel)
            mapper.mapUserConfigDbModelToEntity(dbModel)
        }

    /**
     * Sends the config with the install referrer the splash screen stored.
     */
    override suspend fun putUserConfig(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse> =
        application.callApi({
            val config = userConfig.copy(referrer = StoreAppConfigPreferences(application).referrer)
            apiService.putConfig(userConfig.uuid, mapper.mapUserConfigEntityToDto(config))
        }) {
            val dbModel = mapper.mapUserConfigDtoToDbModel(it, userConfig.uuid)
            dao.insertUserConfig(dbModel)
            mapper.mapUserConfigDbModelToEntity(dbModel)
        }

    override suspend fun putBattery(uuid: String, battery: Int): BaseResponse<UserConfig, BaseErrorResponse> =
        application.callApi({ apiService.putBattery(uuid, BatteryDto(battery)) }) {
            val dbModel = mapper.mapUserConfigDtoToDbModel(it, uuid)
            dao.insertUserConfig(dbModel)
            mapper.mapUserConfigDbModelToEntity(dbModel)
        }

    override suspend fun putLockState(uuid: String, lockState: LockState): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.putLockState(uuid, lockState) }) { it.success }

    override suspend fun putWipeState(uuid: String, wipeState: WipeState): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.putWipeState(uuid, wipeState) }) { it.success }

    override suspend fun putSirenState(uuid: String, sirenState: SirenState): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.putSirenState(uuid, sirenState) }) { it.success }

    override suspend fun getUserSocialNetworks(uuid: String): BaseResponse<List<UserSocialNetwork>, BaseErrorResponse> =
        application.callApi({ apiService.getUserSocialNetworks(uuid) }) { mapper.mapUserSocialNetworksListDtoToListEntity(it) }

    override suspend fun postGoogleAuth(uuid: String, token: String): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postGoogleAuth(uuid, ESocialNetworkType.GOOGLE.type, token) }) { it.success }

    override suspend fun saveUserConfig(userConfig: UserConfig): Boolean = local {
        dao.insertUserConfig(mapper.mapUserConfigToDbModel(userConfig))
    }

    override suspend fun deleteUserConfigs(): Boolean = local { dao.deleteConfigs() }

    override suspend fun deleteUserAccount(): Boolean = local { dao.deleteUserAccount() }

    override fun getUserConfig(uuid: String): Flow<List<UserConfig>> =
        dao.getUserConfig(uuid).map { list -> list.map { mapper.mapUserConfigDbModelToEntity(it) } }

    /**
     * True once the default alert layers were set up; never set fails with EMPTY_LIST.
     */
    override suspend fun getAlertCheck(): BaseResponse<Boolean, BaseErrorResponse> =
        dao.getAlertCheck()?.let { BaseResponse.Success(it) } ?: application.failure(BaseErrorResponse.EMPTY_LIST)

    override fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfig>> =
        dao.getUserConfigLiveData(uuid).map { list -> list.map { mapper.mapUserConfigDbModelToEntity(it) } }

    override suspend fun loadAppVersions(): BaseResponse<List<AppVersions>, BaseErrorResponse> =
        application.callApi({ apiService.postAppVersions(BuildConfig.VERSION_NAME) }) { mapper.mapAppVersionsListDtoToEntity(it) }

    override suspend fun loadAppVersionsUuid(uuid: String): BaseResponse<List<AppVersions>, BaseErrorResponse> =
        application.callApi({ apiService.postAppVersionsUuid(uuid, BuildConfig.VERSION_NAME) }) {
            mapper.mapAppVersionsListDtoToEntity(it)
        }

    override suspend fun getVpnDns(): BaseResponse<List<VpnDns>, BaseErrorResponse> =
        application.callApiWithUuid(dao, { apiService.getVpnDns(it) }) { mapper.mapVpnDnsListDtoToEntity(it) }

}
