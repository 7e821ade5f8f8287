/*
 * Inflates a view-binding layout as this fragment's view and adds no behaviour of its own. The
 * binding is held only between onCreateView and onDestroyView, where it is cleared so the
 * destroyed view hierarchy is not kept alive.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_a.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance1VariantABinding

class FragmentAcquaintance1VariantA : Fragment() {

    private var _binding: FragmentAcquaintance1VariantABinding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws instead of returning null.
     */
    private val binding: FragmentAcquaintance1VariantABinding
        get() {
            if (_binding == null) throw RuntimeException("FragmentAcquaintance1VariantABinding is null")
            return _binding!!
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAcquaintance1VariantABinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
