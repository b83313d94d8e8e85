/*
 * Pager adapter that builds one fragment per item through callback and gives each item a stable
 * id.
 */
package com.caldenix.aaron.ui3.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter<T>(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val callback: (T) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val listTitle = ArrayList<T>()
    private val listIds = ArrayList<Long>()
    /**
     * Never reset, so ids stay unique across setData calls.
     */
    private var nextId = 0L

    fun setData(list: List<T>) {
        clear()
        listTitle.addAll(list)
        // Example: setData with 3 items gives ids 0, 1, 2; a later call with 2 items gives 3, 4,
        // so containsItem rejects the old ids and their fragments are dropped instead of reused.
        list.forEach { _ -> listIds.add(nextId++) }
        notifyDataSetChanged()
    }

    /**
     * Does not notify the adapter; setData notifies after refilling.
     */
    fun clear() {
        listTitle.clear()
        listIds.clear()
    }


    override fun getItemCount() = listTitle.size

    override fun getItemId(position: Int) = listIds[position]

    override fun containsItem(itemId: Long) = listIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        return callback.invoke(listTitle[position])
    }
}
