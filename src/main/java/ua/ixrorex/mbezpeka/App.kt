/*
 * Sets up process-wide services once, when the application process starts. It forces light mode,
 * stores the application context, starts Firebase, and then starts the analytics,
 * session-recording, Places and Maps SDKs. The messaging token and the remote-config test value
 * are fetched asynchronously and written into companion fields from their listeners. Until those
 * tasks succeed, readers of myToken and tariffTestValue see the defaults, an empty string and 0.
 */
package ua.ixrorex.mbezpeka

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.maps.MapsInitializer
import com.google.android.libraries.places.api.Places
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.smartlook.android.core.api.Smartlook
import java.util.Locale

class App : Application() {

    companion object {
        private const val TAG = "App"
        const val TAG_TOKEN = "TOKEN"
        /**
         * Set once in onCreate; reading it before the Application has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
            private set
        var tariffTestValue: Int = 0
            private set
        var myToken: String = ""
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        appContext = applicationContext

        // Firebase's own start-up provider does not run in every host, so the default app is made
        // here from the settings in res/values before the first Firebase call.
        FirebaseApp.initializeApp(this)

        // The token arrives later on this listener; if the task fails, myToken keeps its earlier
        // value.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (!it.isSuccessful) return@addOnCompleteListener
            val token = it.result
            if (token != null) {
                myToken = token
            }
            Log.d(TAG_TOKEN, token)
        }

        Firebase.remoteConfig.apply {
            setDefaultsAsync(R.xml.remote_config_defaults)

            val settings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            }
            setConfigSettingsAsync(settings)

            fetchAndActivate()
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        // The remote value is read as a double and truncated toward zero, so 2.9
                        // becomes 2 and -1.5 becomes -1; if the task fails, the field keeps its
                        // earlier value.
                        tariffTestValue = getValue("new_tariff_test").asDouble().toInt()
                    }
                }
                .addOnFailureListener {
                    it.printStackTrace()
                }
        }

        val afDevKey = getString(R.string.appsflyer_dev_key)
        AppsFlyerLib.getInstance().init(
            afDevKey,
            null,
            applicationContext
        )
        AppsFlyerLib.getInstance().start(this)

        Smartlook.instance.apply {
            preferences.projectKey = getString(R.string.smart_look_key)
            start()
        }

        // The guard skips a second initialization if Places was already set up in this process.
        if (!Places.isInitialized()) {
            Places.initialize(
                applicationContext,
                getString(R.string.google_api_key),
                Locale.getDefault()
            )
        }

        // The callback receives the renderer that was actually chosen, and logs it.
        MapsInitializer.initialize(
            this,
            MapsInitializer.Renderer.LEGACY
        ) {
            Log.d(TAG, "$it")
        }
    }

}
