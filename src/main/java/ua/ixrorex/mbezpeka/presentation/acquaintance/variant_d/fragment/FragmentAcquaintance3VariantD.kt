/*
 * Provides a content-only onboarding page. Its binding is created in onCreateView and cleared in
 * onDestroyView, with no other logic.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_d.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance3VariantDBinding

class FragmentAcquaintance3VariantD : Fragment() {

    private var _binding: FragmentAcquaintance3VariantDBinding? = null
    private val binding: FragmentAcquaintance3VariantDBinding get() = _binding ?: throw RuntimeException("FragmentAcquaintance3VariantDBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the fragment machinery; the container only
        // supplies layout params. The assignment must come before reading binding, whose getter
        // throws while the field is null.
        _binding = FragmentAcquaintance3VariantDBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
