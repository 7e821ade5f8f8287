package ua.ixrorex.mbezpeka.presentation.home.account

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.awt.image.BufferedImage
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServerRule
import stubs.server.Phone
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.data.LoggerRepositoryImpl
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.domain.logger.enums.ELoggerType
import ua.ixrorex.mbezpeka.domain.logger.usecases.InsertLoggerUseCase
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.home.account.contacts.ContactsActivity
import ua.ixrorex.mbezpeka.presentation.home.account.info.InfoActivity
import ua.ixrorex.mbezpeka.presentation.home.account.info.faq.FaqActivity
import ua.ixrorex.mbezpeka.presentation.home.account.info.tips.TipsActivity
import ua.ixrorex.mbezpeka.presentation.home.account.language.LanguageActivity
import ua.ixrorex.mbezpeka.presentation.home.account.logger.LoggerActivity
import ua.ixrorex.mbezpeka.presentation.home.account.plan.PlanActivity
import ua.ixrorex.mbezpeka.presentation.home.account.profile.ProfileActivity
import ua.ixrorex.mbezpeka.presentation.logout.LogoutActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.store.StoreDnsPreferences
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

/** Settings and the screens it opens, from Home as the start opens it, against the API server replacement. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app get() = Host.app
    private lateinit var me: Phone
    private val account get() = api.server.account(SignedIn.PHONE)!!

    @Before
    fun install() = Host.install()

    @After
    fun systemLanguage() {
        // the per-app language and the JVM's default outlive a test
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        Locale.setDefault(Locale.US)
    }

    /** A returning user opens the app from the launcher, the start opens Home, and Home opens Settings. */
    private fun openSettings(planId: Int = 2, setUp: () -> Unit = {}): SettingsActivity {
        me = api.phone(SignedIn.PHONE).also { it.uuid = SignedIn.signIn(api, planId) }
        me.call("PUT", "userProfile", me.form("firstName" to "Olena", "lastName" to "Koval"))
        setUp()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Host.launch<SplashActivity>(Host.launcherIntent())
        val home = Host.next<HomeActivity>()
        home.findViewById<View>(R.id.btn_settings).performClick()
        return Host.next<SettingsActivity>().also { s -> Host.runUntil { text(s, R.id.tv_name).isNotBlank() } }
    }

    /** Clicks [id] on a screen and opens the screen it starts, as the system would. */
    private fun <A : Activity> open(from: Activity, id: Int, cls: Class<A>): A {
        from.findViewById<View>(id).performClick()
        val intent = Host.nextIntent()
        assertEquals(cls.name, intent.component!!.className)
        return Host.launch(intent)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun sheet(activity: Activity, tag: String): View =
        ((activity as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    private fun picture() = MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", "avatar.jpeg", ByteArray(8).toRequestBody()).build()

    @Suppress("UNCHECKED_CAST")
    private fun <T> list(activity: Activity, id: Int) =
        (activity.findViewById<RecyclerView>(id).adapter as ListAdapter<T, *>).currentList

    @Test
    fun settingsShowTheAccountAndOpenThePersonalPage() {
        val settings = openSettings()
        assertEquals("Olena Koval", text(settings, R.id.tv_name))
        assertEquals("+38 (050) 111 22 33", text(settings, R.id.tv_phone))

        settings.findViewById<View>(R.id.btn_personal).performClick()
        val browser = Host.nextIntent()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https", browser.data!!.scheme)
    }

    @Test
    fun profileNameAndAvatarAreSavedOnTheServer() {
        val profile = open(openSettings(), R.id.btn_account, ProfileActivity::class.java)
        assertEquals("Olena", text(profile, R.id.et_name))

        // a picture from the gallery
        profile.findViewById<View>(R.id.btn_camera).performClick()
        idle()
        sheet(profile, "ModalBottomSheetImagePick").findViewById<View>(R.id.btn_gallery).performClick()
        val pick = shadowOf(profile).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = File(app.cacheDir, "gallery.png").apply {
            ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this)
        }
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        assertTrue(Host.runUntil { account.avatar != null })
        val galleryAvatar = account.avatar

        // a photo from the camera replaces it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        profile.findViewById<View>(R.id.btn_camera).performClick()
        idle()
        sheet(profile, "ModalBottomSheetImagePick").findViewById<View>(R.id.btn_camera).performClick()
        val camera = shadowOf(profile).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // the camera app writes the photo where the app's FileProvider uri points
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val dir = if (output.pathSegments[0] == "external_cache") app.externalCacheDir else app.cacheDir
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpeg", File(dir, output.lastPathSegment!!))
        shadowOf(profile).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        assertTrue(Host.runUntil { account.avatar != galleryAvatar && account.avatar != null })

        // the name
        profile.findViewById<TextView>(R.id.et_name).text = "Olha"
        profile.findViewById<TextView>(R.id.et_last_name).text = "Shevchenko"
        profile.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { profile.isFinishing })
        assertEquals("Olha", account.firstName)
        assertEquals("Shevchenko", account.lastName)
    }

    @Test
    fun profileAvatarIsRemovedAndAOneLetterNameIsRefused() {
        val profile = open(openSettings { me.call("POST", "userProfileImage", picture()) }, R.id.btn_account, ProfileActivity::class.java)

        profile.findViewById<View>(R.id.btn_camera).performClick()
        idle()
        sheet(profile, "ModalBottomSheetImagePick").findViewById<View>(R.id.btn_remove).performClick()
        assertTrue(Host.runUntil { account.avatar == null })

        profile.findViewById<TextView>(R.id.et_name).text = "O"
        profile.findViewById<View>(R.id.btn_done).performClick()
        idle()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.tv_error_name).visibility)
        assertFalse(profile.isFinishing)
        assertEquals("Olena", account.firstName)
    }

    @Test
    fun deviceIdIsCopied() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.btn_device_id).performClick()
        idle()
        val sheet = sheet(settings, "ModalBottomSheetDeviceId")
        assertEquals(account.esticker, sheet.findViewById<TextView>(R.id.tv_device_id).text.toString())

        sheet.findViewById<View>(R.id.btn_copy).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(account.esticker, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // turned while the sheet is open: the recreated sheet has neither the id nor the copy, so it closes
        settings.findViewById<View>(R.id.btn_device_id).performClick()
        idle()
        val turned = Host.recreate(settings)
        assertTrue(Host.runUntil(2) { turned.supportFragmentManager.findFragmentByTag("ModalBottomSheetDeviceId") == null })
    }

    @Test
    fun logOutLeavesNothingStoredAndReturnsToTheStart() {
        val settings = openSettings()
        StoreUserConfigPreferences(app).setLanguageDefault("en")
        StoreDnsPreferences(app).setDNS("127.0.0.1")

        settings.findViewById<View>(R.id.btn_log_out).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        val logout = Host.next<LogoutActivity>()
        val start = Host.nextIntent()
        assertTrue(logout.isFinishing)

        assertNull(runBlocking { MainDataBase.getDataBase(app).getDao().getUuid() })
        assertEquals("", StoreUserConfigPreferences(app).getLanguageDefault())
        assertEquals("", StoreDnsPreferences(app).getDNS())
        assertEquals(SplashActivity::class.java.name, start.component!!.className)
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    /** The app opened again from the launcher, as the start opens Home. */
    private fun reopenHome(): HomeActivity {
        Host.launch<SplashActivity>(Host.launcherIntent())
        return Host.next()
    }

    private fun peopleTab(home: HomeActivity) = home.findViewById<BottomNavigationView>(R.id.nav_bottom).menu.findItem(R.id.people).title

    @Test
    fun languageSwitchesTheAppLocale() {
        val language = open(openSettings(), R.id.btn_language, LanguageActivity::class.java)
        language.findViewById<View>(R.id.btn_en).performClick()
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("en", StoreUserConfigPreferences(app).getLanguageDefault())

        // from then on the app reads in English: Home's tabs, Settings' dialogs
        val home = reopenHome()
        assertEquals("People", peopleTab(home))
        home.findViewById<View>(R.id.btn_settings).performClick()
        val settings = Host.next<SettingsActivity>()
        settings.findViewById<View>(R.id.btn_log_out).performClick()
        val logOut = ShadowDialog.getLatestDialog()
        assertEquals("Log out of the account", logOut.findViewById<TextView>(R.id.tv_title).text.toString())
        logOut.dismiss()

        open(settings, R.id.btn_language, LanguageActivity::class.java).findViewById<View>(R.id.btn_uk).performClick()
        assertEquals("uk-UA", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals("Люди", peopleTab(reopenHome()))
    }

    @Test
    fun tipsAndFaqComeFromTheServerAndTheTermsOpenInASheet() {
        val info = open(openSettings(), R.id.btn_info, InfoActivity::class.java)
        info.findViewById<View>(R.id.btn_terms).performClick()
        idle()
        assertTrue(shadowOf(sheet(info, "ModalBottomSheet").findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("License_Agreement.html"))

        val tips = open(info, R.id.btn_tips, TipsActivity::class.java)
        assertTrue(Host.runUntil { text(tips, R.id.tv_main_description).isNotEmpty() })
        assertTrue(api.server.tips.getValue(Common.applicationLanguage).contains(text(tips, R.id.tv_main_description).lines().last { it.isNotBlank() }))

        val faq = open(info, R.id.btn_question, FaqActivity::class.java)
        assertTrue(Host.runUntil { list<Faq>(faq, R.id.rv_faq_list).isNotEmpty() })
        assertEquals(api.server.faq.getValue(Common.applicationLanguage).map { it["title"] }, list<Faq>(faq, R.id.rv_faq_list).map { it.title })
    }

    @Test
    fun supportActionsOpenTheirIntents() {
        val support = open(openSettings(), R.id.btn_contacts, ContactsActivity::class.java)
        support.findViewById<View>(R.id.btn_first_number).performClick()
        assertEquals(Intent.ACTION_DIAL, Host.nextIntent().action)
        support.findViewById<View>(R.id.btn_instagram).performClick()
        assertEquals("com.instagram.android", Host.nextIntent().`package`)
        support.findViewById<View>(R.id.btn_version).performClick()
        assertEquals(Uri.fromParts("package", app.packageName, null), Host.nextIntent().data)

        repeat(4) { support.findViewById<View>(R.id.btn_c).performClick() }
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == LoggerActivity::class.java.name })
        support.findViewById<View>(R.id.btn_c).performClick()
        assertEquals(LoggerActivity::class.java.name, Host.nextIntent().component!!.className)
    }

    @Test
    fun loggerListsTheDaysRecordsAndFiltersByTypeAndTime() {
        val yesterday = System.currentTimeMillis() - 24 * 3_600_000L
        val settings = openSettings {
            val insertLogger = InsertLoggerUseCase(LoggerRepositoryImpl(app))
            runBlocking {
                insertLogger(Logger(title = "walking", message = "start", type = ELoggerType.ACTIVITY_RECOGNITION))
                insertLogger(Logger(title = "fix", message = "50.45,30.52", type = ELoggerType.LOCATION))
                insertLogger(Logger(createdAt = yesterday, title = "still", message = "end", type = ELoggerType.ACTIVITY_RECOGNITION))
            }
        }
        val logger = open(open(settings, R.id.btn_info, InfoActivity::class.java), R.id.btn_log, LoggerActivity::class.java)
        // the last minutes of activity recognition
        assertTrue(Host.runUntil { list<Logger>(logger, R.id.rv_list).map { it.title } == listOf("walking") })

        // add the location records
        shadowOf(logger).clickMenuItem(R.id.type)
        val types = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(types.listView).performItemClick(ELoggerType.LOCATION.ordinal)
        types.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Host.runUntil { list<Logger>(logger, R.id.rv_list).map { it.title }.toSet() == setOf("walking", "fix") })

        // yesterday, the whole day
        shadowOf(logger).clickMenuItem(R.id.calendar)
        val day = Calendar.getInstance().apply { timeInMillis = yesterday }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(0, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(23, 59)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertTrue(Host.runUntil { list<Logger>(logger, R.id.rv_list).map { it.title } == listOf("still") })
    }

    @Test
    fun planShowsTheSubscriptionAndOpensTheTariff() {
        val plan = open(openSettings(planId = 2), R.id.btn_your_plan, PlanActivity::class.java)
        assertTrue(Host.runUntil { text(plan, R.id.tv_tariff_name).isNotEmpty() })
        assertEquals("Сімейний", text(plan, R.id.tv_tariff_name))
        assertEquals("60 грн", text(plan, R.id.tv_price))
        assertEquals(13, list<Any>(plan, R.id.rv_subscription_permissions).size)

        plan.findViewById<View>(R.id.btn_change).performClick()
        val tariff = Host.nextIntent()
        assertEquals(TariffActivity::class.java.name, tariff.component!!.className)
        assertEquals("OTHER", tariff.getStringExtra("EXTRA_FROM_PAGE"))
    }

    @Test
    fun topPlanOffersNoChangeAndFreemiumGoesStraightToTheTariff() {
        val settings = openSettings(planId = 3)
        val plan = open(settings, R.id.btn_your_plan, PlanActivity::class.java)
        assertTrue(Host.runUntil { text(plan, R.id.tv_tariff_name).isNotEmpty() })
        assertEquals(View.GONE, plan.findViewById<View>(R.id.btn_change).visibility)

        me.call("POST", "subscription/change", me.form("subscriptionId" to 1))
        assertEquals(TariffActivity::class.java.name, open(settings, R.id.btn_your_plan, TariffActivity::class.java).javaClass.name)
    }
}
