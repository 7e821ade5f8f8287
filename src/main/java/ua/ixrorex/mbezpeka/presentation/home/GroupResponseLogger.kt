/*
 * A singleton function object that logs the failure of a group response and ignores success.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.util.Log
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group

internal object GroupResponseLogger : Lambda<Unit>(1),
    (BaseResponse<Group, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<Group, BaseErrorResponse>) {
        // Only a Failure is logged, at debug level under the "HomeActivity" tag; any other
        // response does nothing.
        if (response is BaseResponse.Failure) {
            Log.d("HomeActivity", response.failure.toString())
        }
    }
}
