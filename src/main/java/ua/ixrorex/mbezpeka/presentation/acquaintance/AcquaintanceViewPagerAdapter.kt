package ua.ixrorex.mbezpeka.presentation.acquaintance

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Serves the given pages in list order. The page count is the list size; each request gets a new
 * fragment of the listed page's class, as the pager destroys pages out of range and Android
 * restores its own.
 */
class AcquaintanceViewPagerAdapter (
    private val items: ArrayList<Fragment>,
    activity: AppCompatActivity
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = items.size
    override fun createFragment(position: Int): Fragment =
        items[position].javaClass.getDeclaredConstructor().newInstance()
}
