/*
 * Turns a server or client-side ErrorResponse into display-ready fields and an EError type that
 * tells callers how to present it. The init block copies the fields, picks the type from the code,
 * substitutes string resources for client-side and unlisted codes, then applies the dialog
 * fallback and the validation override, and finally builds a summary string. All properties have
 * private setters, so the result is fixed once constructed.
 */
package ua.ixrorex.mbezpeka.domain.response

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import ua.ixrorex.mbezpeka.R

class BaseErrorResponse(context: Context?, errorResponse: ErrorResponse) {

    var type: EError = EError.OTHER
        private set

    var title: String = ""
        private set

    var description: String = ""
        private set

    /**
     * Holds the same list instance as the source ErrorResponse, so later changes to that list show
     * through here.
     */
    var validation: List<ErrorResponse.Validation> = mutableListOf()
        private set

    /**
     * Single-line summary of the final code, type, texts and validation, built after every
     * adjustment.
     */
    var responseString: String = ""
        private set

    var code: Int = 0
        private set

    /**
     * The source's subject becomes title and its title becomes description; BaseErrorBuilder's
     * setters follow the same mapping.
     */
    init {
        title = errorResponse.subject
        description = errorResponse.title
        code = errorResponse.code
        validation = errorResponse.validation

        // Codes not listed keep type OTHER; for example code 0 from the builder's default falls to
        // else and gets the default title and description, replacing whatever text the server
        // sent.
        when (code) {
            ERR_GENERAL -> {
                type = EError.TOAST
            }
            ERR_VALIDATION, ERR_MNP, ERR_FT_INVITE_INVALID, ERR_FT_INVITE_ALREADY_USED, ERR_FT_INVITE_EXPIRED, ERR_FT_NO_OTHER_ADMINS,
            ERR_OMNICELL_QUOTA,
            ERR_OMNICELL_BAD_MSISDN,
            ERR_OMNICELL_NO_FUNDS,
            ERR_OMNICELL_INTERNAL_ERROR,
            ERR_OMNICELL_SERVICE_UNAVAILABLE,
            ERR_EMAIL_ALREADY_USED,
            ERR_FT_LIMIT_BELLS,
            ERR_FT_LIMIT_BELLS_UPGRADE_REQUIRED -> {
                type = EError.DIALOG
            }
            ERR_AUTH -> {
                type = EError.LOGOUT
            }
            ERR_TOO_MANY_REQUESTS -> {
                type = EError.DATA
            }
            ERR_BLACKLIST, ERR_BLOCKED_DEVICE, ERR_FT_NO_RIGHTS -> {
                type = EError.ACTION
            }
            ERR_FT_USER_ALREADY_JOINED, ERR_FT_NEWER_LOCATIONS_EXISTS -> {
                type = EError.SILENT
            }
            ERR_FT_ADMIN_REQUIRED -> {
                type = EError.ACTION
            }
            ERR_NO_FILE, ERR_NO_FILE_HASH, ERR_UPLOAD_FILE, ERR_BAD_CAMERA, ERR_NETWORK_ALREADY_LINKED,
            ERR_OMNICELL_BAD_LINE, ERR_SUBSCRIPTION -> {
                type = EError.TOAST
            }
            // Only the title is replaced here, so the description sent by the server or set
            // through the builder is kept.
            UUID_ERROR -> {
                type = EError.LOGOUT
                title = context?.getString(R.string.error_uuid).toString()
            }
            // RESPONSE_NULL, EMPTY_LIST and EMPTY_FILE keep type OTHER and replace both texts with
            // resource strings.
            RESPONSE_NULL -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_response).toString()
            }
            EMPTY_LIST -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_list_empty).toString()
            }
            EMPTY_FILE -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_file_empty).toString()
            }
            // Network failures become toasts with resource texts, overriding anything received.
            UNKNOWN_HOST -> {
                type = EError.TOAST
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_unknown_host).toString()
            }
            TIMEOUT -> {
                type = EError.TOAST
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_timeout).toString()
            }
            else -> {
                title = context?.getString(R.string.error_default_title).toString()
                description = context?.getString(R.string.error_default_description).toString()
            }
        }

        // Dialog errors fall back to the default texts when none were sent
        if (type == EError.DIALOG) {
            // Checked after the when, so texts that were sent win and only empty ones are filled;
            // codes like ERR_VALIDATION reach here with whatever the server sent.
            if (title.isEmpty()) {
                title = context?.getString(R.string.error_default_title).toString()
            }
            if (description.isEmpty()) {
                description = context?.getString(R.string.error_default_description).toString()
            }
        }

        // Runs last among type changes, so any non-empty validation list turns every type except
        // SILENT into VALIDATION, including LOGOUT and DIALOG; e.g. code 10001 with two field
        // errors ends as VALIDATION.
        if (validation.isNotEmpty() && type != EError.SILENT) {
            type = EError.VALIDATION
        }

        responseString = "code: $code, type: $type, title: $title, description: $description, validation: $validation"
    }

    /**
     * Presentation category for an error; value is a lowercase key used by fromString, while
     * parceling uses the constant name.
     */
    enum class EError(val value: String) : Parcelable {
        DIALOG("dialog"),
        TOAST("toast"),
        ACTION("action"),
        DATA("data"),
        SILENT("silent"),
        VALIDATION("validation"),
        LOGOUT("logout"),
        OTHER("other");

        companion object {
            private val mapByValue = EError.values().associateBy(EError::value)

            /**
             * Null or unmatched values map to OTHER instead of throwing, unlike valueOf.
             */
            fun fromString(value: String?): EError {
                return mapByValue[value] ?: OTHER
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<EError> {
                // Reads back the name written by writeToParcel, so the two must stay in step; an
                // unknown name makes valueOf throw.
                override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<EError>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }
    }

    /**
     * Server error codes in the 10000 range plus 11111, and client-side codes from 50000 up; the
     * public ones can be passed through the builder's code() to get local texts.
     */
    companion object {
        private const val ERR_GENERAL                              = 11111
        private const val ERR_VALIDATION                           = 10001
        private const val ERR_AUTH                                 = 10002
        private const val ERR_SUBSCRIPTION                         = 10003
        private const val ERR_NO_FILE                              = 10005
        private const val ERR_NO_FILE_HASH                         = 10006
        private const val ERR_UPLOAD_FILE                          = 10007
        private const val ERR_BLACKLIST                            = 10009
        private const val ERR_MNP                                  = 10010
        private const val ERR_TOO_MANY_REQUESTS                    = 10011
        private const val ERR_BLOCKED_DEVICE                       = 10014
        private const val ERR_BAD_CAMERA                           = 10015
        private const val ERR_FT_NO_RIGHTS                         = 10016
        const val ERR_FT_INVITE_INVALID                            = 10018
        const val ERR_FT_INVITE_ALREADY_USED                       = 10019
        const val ERR_FT_INVITE_EXPIRED                            = 10020
        private const val ERR_FT_USER_ALREADY_JOINED               = 10021
        private const val ERR_FT_NO_OTHER_ADMINS                   = 10022
        private const val ERR_FT_NEWER_LOCATIONS_EXISTS            = 10023
        private const val ERR_FT_ADMIN_REQUIRED                    = 10025
        private const val ERR_FT_LIMIT_BELLS                       = 10027
        private const val ERR_FT_LIMIT_BELLS_UPGRADE_REQUIRED      = 10028
        private const val ERR_EMAIL_ALREADY_USED                   = 10029
        private const val ERR_OMNICELL_INTERNAL_ERROR              = 10106
        private const val ERR_OMNICELL_SERVICE_UNAVAILABLE         = 10107
        private const val ERR_NETWORK_ALREADY_LINKED               = 10030

        private const val ERR_OMNICELL_QUOTA                       = 10101
        private const val ERR_OMNICELL_BAD_LINE                    = 10102
        private const val ERR_OMNICELL_NO_FUNDS                    = 10105
        private const val ERR_OMNICELL_BAD_MSISDN                  = 10104

        /**
         * EMPTY_CODE has no branch of its own, so it takes the else path with default texts.
         */
        const val EMPTY_CODE    = 0
        const val UUID_ERROR    = 50000
        const val RESPONSE_NULL = 50001
        const val EMPTY_LIST    = 50002
        const val EMPTY_FILE    = 50003
        const val UNKNOWN_HOST  = 50004
        const val TIMEOUT       = 50005
    }
}
