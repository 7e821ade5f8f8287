/*
 * Inflates a static layout through view binding and holds that binding only from onCreateView
 * until onDestroyView.
 */
package ua.ixrorex.mbezpeka.presentation.tariff.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentTariff3Binding

class FragmentTariff3 : Fragment() {

    companion object {
        fun newInstance() : Fragment {
            return FragmentTariff3()
        }
    }

    private var _binding: FragmentTariff3Binding? = null
    /**
     * Reading binding before onCreateView or after onDestroyView throws instead of giving null.
     */
    private val binding: FragmentTariff3Binding get() = _binding ?: throw RuntimeException("FragmentTariff3Binding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTariff3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment instance
        // may stay alive.
        _binding = null
    }

}
