package ua.ixrorex.mbezpeka.presentation.tariff.base.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Page count and order follow the items list. Each request gets a new fragment of the listed
 * page's class, as the pager destroys pages out of range and Android restores its own.
 */
class TariffViewPagerAdapter(
    private val items: ArrayList<Fragment>,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        return items[position].javaClass.getDeclaredConstructor().newInstance()
    }

}
