/*
 * Describes one location fix as Gson reads it from JSON: coordinates, accuracy, speed, altitude
 * and direction, along with the created and taken times.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * createdAt, takenAt and dataJson are kept as plain strings and are not mapped into objects, so
 * callers must parse them. As in the profile class, there is no no-arg constructor because of the
 * non-default fields. As a result, an absent numeric key, such as a missing speed, comes back as 0
 * rather than raising an error.
 */
data class TrackerLocationDto(@Expose
                              @SerializedName("id")
                              var id: Int,

                              @Expose
                              @SerializedName("lat")
                              var lat: Double,

                              @Expose
                              @SerializedName("lng")
                              var lng: Double,

                              @Expose
                              @SerializedName("accuracy")
                              var accuracy: Float,

                              @Expose
                              @SerializedName("createdAt")
                              var createdAt: String? = null,

                              @Expose
                              @SerializedName("takenAt")
                              var takenAt: String? = null,

                              @Expose
                              @SerializedName("dataJson")
                              var dataJson: String? = null,

                              @Expose
                              @SerializedName("speed")
                              var speed: Int,

                              @Expose
                              @SerializedName("altitude")
                              var altitude: Int,

                              @Expose
                              @SerializedName("direction")
                              var direction: Int)
