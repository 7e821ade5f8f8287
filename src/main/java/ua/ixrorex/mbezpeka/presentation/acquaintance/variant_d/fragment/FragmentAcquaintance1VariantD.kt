/*
 * Shows one static onboarding page: its layout is inflated in onCreateView and the generated
 * binding is kept only while that view exists, with no data bound and no listeners set.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_d.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance1VariantDBinding

class FragmentAcquaintance1VariantD : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The fragment can outlive its view, so
     * the reference is dropped to release the old hierarchy.
     */
    private var _binding: FragmentAcquaintance1VariantDBinding? = null
    private val binding: FragmentAcquaintance1VariantDBinding get() = _binding ?: throw RuntimeException("FragmentAcquaintance1VariantDBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcquaintance1VariantDBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
