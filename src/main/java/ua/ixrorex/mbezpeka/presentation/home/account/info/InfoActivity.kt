/*
 * Shows an information menu that routes each button to another screen, after logging a screen-view
 * event and setting up a back-arrow toolbar. Tips and FAQ start their activities directly. The
 * terms and privacy buttons pass a document address to openLink, which shows it in a
 * BottomSheetTermsDialog. The log button starts LoggerActivity with no tap gate and, unlike the
 * other buttons, sends no analytics event.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityInfoBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetTermsDialog
import ua.ixrorex.mbezpeka.presentation.home.account.info.faq.FaqActivity
import ua.ixrorex.mbezpeka.presentation.home.account.info.tips.TipsActivity
import ua.ixrorex.mbezpeka.presentation.home.account.logger.LoggerActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class InfoActivity: BaseActivity() {

    private val binding by lazy {
        ActivityInfoBinding.inflate(layoutInflater)
    }

    /**
     * The toolbar's navigation click comes here, so the back arrow simply finishes this activity.
     */
    private val toolBarClickListener: View.OnClickListener = View.OnClickListener {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_info")
        setToolbar()
        setListeners()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        // Removes the app bar shadow by setting zero elevation and no outline provider, as the
        // other account screens do.
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setListeners() {
        binding.apply {
            btnTips.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_tips")
                startActivity(Intent(this@InfoActivity, TipsActivity::class.java))
            }
            btnQuestion.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_faq")
                startActivity(Intent(this@InfoActivity, FaqActivity::class.java))
            }
            btnTerms.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_terms_off_use")
                openLink("https://www.operator.example/documents/License_Agreement.html")
            }
            btnPolicy.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@InfoActivity, "ft_btn_info_privacy_policy")
                openLink("https://www.operator.example/documents/Privacy_Policy.html")
            }
            btnLog.setOnClickListener {
                startActivity(LoggerActivity.newIntent(this@InfoActivity))
            }
        }
    }

    /**
     * The dialog is built from this activity and the address, then added to supportFragmentManager
     * under a fixed tag.
     */
    private fun openLink(link: String) {
        BottomSheetTermsDialog.newInstance(this, link)
            .show(supportFragmentManager, "ModalBottomSheet")
    }
}
