/*
 * Loads FAQ entries through FaqViewModel and shows them in a RecyclerView through FaqListAdapter.
 * onCreate builds the view model, prepares the toolbar and list, registers the faq observer, and
 * only then calls getFaq. The BaseResponse result either replaces the adapter list or raises an
 * error dialog. A LOGOUT failure goes to showErrorLogoutDialog; any other failure shows a retry
 * dialog whose OK calls getFaq again and whose Cancel closes the screen, so fetching can repeat
 * until it succeeds or the user cancels.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.info.faq

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityFaqBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class FaqActivity: BaseActivity() {

    /**
     * Assigned in onCreate before setObservers and getFaq run; touching it earlier, including from
     * dialogListener, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: FaqViewModel

    private val binding by lazy {
        ActivityFaqBinding.inflate(layoutInflater)
    }

    private val faqAdapter: FaqListAdapter = FaqListAdapter()

    private val toolBarClickListener: View.OnClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Shared by every retry dialog the observer builds: OK reissues the same request and Cancel
     * finishes the activity.
     */
    private var dialogListener: DialogYesNo.OnClickListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            viewModel.getFaq()
        }

        override fun onClickCancel() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_faq")
        viewModel = ViewModelProvider(this).get(FaqViewModel::class.java)
        setToolbar()
        setAdapter()
        setObservers()
        viewModel.getFaq()
    }

    override fun onDestroy() {
        // Clearing the store before super discards FaqViewModel on any destroy, configuration
        // changes included, so a recreated activity creates a new model and fetches the list
        // again.
        this.viewModelStore.clear()
        super.onDestroy()
    }

    private fun setToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        binding.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setAdapter() {
        binding.rvFaqList.apply {
            adapter = faqAdapter
            // Lets the pool keep up to 20 detached holders of view type 0 for reuse while
            // scrolling.
            recycledViewPool.setMaxRecycledViews(0, 20)
        }
    }

    private fun setObservers() {
        // Bound to this activity as lifecycle owner, so responses arrive only while it is at least
        // started, and the observer is removed on destroy.
        viewModel.faq.observe(this, Observer { response ->
            when (response) {
                is BaseResponse.Success -> faqAdapter.submitList(response.value)
                is BaseResponse.Failure -> {
                    // The failure type picks the dialog: LOGOUT goes to the base class handler,
                    // and every other type gets a retry prompt built from the failure's title and
                    // description.
                    when (response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(response.failure.title, response.failure.description)
                        }
                        else -> {
                            DialogYesNo.Builder(this@FaqActivity)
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
        })
    }
}
