/*
 * Shows a screen that sends the user to the app's system settings to grant contacts access, and
 * moves on to AddContactsActivity once READ_CONTACTS is granted. onCreate inflates the binding and
 * wires the toolbar and the settings button. Each onResume, including the one that follows a
 * return from system settings, rechecks the permission while a progress bar is shown. If access is
 * granted, it starts AddContactsActivity and finishes, so back navigation skips this screen;
 * otherwise it hides the progress bar and leaves the button available.
 */
package ua.ixrorex.mbezpeka.presentation.home.sos.addcontats

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityAddContactsSettingsBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AddContactsSettingsActivity : BaseActivity() {

    private val binding by lazy { ActivityAddContactsSettingsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setToolbar()
        setListeners()
    }

    private fun setToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            // Zero elevation plus a null outline provider removes the app bar shadow.
            appbar.elevation = 0.0f
            appbar.outlineProvider = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    /**
     * The back arrow only closes this screen.
     */
    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    private fun setListeners() {
        binding.apply {
            btnSettings.setOnClickListener {
                // The analytics event is sent before settings open, so it is recorded even if the
                // user grants nothing.
                AnalyticsManager.sendScreenViewEvent(
                    this@AddContactsSettingsActivity,
                    "ft_btn_tap_to_settings_contacts"
                )
                ActivityHelper.openApplicationSettings(this@AddContactsSettingsActivity)
            }
        }
    }

    private fun checkContactsPermission(): Boolean {
        val res =
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_CONTACTS
            )
        // Any result other than PERMISSION_GRANTED, including a denial, counts as not granted.
        return res == PackageManager.PERMISSION_GRANTED
    }

    override fun onResume() {
        super.onResume()
        binding.progressBar.root.visibility = View.VISIBLE
        if (checkContactsPermission()) {
            startActivity(Intent(this, AddContactsActivity::class.java))
            // Finishing removes this screen from the back stack, so returning from
            // AddContactsActivity does not land here again.
            finish()
        } else
            binding.progressBar.root.visibility = View.GONE

    }

    companion object {
        private const val TAG = "AddContactsSettingsActivity"
    }
}
