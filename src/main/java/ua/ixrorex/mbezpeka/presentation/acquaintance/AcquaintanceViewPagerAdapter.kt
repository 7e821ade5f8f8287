package ua.ixrorex.mbezpeka.presentation.acquaintance

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Serves the given fragments in list order. The page count is the list size, and positions index
 * straight into it.
 */
class AcquaintanceViewPagerAdapter (
    private val items: ArrayList<Fragment>,
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size
    override fun createFragment(position: Int): Fragment = items[position]
}
