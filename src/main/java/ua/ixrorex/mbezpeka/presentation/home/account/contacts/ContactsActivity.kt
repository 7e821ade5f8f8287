/*
 * Shows support contacts. It fills in the support phone and a version label, then wires buttons
 * that dial either support number, open two social profiles, open the app's system settings, or,
 * after repeated taps on a hidden control, start LoggerActivity. onCreate sets the content view
 * and logs a screen-view event, then runs setToolbar, setContent and setListeners in that order,
 * each reading views from the lazily inflated binding. The social buttons log their own event and
 * then try the dedicated app first, falling back to a plain view intent.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityContactsBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.home.account.logger.LoggerActivity
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.PhoneFormatterHelper

class ContactsActivity: BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later binding
     * read returns the same view tree.
     */
    private val binding by lazy {
        ActivityContactsBinding.inflate(layoutInflater)
    }

    /**
     * Tap counter for btnC; as a plain field it starts again at 0 whenever the activity instance
     * is recreated.
     */
    private var loggerClickCount = 0

    /**
     * The toolbar's navigation click comes here, so the back arrow simply finishes this activity.
     */
    private val toolBarClickListener: View.OnClickListener = View.OnClickListener {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_support")
        setToolbar()
        setContent()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // Zero elevation plus a null outline provider removes the app bar shadow.
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setContent() {
        binding.apply {
            tvFirstNumber.text = getString(R.string.support_phone)
            // The version text is a fixed literal passed as the format argument of
            // contacts_version, not read from the installed package.
            tvVersion.text = getString(R.string.contacts_version, "10.2.0241")
        }
    }

    private fun setListeners() {
        binding.apply {
            // Both phone buttons pass the raw string resource; any formatting and dialing is left
            // to PhoneFormatterHelper.openCallIntent.
            btnFirstNumber.setOnClickListener {
                val number = getString(R.string.support_phone)
                PhoneFormatterHelper.openCallIntent(this@ContactsActivity, number)
            }
            btnSecondNumber.setOnClickListener {
                val number = getString(R.string.support_phone_2)
                PhoneFormatterHelper.openCallIntent(this@ContactsActivity, number)
            }
            btnInstagram.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@ContactsActivity, "ft_btn_insta")
                openInstagram()
            }
            btnFacebook.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@ContactsActivity, "ft_btn_fb")
                openFacebook()
            }
            btnVersion.setOnClickListener {
                ActivityHelper.openApplicationSettings(this@ContactsActivity)
            }
            // Hidden entry: the logger opens on the fifth tap
            btnC.setOnClickListener {
                loggerClickCount += 1
                // Equality, not >=, means the logger starts on exactly the fifth tap; with no
                // reset, the sixth and later taps start nothing.
                if (loggerClickCount == 5) {
                    startActivity(LoggerActivity.newIntent(this@ContactsActivity))
                }
            }
        }
    }

    private fun openInstagram() {
        val uri = Uri.parse("http://instagram.com/_u/operator.official")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        // Restricting the intent to that app's package makes startActivity throw
        // ActivityNotFoundException when the app is not installed, and the catch then opens the
        // profile page with an unrestricted view intent.
        likeIng.setPackage("com.instagram.android")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/operator.official")))
        }
    }

    /**
     * Same two-step launch as openInstagram, except that the fallback reuses the same address
     * without the package restriction.
     */
    private fun openFacebook() {
        val uri = Uri.parse("http://facebook.com/operator")
        val likeIng = Intent(Intent.ACTION_VIEW, uri)
        likeIng.setPackage("com.facebook.katana")
        try {
            startActivity(likeIng)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://facebook.com/operator")))
        }
    }

    companion object {
        private const val TAG = "ContactsActivity"
    }
}
