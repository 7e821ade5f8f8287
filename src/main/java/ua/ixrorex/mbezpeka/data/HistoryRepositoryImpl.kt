/*
 * Fetches history collections from the remote API, using a UUID read from the local database, and
 * wraps every outcome in a BaseResponse. Both methods follow the same path. They read the UUID and
 * fail early with UUID_ERROR if it is null or empty. Then they call the API and map a non-null
 * body through HistoryMapper into Success. Null bodies, non-2xx replies and thrown exceptions each
 * become a Failure built by BaseErrorBuilder with the application context.
 */
package ua.ixrorex.mbezpeka.data

import android.app.Application
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.mapper.HistoryMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.HistoryRepository
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.response.BaseErrorBuilder
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class HistoryRepositoryImpl(
    private val application: Application
) : HistoryRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService

    /**
     * The date string is passed to the API unchanged, and its format is not checked here.
     */
    override suspend fun getHistoryByDate(
        userId: Int,
        date: String
    ): BaseResponse<HistoryCollection, BaseErrorResponse> {
        // The UUID is read outside the try block. A DAO exception here therefore reaches the
        // caller directly instead of becoming a Failure.
        val uuid = dao.getUuid()
        if (uuid.isNullOrEmpty()) {
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
        try {
            val response = apiService.getHistoryByDate(uuid, userId, date)
            // isSuccessful covers 2xx codes. A 2xx reply without a body, such as 204, gives a null
            // body() and lands in RESPONSE_NULL.
            return if (response.isSuccessful) {
                val mapperData: BaseResponse<HistoryCollection, BaseErrorResponse> = response.body()?.let {
                    BaseResponse.Success(HistoryMapper.mapHistoryCollectionByDateDtoToEntity(it))
                } ?: run {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                }
                mapperData
            } else {
                // For a non-2xx reply, the builder gets the raw error body from the server rather
                // than a fixed error code.
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(
                        response.errorBody()
                    ).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            // Timeout and unknown-host are caught before the general Exception clause, which would
            // otherwise take them. They map to TIMEOUT and UNKNOWN_HOST.
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    BaseErrorResponse.TIMEOUT
                ).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: CancellationException) {
            // Cancellation must be rethrown ahead of the general Exception clause. Otherwise,
            // cancelling the coroutine would be reported as an ordinary Failure and would not
            // propagate to the caller.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            // Any other exception becomes a Failure titled with its message. A null message turns
            // into the literal text "null" through toString().
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                    .build()
            )
        }
    }

    /**
     * Same flow as getHistoryByDate. It differs only in the API call, which takes the record id,
     * and in the by-id mapper.
     */
    override suspend fun getHistoryById(id: Int): BaseResponse<HistoryCollection, BaseErrorResponse> {
        val uuid = dao.getUuid()
        if (uuid.isNullOrEmpty()) {
            // Without a UUID, no request is attempted, just as in getHistoryByDate.
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UUID_ERROR)
                    .build()
            )
        }
        try {
            val response = apiService.getHistoryById(uuid, id)
            return if (response.isSuccessful) {
                val mapperData: BaseResponse<HistoryCollection, BaseErrorResponse> = response.body()?.let {
                    BaseResponse.Success(HistoryMapper.mapHistoryCollectionByIdDtoToEntity(it))
                } ?: run {
                    BaseResponse.Failure(
                        BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.RESPONSE_NULL)
                            .build()
                    )
                }
                mapperData
            } else {
                // As in the by-date method, the error body of a non-2xx reply goes to the builder,
                // and a 2xx reply with no body becomes RESPONSE_NULL above.
                BaseResponse.Failure(
                    BaseErrorBuilder(application.applicationContext).responseBody(
                        response.errorBody()
                    ).build()
                )
            }
        } catch (e: SocketTimeoutException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(
                    BaseErrorResponse.TIMEOUT
                ).build()
            )
        } catch (e: UnknownHostException) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).code(BaseErrorResponse.UNKNOWN_HOST)
                    .build()
            )
        } catch (e: CancellationException) {
            // Rethrown for the same reason as in getHistoryByDate, so that cancellation is not
            // turned into a Failure.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return BaseResponse.Failure(
                BaseErrorBuilder(application.applicationContext).title(e.message.toString())
                    .build()
            )
        }
    }

}
