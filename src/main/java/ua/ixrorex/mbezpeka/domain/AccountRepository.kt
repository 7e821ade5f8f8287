/*
 * Declares the account-side contract of the domain layer: profile, verification, invites, avatar
 * and photo uploads, per-user configuration, app versions and VPN DNS entries. Most operations are
 * suspend functions returning a BaseResponse whose second type argument is BaseErrorResponse, so
 * they must be called from a coroutine. A few return a plain Boolean or Unit and carry no error
 * payload. The non-suspend members return LiveData or Flow, which callers observe rather than
 * await. Many remote calls take a uuid string as their first argument.
 */
package ua.ixrorex.mbezpeka.domain

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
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
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.vpn.entity.VpnDns

interface AccountRepository {

    //ACCOUNT
    suspend fun putUserProfile(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * A one-shot suspend result, whereas getUserAccount returns a LiveData holding the same
     * UserAccount type that is observed over time.
     */
    suspend fun loadUserAccount(uuid: String): BaseResponse<UserAccount, BaseErrorResponse>
    /**
     * Takes only the isAlertCheck flag and reports a bare Boolean, so the caller gets no
     * BaseErrorResponse to inspect on failure.
     */
    suspend fun updateUserAccount(isAlertCheck: Boolean): Boolean
    /**
     * Not suspend: the LiveData is returned at once, and its observers are called on the main
     * thread as values arrive.
     */
    fun getUserAccount(): LiveData<UserAccount>
    suspend fun postUserEmail(uuid:String, userSocialNetwork: UserSocialNetwork): BaseResponse<UserSocialNetwork, BaseErrorResponse>
    suspend fun getUuid(): BaseResponse<String, BaseErrorResponse>
    suspend fun dropDataBase(): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun postSubscriptionChange(uuid: String, subscriptionId:Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun postSubscriptionActivate(uuid: String, subscriptionId:Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * The out projection lets an implementation return a BaseResponse over any List subtype;
     * callers can only read elements from it.
     */
    suspend fun getSubscriptions(): BaseResponse<out List<Subscription>, BaseErrorResponse>
    suspend fun getRolePermissionsList(): BaseResponse<out List<RolePermissions>, BaseErrorResponse>
    /**
     * Synchronous and keyed by an ERole value, unlike loadRolePermissions, which suspends and
     * yields only a Boolean.
     */
    fun getRolePermission(role: ERole): LiveData<RolePermissions>
    suspend fun loadRolePermissions(): BaseResponse<Boolean, BaseErrorResponse>

    //SOURCE (VERIFICATIONS + TIPS + FAQ)

    suspend fun postSmsVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Only the put variants of the SMS and call pairs take an activationCode and return a
     * Verification; the post variants take just the phone and return a Boolean.
     */
    suspend fun putSmsVerification(phone: String, activationCode: String): BaseResponse<Verification, BaseErrorResponse>
    suspend fun postCallVerification(phone: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putCallVerification(phone: String, activationCode: String): BaseResponse<Verification, BaseErrorResponse>

    suspend fun postUserEmailRequestVerify(uuid: String, userSocialNetworkId: Int): BaseResponse<UserSocialNetwork, BaseErrorResponse>
    /**
     * Same identifiers as the request call, plus the code string.
     */
    suspend fun postUserEmailVerify(uuid: String, userSocialNetworkId: Int, code: String): BaseResponse<UserSocialNetwork, BaseErrorResponse>

    suspend fun getTips(): BaseResponse<String, BaseErrorResponse>

    suspend fun getFaq(): BaseResponse<out List<Faq>, BaseErrorResponse>

    //INVITES

    suspend fun saveMyInvite(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Returns Unit, so unlike saveMyInvite the caller has no result value to check.
     */
    suspend fun deleteMyInvite(inviteCode: String)

    /**
     * A Flow is cold, so nothing is produced until it is collected.
     */
    fun getMyInviteList():Flow<List<MyInvite>>


    // AVATAR

    suspend fun postAvatar(uuid: String, fileName: String): BaseResponse<Avatar, BaseErrorResponse>
    suspend fun deleteAvatar(uuid: String): BaseResponse<Avatar, BaseErrorResponse>

    // PHOTO

    suspend fun postPhoto(uuid: String, camera: String, fileName: String): BaseResponse<Boolean, BaseErrorResponse>

    // USER CONFIG

    suspend fun loadConfig(uuid: String): BaseResponse<UserConfig, BaseErrorResponse>
    suspend fun putUserConfig(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse>
    /**
     * The battery level is passed as an Int, and the call returns the resulting UserConfig.
     */
    suspend fun putBattery(uuid: String, battery: Int): BaseResponse<UserConfig, BaseErrorResponse>
    suspend fun putLockState(uuid: String, lockState: LockState): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putWipeState(uuid: String, wipeState: WipeState): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun putSirenState(uuid: String, sirenState: SirenState): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getUserSocialNetworks(uuid: String): BaseResponse<out List<UserSocialNetwork>, BaseErrorResponse>
    suspend fun postGoogleAuth(uuid: String, token:String): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * These three report only a Boolean, with no error payload.
     */
    suspend fun saveUserConfig(userConfig: UserConfig): Boolean
    suspend fun deleteUserConfigs(): Boolean
    suspend fun deleteUserAccount(): Boolean
    /**
     * Flow and LiveData variants over the same List<UserConfig> keyed by uuid; the Flow suits
     * coroutine code and the LiveData suits lifecycle-aware observers.
     */
    fun getUserConfig(uuid: String): Flow<List<UserConfig>>
    suspend fun getAlertCheck(): BaseResponse<Boolean, BaseErrorResponse>
    fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfig>>
    suspend fun loadAppVersions(): BaseResponse<out List<AppVersions>, BaseErrorResponse>
    /**
     * Same return type as loadAppVersions, with an added uuid argument.
     */
    suspend fun loadAppVersionsUuid(uuid:String): BaseResponse<out List<AppVersions>, BaseErrorResponse>
    /**
     * Returns the domain VpnDns type, not the Gson VpnDnsDto.
     */
    suspend fun getVpnDns(): BaseResponse<out List<VpnDns>, BaseErrorResponse>
}
