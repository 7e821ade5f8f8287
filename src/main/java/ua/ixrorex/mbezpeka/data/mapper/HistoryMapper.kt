/*
 * Turns history responses from the network into a HistoryCollection of trip summaries plus the
 * GeoJSON used to draw them. Both entry points share the same private helpers: the by-date
 * response supplies a list of routes, the by-id response a single route, and each geojson is
 * mapped feature by feature. Trip summaries get typed fields, a parsed motion type and LatLng
 * points, while feature properties and geometry are copied field for field.
 */
package ua.ixrorex.mbezpeka.data.mapper

import com.google.android.gms.maps.model.LatLng
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryByDateCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryByIdCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryDto
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryFeatureDto
import ua.ixrorex.mbezpeka.data.network.model.history.HistoryGeoJsonDto
import ua.ixrorex.mbezpeka.domain.history.entity.History
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryFeature
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryGeoJson
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryGeometry
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryProperties
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType

object HistoryMapper {

    fun mapHistoryCollectionByDateDtoToEntity(item: HistoryByDateCollectionDto): HistoryCollection{
        return HistoryCollection(
            historyList = mapHistoryDateDtoListToEntityList(item.routes),
            geoJson = mapHistoryGeoJsonDtoToEntity(item.geojson),
        )
    }

    /**
     * The single route is wrapped in a one-element list, so a by-id result has the same shape as a
     * by-date result with one route.
     */
    fun mapHistoryCollectionByIdDtoToEntity(item: HistoryByIdCollectionDto): HistoryCollection{
        return HistoryCollection(
            historyList = mapHistoryDateDtoListToEntityList(listOf(item.route)),
            geoJson = mapHistoryGeoJsonDtoToEntity(item.geojson),
        )
    }

    private fun mapHistoryGeoJsonDtoToEntity(item: HistoryGeoJsonDto):HistoryGeoJson{
        return HistoryGeoJson(
            type =  item.type,
            features = mapHistoryFeatureDtoListToEntityList(item.features),
        )
    }

    private fun mapHistoryDateDtoListToEntityList(list: List<HistoryDto>): List<History>{
        val result = mutableListOf<History>()

        list.forEach {
            result.add(mapHistoryDateDtoToEntity(it))
        }

        return result
    }

    /**
     * Start and end points are built from separate lat/lng fields. Google Maps LatLng clamps
     * latitude to -90..90 and wraps longitude into -180..180, so out-of-range input is altered,
     * not rejected. Null timestamps become empty strings.
     */
    private fun mapHistoryDateDtoToEntity(item: HistoryDto): History{
        return History(
            id =  item.id,
            motionType = EMotionType.fromString(item.motionType),
            startPont = LatLng(item.startLat, item.startLng),
            endPoint = LatLng(item.endLat, item.endLng),
            startAt = item.startAt.orEmpty(),
            endAt = item.endAt.orEmpty(),
            duration = item.duration,
            distance = item.distance,
            isOutdatedApp = item.isOutdatedApp,
            isAppExist = item.isAppExist,
        )
    }

    /**
     * Gives one HistoryFeature per DTO feature in the same order, so feature positions line up
     * with the response.
     */
    private fun mapHistoryFeatureDtoListToEntityList(list: List<HistoryFeatureDto>): List<HistoryFeature>{
        val result = mutableListOf<HistoryFeature>()

        list.forEach {
            result.add(mapHistoryFeatureDtoToEntity(it))
        }

        return result
    }

    private fun mapHistoryFeatureDtoToEntity(item: HistoryFeatureDto): HistoryFeature{
        return HistoryFeature(
            type = item.type,
            properties =  HistoryProperties(
                id = item.properties.id,
                motionType = item.properties.motionType,
                startAt = item.properties.startAt,
                endAt =  item.properties.endAt,
                duration = item.properties.duration,
                distance = item.properties.distance,
                isIncomplete =  item.properties.isIncomplete,
                isOutdatedApp =  item.properties.isOutdatedApp,
                isAppExist =  item.properties.isAppExist,
                hasAlerts =  item.properties.hasAlerts,
                isDetailed = item.properties.isDetailed,
            ),
            geometry =  HistoryGeometry(
                type =  item.geometry.type,
                coordinates = item.geometry.coordinates,
            ),
        )
    }

}
