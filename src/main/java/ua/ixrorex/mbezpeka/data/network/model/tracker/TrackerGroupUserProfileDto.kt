/*
 * Carries a tracker group member's profile as Gson reads it from JSON: contact details, avatar
 * data, battery level, a presence object and a list of TrackerLocationDto fixes, plus flags for
 * GPS and motion-type support. Gson fills the nested presence and location objects recursively
 * through the same @SerializedName key mapping.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupUserProfileDto(@Expose
                                      @SerializedName("id")
                                      var id: Int,

                                      @Expose
                                      @SerializedName("firstName")
                                      var firstName: String? = null,

                                      @Expose
                                      @SerializedName("lastName")
                                      var lastName: String? = null,

                                      @Expose
                                      @SerializedName("msisdn")
                                      var msisdn: String? = null,

                                      @Expose
                                      @SerializedName("additionalPhone")
                                      var additionalPhone: String? = null,

                                      @Expose
                                      @SerializedName("email")
                                      var email: String? = null,

                                      @Expose
                                      @SerializedName("avatar")
                                      var avatar: String? = null,

                                      @Expose
                                      @SerializedName("avatarHash")
                                      var avatarHash: String? = null,

                                      @Expose
                                      @SerializedName("battery")
                                      var battery: Int = 0,

                                      @Expose
                                      @SerializedName("presence")
                                      var presence: TrackerUserPresenceDto,

                                      @Expose
                                      @SerializedName("locations")
                                      var locations: List<TrackerLocationDto>,

                                      @Expose
                                      @SerializedName("hasGps")
                                      var hasGps: Boolean = false,

                                      @Expose
                                      @SerializedName("hasMotionTypes")
                                      var hasMotionTypes: Boolean = false,

                                      @Expose
                                      @SerializedName("color")
                                      var color: String? = null)
