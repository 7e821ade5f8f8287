/*
 * Displays a fixed onboarding page inflated through view binding, keeping the binding only between
 * onCreateView and onDestroyView.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_c.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance2VariantCBinding

class FragmentAcquaintance2VariantC : Fragment() {

    private var _binding: FragmentAcquaintance2VariantCBinding? = null
    /**
     * Reading this outside the view's lifetime throws instead of touching a stale or absent view.
     */
    private val binding: FragmentAcquaintance2VariantCBinding
        get() = _binding ?: throw RuntimeException("FragmentAcquaintance2VariantCBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the view to container to the fragment manager.
        _binding = FragmentAcquaintance2VariantCBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment instance does not keep the old view tree after its view is
        // destroyed.
        _binding = null
    }

}
