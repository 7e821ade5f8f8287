/*
 * An empty fragment that inflates its layout and keeps the view binding only while its view
 * exists.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ua.ixrorex.mbezpeka.databinding.FragmentEmptyBinding

class FragmentEmpty : Fragment() {

    /**
     * Backing field, non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentEmptyBinding? = null
    /**
     * Reading this outside the view's lifetime throws instead of returning null.
     */
    private val binding: FragmentEmptyBinding
        get() = _binding ?: throw RuntimeException("FragmentEmptyBinding is null")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field lets the view hierarchy be freed while the fragment instance lives
        // on.
        _binding = null
    }
}
