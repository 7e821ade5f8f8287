/*
 * Gson-mapped, Serializable server error payload with a code, two texts and a list of per-field
 * validation errors.
 */
package ua.ixrorex.mbezpeka.domain.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ErrorResponse : Serializable {

    @Expose
    @SerializedName("code")
    var code: Int = 0

    @Expose
    @SerializedName("title")
    var title: String = ""

    @Expose
    @SerializedName("subject")
    var subject: String = ""

    /**
     * Starts empty rather than null, so callers can use isNotEmpty and addAll on it directly.
     */
    @Expose
    @SerializedName("validation")
    var validation: MutableList<Validation> = mutableListOf()

    /**
     * One field-level error; either part may be null.
     */
    class Validation(

        @Expose
        @SerializedName("field")
        val field: String? = null,

        @Expose
        @SerializedName("error")
        val error: String? = null
    )
}
