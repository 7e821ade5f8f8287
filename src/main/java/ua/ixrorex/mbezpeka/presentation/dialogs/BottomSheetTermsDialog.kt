package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.ixrorex.mbezpeka.databinding.BottomsheetTermsLayoutBinding

/**
 * Bottom sheet showing a document page (terms, privacy policy) in a web view.
 */
class BottomSheetTermsDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetTermsLayoutBinding
    private var activity: Activity? = null
    private var url: String? = null

    private constructor(activity: Activity?, url: String?) : this() {
        this.activity = activity
        this.url = url
        // Kept in the arguments too, so a sheet that Android recreates loads the same page.
        arguments = Bundle().apply { putString(URL, url) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetTermsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(view.parent as View).skipCollapsed = true

        // Links inside the document open in the same view.
        binding.webView.webViewClient = WebViewClient()
        (url ?: arguments?.getString(URL))?.let { binding.webView.loadUrl(it) }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val activity = this.activity
        if (activity != null && !activity.isFinishing) {
            super.show(manager, tag)
        }
    }

    companion object {
        private const val URL = "url"

        fun newInstance(activity: Activity?, url: String?): BottomSheetDialogFragment =
            BottomSheetTermsDialog(activity, url)
    }
}
