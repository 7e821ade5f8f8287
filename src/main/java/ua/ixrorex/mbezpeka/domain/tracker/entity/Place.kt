/*
 * Place record with coordinates, radius, EPlaceType icon and flags, mostly mutable so callers can
 * edit it in place.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType

/**
 * isSelected defaults to false and counts in equals and hashCode, so toggling it changes equality.
 */
@Parcelize
data class Place(
    var id: Int,
    val groupId: Int,
    var name: String,
    var lat: Double,
    var lng: Double,
    var radius: Int,
    var createdAt: String,
    var isDangerous: Boolean,
    var icon: EPlaceType,
    var address: String,
    var isOwn: Boolean,
    var isBell: Boolean,
    var isSelected: Boolean = false
) : Parcelable
