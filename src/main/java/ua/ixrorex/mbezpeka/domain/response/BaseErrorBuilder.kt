/*
 * Collects error details into one mutable ErrorResponse, from a JSON body and from setters, then
 * hands it to BaseErrorResponse for classification; later calls overwrite earlier fields.
 */
package ua.ixrorex.mbezpeka.domain.response

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.ResponseBody

class BaseErrorBuilder(private val context: Context?) {

    private var errorResponse = ErrorResponse()

    /**
     * A null body or a JsonParseException changes nothing; validation entries are appended, so
     * repeated calls accumulate them.
     */
    fun responseBody(responseBody: ResponseBody?) = apply {
        val response = try {
            responseBody?.let { Gson().fromJson(it.charStream(), ErrorResponse::class.java) }
        } catch (e: JsonParseException) {
            null
        }
        if (response != null) {
            errorResponse.title = response.title
            errorResponse.subject = response.subject
            errorResponse.code = response.code
            if (response.validation.isNotEmpty()) {
                errorResponse.validation.addAll(response.validation)
            }
        }
    }

    /**
     * Stored in subject because BaseErrorResponse shows subject as its title; description()
     * likewise fills title.
     */
    fun title(title: String?) = apply {
        errorResponse.subject = title ?: ""
    }

    fun description(description: String?) = apply {
        errorResponse.title = description ?: ""
    }

    fun code(code: Int?) = apply {
        errorResponse.code = code ?: 0
    }

    fun build() = BaseErrorResponse(context, errorResponse)
}
