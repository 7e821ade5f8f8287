/*
 * Inflates this fragment's layout as its view and drops the binding when the view is destroyed;
 * the class adds no other behaviour.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_e.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance1VariantEBinding

/**
 * Фрагмент 1 в екрані "Ознайомлення"
 */
class FragmentAcquaintance1VariantE : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep the view
     * tree alive after it is torn down.
     */
    private var _binding: FragmentAcquaintance1VariantEBinding? = null
    /**
     * Throws if read outside that window.
     */
    private val binding: FragmentAcquaintance1VariantEBinding
        get() = _binding ?: throw RuntimeException("FragmentAcquaintance1VariantEBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentAcquaintance1VariantEBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
