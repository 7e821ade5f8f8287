/*
 * Supplies a static page whose layout is inflated through view binding and kept only for the
 * lifetime of the fragment's view.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance3VariantBBinding

class FragmentAcquaintance3VariantB : Fragment() {

    private var _binding: FragmentAcquaintance3VariantBBinding? = null
    private val binding: FragmentAcquaintance3VariantBBinding
        get() = _binding
            ?: throw RuntimeException("FragmentAcquaintance3VariantBBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; _binding is set before root is read, so the getter cannot throw here.
        _binding = FragmentAcquaintance3VariantBBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
