/*
 * Declares a single suspend call returning a BaseResponse over a list of AirAlert, with
 * BaseErrorResponse errors.
 */
package ua.ixrorex.mbezpeka.domain

import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

interface AlertRepository {

    suspend fun loadAirAlertList(): BaseResponse<out List<AirAlert>, BaseErrorResponse>
}
