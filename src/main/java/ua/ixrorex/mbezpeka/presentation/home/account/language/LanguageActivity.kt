/*
 * Shows a screen where the user picks Ukrainian or English for the app. onCreate inflates the lazy
 * binding, logs a screen view, creates the preferences store, and then sets up the toolbar, the
 * check icons and the two buttons in that order. Each button first moves the check icon, then
 * applies its locale tag through AppCompatDelegate and the JVM default Locale, and finally saves
 * the same tag in the preferences. The store has to exist before any click runs, because both
 * handlers use it.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.language

import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityLanguageBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class LanguageActivity : BaseActivity() {


    //================================================================================
    // Constants
    //================================================================================

    companion object {
        private const val TAG = "LanguageActivity"
    }

    //================================================================================
    // Universal vars with app, and system resources
    //================================================================================
    private lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    /**
     * The binding is created lazily, on its first use in setContentView, so every later access
     * gets the same views.
     */
    private val binding: ActivityLanguageBinding by lazy {
        ActivityLanguageBinding.inflate(layoutInflater)
    }

    //================================================================================
    // Lifecycle
    //================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent(this, "ft_language")

        // This has to be assigned before setListeners runs, because reading a lateinit property
        // that is still unset throws.
        storeUserConfigPreferences = StoreUserConfigPreferences(applicationContext)
        setToolbar()
        setContent()
        setListeners()
    }

    //================================================================================
    // Native Android
    //================================================================================

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)

        // Zero elevation plus a null outline provider removes the app bar's shadow.
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    //================================================================================
    // Actions
    //================================================================================

    private val toolBarClickListener: View.OnClickListener = View.OnClickListener {
        // The back arrow just closes this activity, with no result.
        finish()
    }

    private fun setContent() {
        // Any value other than exactly "en", including "uk-UA" or null, marks Ukrainian as
        // selected.
        if (Common.applicationLanguage == "en") {
            binding.ivEn.visibility = View.VISIBLE
            binding.ivUk.visibility = View.GONE
        } else {
            binding.ivEn.visibility = View.GONE
            binding.ivUk.visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        binding.btnUk.setOnClickListener {
            binding.ivEn.visibility = View.GONE
            binding.ivUk.visibility = View.VISIBLE
            setLocale("uk-UA")
            storeUserConfigPreferences.setLanguageDefault("uk-UA")
        }
        binding.btnEn.setOnClickListener {
            binding.ivEn.visibility = View.VISIBLE
            binding.ivUk.visibility = View.GONE
            setLocale("en")
            storeUserConfigPreferences.setLanguageDefault("en")
        }
    }

    private fun setLocale(langTag: String) {
        val localeListCompat: LocaleListCompat = LocaleListCompat.forLanguageTags(langTag)
        // AppCompat stores this per-app locale list and recreates running activities when it
        // differs from the current one.
        AppCompatDelegate.setApplicationLocales(localeListCompat)
        // For example, "uk-UA" yields language "uk" with country "UA", while "en" has no country.
        val locale = Locale.forLanguageTag(langTag)
        // Changing the JVM default affects later default-locale formatting, such as String.format
        // without a locale.
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        configuration.setLocales(LocaleList(locale))
    }

    override fun onDestroy() {
        // Before the base teardown, every ViewModel held by this activity's store gets onCleared,
        // on each destroy.
        viewModelStore.clear()
        super.onDestroy()
    }
}
