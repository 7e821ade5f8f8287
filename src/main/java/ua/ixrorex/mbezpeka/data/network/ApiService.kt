/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, covering the user profile and
 * linked emails, phone verification by SMS or call, config and device state, air alerts and air
 * quality, subscriptions, location and motion upload, and tracker groups with their places, roles
 * and notifications. ApiFactory turns it into apiService, so every call goes through the shared
 * client and its header interceptor. Every method except postPhoto is a suspend function returning
 * Response, and postPhoto returns a Call. The Authorization value is passed in per call, not added
 * by an interceptor.
 */
package ua.ixrorex.mbezpeka.data.network

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ua.ixrorex.mbezpeka.data.network.model.ResultDto
import ua.ixrorex.mbezpeka.data.network.model.SuccessResultDto
import ua.ixrorex.mbezpeka.data.network.model.airquality.AirQualityAIQDto
import ua.ixrorex.mbezpeka.data.network.model.airquality.AirQualityDto
import ua.ixrorex.mbezpeka.data.network.model.alerts.AirAlertDto
import ua.ixrorex.mbezpeka.data.network.model.directory.FaqDto
import ua.ixrorex.mbezpeka.data.network.model.directory.SubscriptionDto
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryByDateCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryByIdCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.services.AppVersionsDto
import ua.ixrorex.mbezpeka.data.network.model.services.BatteryDto
import ua.ixrorex.mbezpeka.data.network.model.services.ConfigDto
import ua.ixrorex.mbezpeka.data.network.model.services.PhotoResultDto
import ua.ixrorex.mbezpeka.data.network.model.sos.SosDto
import ua.ixrorex.mbezpeka.data.network.model.synchronization.VerificationDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupInviteDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupNotificationsStatDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupPlaceDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupPlaceSettingsDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerLocationDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerMotionDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerNotificationsDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerRoleDto
import ua.ixrorex.mbezpeka.data.network.model.user.SocialNetworkDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserProfileDto
import ua.ixrorex.mbezpeka.data.network.model.user.UserProfileImageDto
import ua.ixrorex.mbezpeka.data.network.model.vpn.VpnDnsDto
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.domain.account.entity.SirenState
import ua.ixrorex.mbezpeka.domain.account.entity.WipeState
import ua.ixrorex.mbezpeka.domain.services.entity.LocationBody
import ua.ixrorex.mbezpeka.domain.services.entity.MotionBody
import ua.ixrorex.mbezpeka.domain.services.entity.NotificationIdsBody
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceRequest
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRole

/**
 * Paths have no leading slash, so Retrofit appends them to the version segment of BASE_URL; a
 * leading slash would resolve against the host root and drop that prefix. A suspend method
 * returning Response doesn't throw on a non-2xx status; it returns a Response whose isSuccessful
 * is false, while transport failures surface as IOException.
 */
interface ApiService {
    @GET("userProfile")
    suspend fun getUserProfile(
        @Header("Authorization") userUuid: String
    ): Response<UserProfileDto>

    @PUT("userProfile")
    @FormUrlEncoded
    suspend fun putUserProfile(
        @Header("Authorization") userUuid: String,
        @Field("firstName") firstName: String?,
        @Field("lastName") lastName: String?,
        @Field("additionalPhone") additionalPhone: String?
    ): Response<UserProfileDto>

    @GET("user/socialnetworks")
    suspend fun getUserSocialNetworks(
        @Header("Authorization") userUuid: String
    ): Response<List<SocialNetworkDto>>

    /**
     * The type value and the address go as two form fields, and the reply is a single
     * SocialNetworkDto rather than the whole list that getUserSocialNetworks returns.
     */
    @POST("user/email")
    @FormUrlEncoded
    suspend fun postUserEmail(
        @Header("Authorization") userUuid: String,
        @Field("type") type: String,
        @Field("email") email: String
    ): Response<SocialNetworkDto>

    // DELETE with a request body needs hasBody, plain @DELETE rejects @Body
    @HTTP(method = "DELETE", path = "user/email", hasBody = true)
    suspend fun deleteUserEmail(
        @Header("Authorization") userUuid: String,
        @Body socialNetworkDto: SocialNetworkDto
    ): Response<SocialNetworkDto>

    /**
     * Email verification takes two calls that share the Int connection id: this one sends only the
     * id, and postUserEmailVerify sends the id together with the hash.
     */
    @POST("user/email/verificationRequest")
    @FormUrlEncoded
    suspend fun postUserEmailVerificationRequest(
        @Header("Authorization") userUuid: String,
        @Field("id") connectionId: Int
    ): Response<SocialNetworkDto>

    @POST("user/email/verify")
    @FormUrlEncoded
    suspend fun postUserEmailVerify(
        @Header("Authorization") userUuid: String,
        @Field("id") connectionId: Int,
        @Field("hash") verifyHash: String
    ): Response<SocialNetworkDto>

    /**
     * Multipart upload of a single file part. X-Profile-Image-Hash may be null, and Retrofit omits
     * a header whose value is null, so such a request carries no hash header at all.
     */
    @Multipart
    @POST("userProfileImage")
    suspend fun postUserProfileImage(
        @Header("Authorization") userUuid: String,
        @Header("X-Profile-Image-Hash") hashValue: String?,
        @Part file: MultipartBody.Part
    ): Response<UserProfileImageDto>

    @DELETE("userProfileImage")
    suspend fun deleteUserProfileImage(
        @Header("Authorization") userUuid: String
    ): Response<UserProfileImageDto>

    /**
     * Both values travel as query parameters on a POST that has no body, and the reply is decoded
     * by Gson as a bare boolean. The length is typed as String, so the caller passes it already
     * converted to text.
     */
    @POST("smsVerification")
    suspend fun postSmsVerification(
        @Query("msisdn") msisdn: String,
        @Query("length") code_length: String
    ): Response<Boolean>

    /**
     * Confirms an SMS code by sending the same msisdn and the code as form fields. The reply is a
     * VerificationDto, not the boolean that the starting call returns.
     */
    @PUT("smsVerification")
    @FormUrlEncoded
    suspend fun putSmsVerification(
        @Field("msisdn") msisdn: String,
        @Field("activationCode") code: String
    ): Response<VerificationDto>

    /**
     * Call verification mirrors the SMS pair: this POST starts it with the msisdn as a query
     * parameter only, and putCallVerification confirms it with form fields.
     */
    @POST("callVerification")
    suspend fun postCallVerification(
        @Query("msisdn") msisdn: String
    ): Response<Boolean>

    @PUT("callVerification")
    @FormUrlEncoded
    suspend fun putCallVerification(
        @Field("msisdn") msisdn: String,
        @Field("activationCode") code: String
    ): Response<VerificationDto>

    /**
     * Has no Authorization parameter, so the request carries only the interceptor's device
     * headers. getSubscriptions, getFaq, getTips, getTrackerRoles and postAppVersions are sent the
     * same way.
     */
    @GET("air/alerts/v3")
    suspend fun getAirAlerts(): Response<List<AirAlertDto>>

    @GET("config")
    suspend fun getConfig(
        @Header("Authorization") userUuid: String
    ): Response<ConfigDto>

    @PUT("config")
    suspend fun putConfig(
        @Header("Authorization") userUuid: String,
        @Body configFull: ConfigDto
    ): Response<ConfigDto>

    /**
     * Uses the same PUT config path as putConfig, but Gson serializes a BatteryDto as the body
     * instead of a full ConfigDto. Both methods decode the reply as ConfigDto.
     */
    @PUT("config")
    suspend fun putBattery(
        @Header("Authorization") userUuid: String,
        @Body battery: BatteryDto
    ): Response<ConfigDto>

    @GET("faq")
    suspend fun getFaq(
        @Query("buildVersion") build_num: Int,
        @Query("apiVersion") api_version: Int,
        @Query("brand") brand: String,
        @Query("model") model: String
    ): Response<List<FaqDto>>

    @GET("subscriptions")
    suspend fun getSubscriptions(
    ): Response<List<SubscriptionDto>>

    /**
     * Activate and change send an identical single form field, subscriptionId, to two different
     * paths and decode the same SuccessResultDto. The caller chooses which path applies.
     */
    @FormUrlEncoded
    @POST("subscription/activate")
    suspend fun postSubscriptionActivate(
        @Header("Authorization") userUuid: String,
        @Field("subscriptionId") subscriptionId: Int
    ): Response<SuccessResultDto>

    @FormUrlEncoded
    @POST("subscription/change")
    suspend fun postSubscriptionChange(
        @Header("Authorization") userUuid: String,
        @Field("subscriptionId") subscriptionId: Int
    ): Response<SuccessResultDto>

    @FormUrlEncoded
    @POST("app/versions")
    suspend fun postAppVersions(
        @Field("buildNum") buildNum: String
    ): Response<List<AppVersionsDto>>

    /**
     * Sends the same form to the same path as postAppVersions but adds Authorization. They are
     * separate methods, so the caller decides whether the request names a user.
     */
    @FormUrlEncoded
    @POST("app/versions")
    suspend fun postAppVersionsUuid(
        @Header("Authorization") userUuid: String,
        @Field("buildNum") buildNum: String
    ): Response<List<AppVersionsDto>>

    /**
     * unitId is URL-encoded into the {id} segment, and refresh is sent as an Int query value.
     */
    @GET("air/quality/station/{id}")
    suspend fun getAirQuality(
        @Header("Authorization") userUuid: String,
        @Path("id") unitId: Int,
        @Query("refresh") refresh: Int
    ): Response<AirQualityDto>

    /**
     * Coordinates and radius are Strings, so Retrofit sends them exactly as the caller formatted
     * them; a locale that writes a decimal comma would put a comma into the query.
     */
    @GET("air/quality/stations")
    suspend fun getAirQualityAQI(
        @Header("Authorization") userUuid: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
        @Query("radius") radius: String
    ): Response<List<AirQualityAIQDto>>

    /**
     * Returns the raw ResponseBody and skips the Gson converter, so the caller reads the content
     * and must close the body to release the connection.
     */
    @GET("tips")
    suspend fun getTips(
        @Query("lang") lang: String,
        @Query("manufacturer") manufacturer: String
    ): Response<ResponseBody>

    /**
     * The lock, wipe and siren PUTs send domain entities straight through Gson as the JSON body.
     * Renaming a field in LockState, WipeState or SirenState therefore changes what the server
     * receives.
     */
    @PUT("lockState")
    suspend fun putLockState(
        @Header("Authorization") userUuid: String,
        @Body lockState: LockState
    ): Response<SuccessResultDto>

    @PUT("wipeState")
    suspend fun putWipeState(
        @Header("Authorization") userUuid: String,
        @Body wipeState: WipeState
    ): Response<SuccessResultDto>

    @PUT("sirenState")
    suspend fun putSirenState(
        @Header("Authorization") userUuid: String,
        @Body sirenState: SirenState
    ): Response<SuccessResultDto>

    @GET("vpn/dns")
    suspend fun getVpnDns(
        @Header("Authorization") userUuid: String
    ): Response<List<VpnDnsDto>>

    /**
     * postLocation and postCurrentLocation send identical form fields to different paths. dataJson
     * is JSON text carried as one form value, so it is URL-encoded as a string and not sent as a
     * nested object.
     */
    @FormUrlEncoded
    @POST("tracker/location")
    suspend fun postLocation(
        @Header("Authorization") userUuid: String,
        @Field("id") physicalDeviceId: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("accuracy") accuracy: Int,
        @Field("createdAt") createdAt: String,
        @Field("takenAt") takenAt: String,
        @Field("dataJson") dataJson: String
    ): Response<TrackerLocationDto>

    @FormUrlEncoded
    @POST("tracker/current_location")
    suspend fun postCurrentLocation(
        @Header("Authorization") userUuid: String,
        @Field("id") physicalDeviceId: Int,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("accuracy") accuracy: Int,
        @Field("createdAt") createdAt: String,
        @Field("takenAt") takenAt: String,
        @Field("dataJson") dataJson: String
    ): Response<TrackerLocationDto>

    /**
     * Sends one motion record as form fields, while postMotions sends many records as one JSON
     * array.
     */
    @FormUrlEncoded
    @POST("tracker/motion")
    suspend fun postMotion(
        @Header("Authorization") userUuid: String,
        @Field("id") physicalDeviceId: Int,
        @Field("startAt") startAt: String,
        @Field("motionType") motionType: String,
        @Field("probability") probability: Int
    ): Response<TrackerMotionDto>

    /**
     * The only method that is not a suspend function: it returns a Call, so nothing is sent until
     * the caller runs execute, which blocks the thread, or enqueue. The camera part takes its part
     * name from the annotation, while the file part supplies its own name and headers.
     */
    @Multipart
    @POST("photo")
    fun postPhoto(
        @Header("Authorization") userUuid: String,
        @Part("camera") photoCameraType: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<PhotoResultDto>

    /**
     * Retrofit URL-encodes path values, so a date string containing a slash would arrive as %2F
     * and not as an extra segment. The trailing slash after {date} stays in the final URL.
     */
    @GET("tracker/routes/{userId}/{date}/")
    suspend fun getHistoryByDate(
        @Header("Authorization") milUuid: String,
        @Path("userId") userId: Int,
        @Path("date") historyData: String
    ): Response<HistoryByDateCollectionDto>

    @GET("tracker/route/{id}")
    suspend fun getHistoryById(
        @Header("Authorization") milUuid: String,
        @Path("id") historyData: Int
    ): Response<HistoryByIdCollectionDto>

    @GET("tracker/roles")
    suspend fun getTrackerRoles(): Response<List<TrackerRoleDto>>

    /**
     * The whole list is serialized as a single JSON array body, so one request carries every entry
     * and an empty list is sent as [].
     */
    @POST("tracker/locations")
    suspend fun postLocations(
        @Header("Authorization") milUuid: String,
        @Body location: List<LocationBody>
    ): Response<List<TrackerLocationDto>>

    @POST("tracker/motions")
    suspend fun postMotions(
        @Header("Authorization") milUuid: String,
        @Body motion: List<MotionBody>
    ): Response<List<TrackerMotionDto>>

    @POST("tracker/group")
    @FormUrlEncoded
    suspend fun postTrackerGroup(
        @Header("Authorization") milUuid: String,
        @Field("name") trackerGroupName: String
    ): Response<TrackerGroupCollectionDto>

    /**
     * Joining sends the invite code as a form field. postTrackerGroupPreJoin sends the same field
     * to the preJoin path, and both decode a TrackerGroupCollectionDto.
     */
    @POST("tracker/group/join")
    @FormUrlEncoded
    suspend fun postTrackerGroupJoin(
        @Header("Authorization") milUuid: String,
        @Field("inviteCode") code: String
    ): Response<TrackerGroupCollectionDto>

    @GET("tracker/groups")
    suspend fun getTrackerGroups(
        @Header("Authorization") milUuid: String
    ): Response<TrackerGroupCollectionDto>

    @GET("tracker/group/{id}")
    suspend fun getTrackerGroup(
        @Header("Authorization") milUuid: String,
        @Path("id") groupId: Int
    ): Response<TrackerGroupCollectionDto>

    /**
     * A plain DELETE with no body, because the group id in the path is all it needs, unlike
     * deleteUserEmail. The reply is still decoded as a TrackerGroupCollectionDto.
     */
    @DELETE("tracker/group/{id}")
    suspend fun deleteTrackerGroup(
        @Header("Authorization") milUuid: String,
        @Path("id") groupId: Int
    ): Response<TrackerGroupCollectionDto>

    @PUT("tracker/group/{id}")
    @FormUrlEncoded
    suspend fun putTrackerGroup(
        @Header("Authorization") milUuid: String,
        @Path("id") groupId: Int,
        @Field("name") trackerGroupName: String
    ): Response<TrackerGroupCollectionDto>

    /**
     * The role goes as a string form field, and the reply is the invite object rather than the
     * group collection.
     */
    @POST("tracker/group/{groupId}/invite")
    @FormUrlEncoded
    suspend fun postTrackerGroupInvite(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Field("role") role: String
    ): Response<TrackerGroupInviteDto>

    /**
     * Creating and updating a place both send PlaceRequest as the JSON body. putTrackerGroupPlace
     * also puts the place id in a second path segment.
     */
    @POST("tracker/group/{groupId}/place")
    suspend fun postTrackerGroupPlace(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Body placeRequest: PlaceRequest
    ): Response<TrackerGroupPlaceDto>

    @PUT("tracker/group/{groupId}/leave")
    suspend fun putTrackerGroupLeave(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int
    ): Response<TrackerGroupCollectionDto>

    /**
     * The UserRole list is sent as one JSON array in a single PUT.
     */
    @PUT("tracker/group/{groupId}/roles")
    suspend fun putTrackerGroupRoles(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Body roles: List<UserRole>
    ): Response<TrackerGroupCollectionDto>

    @PUT("tracker/group/{groupId}/place/{id}")
    suspend fun putTrackerGroupPlace(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("id") placeId: Int,
        @Body placeRequest: PlaceRequest
    ): Response<TrackerGroupPlaceDto>

    /**
     * Settings for one place are written and read as a whole list. The PUT returns the same list
     * type that getTrackerGroupPlaceSettings returns.
     */
    @PUT("tracker/group/{groupId}/place/{id}/settings")
    suspend fun putTrackerGroupPlaceSettings(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("id") placeId: Int,
        @Body placeSettings: List<TrackerGroupPlaceSettingsDto>
    ): Response<List<TrackerGroupPlaceSettingsDto>>

    @GET("tracker/group/{groupId}/place/{id}/settings")
    suspend fun getTrackerGroupPlaceSettings(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("id") placeId: Int
    ): Response<List<TrackerGroupPlaceSettingsDto>>

    @DELETE("tracker/group/{groupId}/place/{id}")
    suspend fun deleteTrackerPlace(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("id") id: Int
    ): Response<TrackerGroupPlaceDto>

    @DELETE("tracker/group/{groupId}/user/{id}")
    suspend fun deleteTrackerUser(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("id") id: Int
    ): Response<TrackerGroupCollectionDto>

    @FormUrlEncoded
    @POST("tracker/group/preJoin")
    suspend fun postTrackerGroupPreJoin(
        @Header("Authorization") milUuid: String,
        @Field("inviteCode") code: String
    ): Response<TrackerGroupCollectionDto>

    @FormUrlEncoded
    @POST("tracker/group/{groupId}/role_request")
    suspend fun postTrackerRoleRequest(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Field("role") roleId: String
    ): Response<SuccessResultDto>

    @POST("sos/request")
    suspend fun postSosRequest(
        @Header("Authorization") milUuid: String
    ): Response<SosDto>

    /**
     * NotificationIdsBody is sent as JSON, while the seen/all variant needs only the group id and
     * no body.
     */
    @POST("tracker/group/{groupId}/notifications/seen")
    suspend fun sendTrackerGroupNotificationSeen(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Body notificationIds: NotificationIdsBody,
    ): Response<ResultDto>

    @POST("tracker/group/{groupId}/notifications/seen/all")
    suspend fun sendTrackerGroupNotificationSeenAll(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int
    ): Response<ResultDto>

    @DELETE("tracker/group/{groupId}/notification/delete/all")
    suspend fun deleteTrackerAllNotifications(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int
    ): Response<ResultDto>

    /**
     * Paging values are path segments, not query parameters, so limit and lastId must both be
     * supplied on every call; neither can be left out the way a null query value could.
     */
    @GET("tracker/group/{groupId}/notifications/data/{limit}/{lastId}")
    suspend fun getTrackerGroupNotifications(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("limit") limit: Int,
        @Path("lastId") lastId: Int
    ): Response<TrackerNotificationsDto>

    @GET("tracker/group/{groupId}/notifications/stat")
    suspend fun getTrackerGroupNotificationCount(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int
    ): Response<TrackerGroupNotificationsStatDto>

    /**
     * Both the group id and the target user id are in the path, and there is no body.
     * postTrackerLocationRequest needs only the group id.
     */
    @POST("tracker/group/{groupId}/user/{userId}/location_permission_request")
    suspend fun postTrackerLocationPermissionRequest(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int,
        @Path("userId") userId: Int
    ): Response<SuccessResultDto>

    @POST("tracker/group/{groupId}/location_request")
    suspend fun postTrackerLocationRequest(
        @Header("Authorization") milUuid: String,
        @Path("groupId") groupId: Int
    ): Response<SuccessResultDto>

    /**
     * The provider comes from the {network} path segment, not from the method name, so this one
     * method serves any network value passed in. The code is sent as a form field.
     */
    @POST("user/oauth/{network}/login")
    @FormUrlEncoded
    suspend fun postGoogleAuth(
        @Header("Authorization") milUuid: String,
        @Path("network") network: String,
        @Field("code") code: String
    ): Response<SuccessResultDto>
}
