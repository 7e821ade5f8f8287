package ua.ixrorex.mbezpeka.presentation.logout

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.databinding.ActivityLogoutBinding

/**
 * Signs the account out of this phone: stops the app's services, wipes what the account stored and
 * starts the app again from its launcher screen, closing every other screen. It is not a
 * BaseActivity, because BaseActivity's logout dialog is what opens it.
 */
@Suppress("DEPRECATION")
class LogoutActivity : AppCompatActivity() {

    private val binding by lazy { ActivityLogoutBinding.inflate(layoutInflater) }

    private lateinit var viewModel: LogoutViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[LogoutViewModel::class.java]
        stopServices()
        viewModel.isLogout.observe(this) {
            startActivity(
                packageManager.getLaunchIntentForPackage(packageName)!!
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            finish()
        }
        viewModel.logout()
    }

    // Tracking, siren and VPN: every service of this app that may be running.
    private fun stopServices() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES).services
            ?.filter { it.name.startsWith(packageName) }
            ?.forEach { stopService(Intent().setClassName(this, it.name)) }
    }
}
