/*
 * Shows a layout hosting a navigation graph and reads two values from its launch intent: whether a
 * subscription is forced and which page opened it. newIntent is the matching builder for those
 * extras, and parseIntent keeps the defaults when an extra is absent. Legacy activity results are
 * passed on to the navigation fragments.
 */
package ua.ixrorex.mbezpeka.presentation.tariff.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import ua.ixrorex.mbezpeka.databinding.ActivityTariffBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity

class TariffActivity : BaseActivity() {
    private var isForceSubscription = false
    /**
     * Defaults to HOME when the intent carries no page.
     */
    private var fromPage = HOME
    private val binding by lazy { ActivityTariffBinding.inflate(layoutInflater) }

    companion object {
        const val HOME = "HOME"
        const val SECURITY = "SECURITY"
        const val CONFIRMATION = "EXTRA_FROM_PAGE"
        const val OTHER = "OTHER"
        private const val TAG = "TariffActivity"
        private const val EXTRA_FORCE_SUBSCRIPTION = "EXTRA_FORCE_SUBSCRIPTION"
        private const val EXTRA_FROM_PAGE = "EXTRA_FROM_PAGE"

        fun newIntent(context: Context, isForceSubscription: Boolean, fromPage: String): Intent {
            return Intent(context, TariffActivity::class.java).apply {
                putExtra(EXTRA_FORCE_SUBSCRIPTION, isForceSubscription)
                putExtra(EXTRA_FROM_PAGE, fromPage)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        parseIntent()
    }

    private fun parseIntent() {
        if (intent.hasExtra(EXTRA_FORCE_SUBSCRIPTION)) {
            isForceSubscription = intent.getBooleanExtra(EXTRA_FORCE_SUBSCRIPTION, false)
        }

        if (intent.hasExtra(EXTRA_FROM_PAGE)) {
            // If the extra exists but holds null, the page falls back to HOME.
            fromPage = intent.getStringExtra(EXTRA_FROM_PAGE) ?: HOME
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to all fragments in the NavHostFragment's child manager, so each one
        // sees it whichever fragment made the request.
        val fragments =
            binding.mainContainer.getFragment<NavHostFragment>().childFragmentManager.fragments
        fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
