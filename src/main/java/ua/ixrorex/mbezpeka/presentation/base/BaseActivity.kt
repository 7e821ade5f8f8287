package ua.ixrorex.mbezpeka.presentation.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.logout.LogoutActivity
import ua.ixrorex.mbezpeka.utils.ActivityHelper

/**
 * Common parent of the app's screens: shows a server error the way its type asks for (dialog,
 * toast, logout dialog or nothing), positive snackbars and long toasts.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseObservers()
    }

    /**
     * Screens that need observers of their own before their content is set override this.
     */
    open fun setBaseObservers() {
        //NOP
    }

    fun showError(error: BaseErrorResponse) {
        when (error.type) {
            BaseErrorResponse.EError.SILENT -> {}
            BaseErrorResponse.EError.TOAST -> toastLong(error.description)
            BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(error.title, error.description)
            BaseErrorResponse.EError.VALIDATION -> {
                // The first validation entry with a text replaces the description.
                val validationError = error.validation.firstOrNull { !it.error.isNullOrEmpty() }?.error
                showErrorDialog(error.title, if (validationError.isNullOrEmpty()) error.description else validationError)
            }
            else -> showErrorDialog(error.title, error.description)
        }
    }

    fun showErrorDialog(title: String, description: String) {
        DialogYes.Builder(this)
            .image(R.drawable.im_error)
            .title(title)
            .description(description)
            .buttonOk(getString(R.string.button_ok))
            .show()
    }

    /**
     * The session is no longer valid: OK wipes the local data and returns to the start.
     */
    fun showErrorLogoutDialog(title: String, description: String) {
        DialogYes.Builder(this)
            .image(R.drawable.im_logout)
            .title(title)
            .description(description)
            .buttonOk(getString(R.string.button_ok))
            .closeOnTouchOutside(false)
            .listener(object : DialogYes.OnClickListener {
                override fun onClickOk() {
                    ActivityHelper.openActivityCloseOthers(this@BaseActivity, LogoutActivity::class.java)
                }
            })
            .show()
    }

    fun showSnackPositive(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Common.SNACK_DURATION).show()
    }

    fun toastLong(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
