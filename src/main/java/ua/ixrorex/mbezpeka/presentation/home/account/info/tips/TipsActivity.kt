package ua.ixrorex.mbezpeka.presentation.home.account.info.tips

import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityTipsBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo

/**
 * Shows the tips the server keeps for this phone's language and maker, as HTML text.
 */
class TipsActivity : BaseActivity() {

    private lateinit var viewModel: TipsViewModel

    private val binding by lazy {
        ActivityTipsBinding.inflate(layoutInflater)
    }

    private val dialogListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            viewModel.getTips()
        }

        override fun onClickCancel() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[TipsViewModel::class.java]
        binding.tvMainTitle.text = getString(R.string.info_tips)
        binding.iconArrow.setOnClickListener { finish() }
        setObservers()
        viewModel.getTips()
    }

    private fun setObservers() {
        viewModel.tips.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> binding.tvMainDescription.text =
                    HtmlCompat.fromHtml(response.value, HtmlCompat.FROM_HTML_MODE_LEGACY)

                is BaseResponse.Failure -> when (response.failure.type) {
                    BaseErrorResponse.EError.LOGOUT ->
                        showErrorLogoutDialog(response.failure.title, response.failure.description)

                    else -> DialogYesNo.Builder(this)
                        .image(R.drawable.im_error)
                        .title(response.failure.title)
                        .description(response.failure.description)
                        .buttonOk(getString(R.string.button_retry))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(dialogListener)
                        .show()
                }
            }
        }
    }
}
