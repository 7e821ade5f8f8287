/*
 * Inflates the layout for one onboarding page and holds no other logic. Its binding lives only
 * while the fragment has a view.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentAcquaintance2Binding

class FragmentAcquaintance2 : Fragment() {

    private var _binding: FragmentAcquaintance2Binding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, when _binding is null.
     */
    private val binding: FragmentAcquaintance2Binding
        get() = _binding ?: throw RuntimeException("FragmentAcquaintanceSecondBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAcquaintance2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here because the fragment instance may stay alive after its view is gone.
        _binding = null
    }
}
