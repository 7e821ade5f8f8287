/*
 * Maps the tracker's own location and motion records across three forms: domain entity, database
 * row and request body for upload. Locations and motions are stored and read back field for field,
 * with motion enums saved as their string value and rebuilt with fromString. The request-body
 * mappers go one way only, from entities, and replace missing timestamps with empty strings. List
 * functions map item by item and keep input order.
 */
package ua.ixrorex.mbezpeka.data.mapper

import ua.ixrorex.mbezpeka.data.database.entity.TrackerMyLocationDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerMyMotionDbModel
import ua.ixrorex.mbezpeka.domain.services.entity.LocationBody
import ua.ixrorex.mbezpeka.domain.services.entity.MotionBody
import ua.ixrorex.mbezpeka.domain.tracker.entity.Motion
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionEventType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType

object ServiceMapper {
    fun mapMyLocationDbModelListToEntityList(list: List<TrackerMyLocationDbModel>): List<UserLocation> {
        val result = mutableListOf<UserLocation>()
        list.forEach {
            result.add(mapMyLocationDbModelToEntity(it))
        }
        return result
    }

    /**
     * This is the exact reverse of mapUserLocationToDbModel: each field is copied under the same
     * name and nothing is defaulted.
     */
    fun mapMyLocationDbModelToEntity(item: TrackerMyLocationDbModel): UserLocation {
        return UserLocation(
            id = item.id,
            accountId = item.accountId,
            userId = item.userId,
            lat = item.lat,
            lng = item.lng,
            accuracy = item.accuracy,
            createdAt = item.createdAt,
            takenAt = item.takenAt,
            speed = item.speed,
            altitude = item.altitude,
            direction = item.direction
        )
    }

    fun mapUserLocationToDbModel(item: UserLocation): TrackerMyLocationDbModel {
        return TrackerMyLocationDbModel(
            id = item.id,
            accountId = item.accountId,
            userId = item.userId,
            lat = item.lat,
            lng = item.lng,
            accuracy = item.accuracy,
            createdAt = item.createdAt,
            takenAt = item.takenAt,
            speed = item.speed,
            altitude = item.altitude,
            direction = item.direction
        )
    }

    fun mapUserLocationListToDtoList(list: List<UserLocation>): List<LocationBody> {
        val result = mutableListOf<LocationBody>()

        list.forEach {
            result.add(mapUserLocationToDto(it))
        }

        return result
    }

    private fun mapUserLocationToDto(item: UserLocation): LocationBody {
        // A null createdAt or takenAt is sent as an empty string, and additionalInfo is always
        // empty, so these text fields are never null in the body.
        return LocationBody(
            id = item.id,
            lat = item.lat,
            lng = item.lng,
            accuracy = item.accuracy,
            createdAt = item.createdAt.orEmpty(),
            takenAt = item.takenAt.orEmpty(),
            additionalInfo = "",
            speed = item.speed,
            altitude = item.altitude,
            direction = item.direction,
        )
    }

    fun mapMyMotionToDbModel(item: Motion): TrackerMyMotionDbModel{
        // Enums are stored by their value string; mapMyMotionDbModelToEntity turns them back with
        // fromString, so both sides must agree on the same strings.
        return TrackerMyMotionDbModel(
            id =  item.id,
            userId =  item.userId,
            startAt =  item.startAt,
            type =  item.motionType.value,
            eventType =  item.eventType.value,
            probability =  item.probability,
        )
    }

    fun mapMyMotionDbModelListToEntityList(list: List<TrackerMyMotionDbModel>): List<Motion>{
        val result = mutableListOf<Motion>()

        list.forEach {
            result.add(mapMyMotionDbModelToEntity(it))
        }

        return result
    }

    fun mapMyMotionDbModelToEntity(item: TrackerMyMotionDbModel): Motion{
        return Motion(
            id =  item.id,
            userId =  item.userId,
            startAt =  item.startAt,
            motionType =  EMotionType.fromString(item.type),
            eventType =  EMotionEventType.fromString(item.eventType),
            probability =  item.probability,
        )
    }

    /**
     * Gives one body per motion in input order; an empty list gives an empty upload list.
     */
    fun mapUserMotionListToDtoList(list: List<Motion>): List<MotionBody> {
        val result = mutableListOf<MotionBody>()

        list.forEach {
            result.add(mapUserMotionToDto(it))
        }

        return result
    }

    private fun mapUserMotionToDto(item: Motion): MotionBody {
        // The motion's startAt becomes the body's createdAt, or an empty string if null, and
        // probability is sent as eventConfidence; motion type and event type go as their value
        // strings.
        return MotionBody(
            id = item.id,
            createdAt = item.startAt.orEmpty(),
            motion = item.motionType.value,
            eventType = item.eventType.value,
            eventConfidence = item.probability,
        )
    }
}
