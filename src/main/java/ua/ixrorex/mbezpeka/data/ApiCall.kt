package ua.ixrorex.mbezpeka.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.domain.response.BaseErrorBuilder
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * One server call as HistoryRepositoryImpl makes it: a success with a body is mapped, a success
 * without one fails with RESPONSE_NULL, any other status takes its error from the server's error
 * body, and a timeout, an unknown host or any other exception become failures too.
 */
internal suspend fun <T, R> Application.callApi(
    request: suspend () -> Response<T>,
    map: suspend (T) -> R
): BaseResponse<R, BaseErrorResponse> {
    try {
        val response = request()
        return if (response.isSuccessful) {
            response.body()?.let { BaseResponse.Success(map(it)) }
                ?: failure(BaseErrorResponse.RESPONSE_NULL)
        } else {
            BaseResponse.Failure(BaseErrorBuilder(applicationContext).responseBody(response.errorBody()).build())
        }
    } catch (e: SocketTimeoutException) {
        e.printStackTrace()
        return failure(BaseErrorResponse.TIMEOUT)
    } catch (e: UnknownHostException) {
        e.printStackTrace()
        return failure(BaseErrorResponse.UNKNOWN_HOST)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        return BaseResponse.Failure(BaseErrorBuilder(applicationContext).title(e.message.toString()).build())
    }
}

/**
 * callApi for the calls that take the stored account's uuid; without one it fails with UUID_ERROR
 * before any request is sent.
 */
internal suspend fun <T, R> Application.callApiWithUuid(
    dao: MainDao,
    request: suspend (uuid: String) -> Response<T>,
    map: suspend (T) -> R
): BaseResponse<R, BaseErrorResponse> {
    val uuid = dao.getUuid()
    if (uuid.isNullOrEmpty()) return failure(BaseErrorResponse.UUID_ERROR)
    return callApi({ request(uuid) }, map)
}

internal fun <R> Application.failure(code: Int): BaseResponse<R, BaseErrorResponse> =
    BaseResponse.Failure(BaseErrorBuilder(applicationContext).code(code).build())

/**
 * A local write as LoggerRepositoryImpl makes it: an exception is printed and gives false.
 */
internal suspend fun local(block: suspend () -> Unit): Boolean = try {
    block()
    true
} catch (e: Exception) {
    e.printStackTrace()
    false
}

/**
 * A local write answered as a server call is: true, or a failure titled with the exception.
 */
internal suspend fun Application.localResponse(block: suspend () -> Unit): BaseResponse<Boolean, BaseErrorResponse> = try {
    block()
    BaseResponse.Success(true)
} catch (e: Exception) {
    e.printStackTrace()
    BaseResponse.Failure(BaseErrorBuilder(applicationContext).title(e.message.toString()).build())
}
