package ua.ixrorex.mbezpeka

import android.app.Activity
import android.app.LocaleManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.squareup.picasso.PicassoProvider
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ua.ixrorex.mbezpeka.data.database.MainDataBase

/**
 * The host's part for the start and the tests: Android's own work that Robolectric leaves to its caller.
 * It launches activities from the intents the app starts, and runs the main thread while the app's clock
 * moves on and the server answers.
 */
object Host {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * A fresh install: an empty database, and no view model factory or local broadcast manager that holds an
     * earlier test's App (process-wide singletons). The database is opened here for this test's app at once, so
     * that late work of an earlier test in this JVM can't open it in that test's files. Picasso's provider, which its
     * library's manifest adds and Android creates as the app starts, is created here too.
     */
    fun install() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
        MainDataBase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        app.deleteDatabase("radar_ft.db")
        MainDataBase.getDataBase(app)
    }

    /** The intent a tap on the launcher icon sends. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * Launches the screen; one that clears the task first closes this app's screens, as Android does. Like
     * Android 13+, it starts the screen in the app's own language (LocaleManager), which Robolectric only records.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
            screens.onEach { if (it.get().application === app && !it.get().isDestroyed) it.pause().stop().destroy() }.clear()
        val locales = app.getSystemService(LocaleManager::class.java).applicationLocales
        if (!locales.isEmpty) RuntimeEnvironment.setQualifiers("+b+" + locales[0].toLanguageTag().replace('-', '+'))
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
            .also { screens += it }.get()
    }

    /** Recreates the screen as Android does on a rotation; returns the new one. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(screen: T): T = screens.first { it.get() === screen }.recreate().get() as T

    /**
     * Runs the main thread until [done] holds or [seconds] of app time have passed; each 100 ms step of the
     * app's clock waits 50 ms of real time, so that the server's answers arrive.
     */
    fun runUntil(seconds: Int = 20, done: () -> Boolean): Boolean {
        repeat(seconds * 10) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        return done()
    }

    /** The next activity intent the app starts, within [seconds] of app time; the system's permission prompts aside. */
    fun nextIntent(seconds: Int = 20): Intent {
        var intent: Intent? = null
        runUntil(seconds) {
            intent = shadowOf(app).nextStartedActivity
            if (intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) intent = null
            intent != null
        }
        return intent ?: throw AssertionError("no screen was started")
    }

    /** The next start of [activity] within [seconds] of app time; the app's other starts before it are passed over. */
    fun nextStarted(activity: Class<*>, seconds: Int = 20): Intent {
        var started: Intent? = null
        runUntil(seconds) { started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }; started != null }
        return started ?: throw AssertionError("${activity.simpleName} was not started")
    }

    /** The next screen the app starts, launched as Android would. */
    fun <T : Activity> next(seconds: Int = 20): T = launch(nextIntent(seconds))
}
