/*
 * A lazily loaded tab fragment that shows one or two list views picked by the section of the
 * TitleItem passed in its arguments. Section "1" gets only the elegant view and section "2" only
 * the school view; any other section gets both, each in its own frame, with just one frame
 * visible. lazyLoad builds and attaches the views, task1OnPageSelected switches or refreshes them,
 * and onDestroyView releases them. In the two-view case the visible frame follows the shared
 * MainActivity.isSelectTask1 flag, and selectTask1State keeps the last value applied.
 */
package com.caldenix.aaron.ui.main.task1

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.caldenix.aaron.R
import com.caldenix.aaron.config.AppConfig
import com.caldenix.aaron.mode.main.TitleItem
import com.caldenix.aaron.ui.base.BaseLazyLoadFragment
import com.caldenix.aaron.ui.main.MainActivity
import com.caldenix.aaron.ui.main.task1.view.SchoolTabView
import com.caldenix.aaron.ui.multiblock.Task1ElegantView

class Task1TabFragment : BaseLazyLoadFragment() {

    /**
     * Read once, on first access; with no arguments or no "title" entry a fallback TitleItem is
     * used, so create instances through getTabFragment.
     */
    private val title: TitleItem by lazy { arguments?.getParcelable<TitleItem>("title")?: TitleItem("", "") }
    /**
     * True only when both views exist; it keeps the frame switching in changeFragmentState and
     * task1OnPageSelected away from single-view sections.
     */
    private var isMultiFragment = false
    /**
     * True means the school view in task1_tab_layout is the one shown.
     */
    private var selectTask1State: Boolean = true

    private var schoolView: SchoolTabView? = null

    private var elegentView: Task1ElegantView? = null

    override fun initContentView() = R.layout.fragment_task1_tab

    override fun initUI(rootView: View) {
        showContent(false)
    }

    override fun initData() {
    }

    override fun lazyLoad() {
        isMultiFragment = false
        when (title.section){
            //优班
            "1" -> {
                elegentView = Task1ElegantView(baseActivity, title, "")
                elegentView?.addRootView(requireView().findViewById(R.id.task1_tab_layout))
                // Single-view sections load at once; in the two-view case only the view chosen by
                // changeFragmentState loads.
                elegentView?.refreshOnce()
            }
            //校本
            "2" -> {
                schoolView = SchoolTabView(baseActivity, title)
                schoolView?.addRootView(requireView().findViewById(R.id.task1_tab_layout))
                schoolView?.refreshOnce()
            }
            //得道成名师
            else -> {
                schoolView = SchoolTabView(baseActivity, title)
                schoolView?.addRootView(requireView().findViewById(R.id.task1_tab_layout))

                elegentView = Task1ElegantView(baseActivity, title, "")
                elegentView?.addRootView(requireView().findViewById(R.id.task1_tab_layout2))
                isMultiFragment = true
                // Example: if MainActivity.isSelectTask1 is false, the school frame is hidden, the
                // second frame is shown and only elegentView is refreshed.
                changeFragmentState()
            }
        }
    }

    private fun refreshFragment(){
        when (title.section){
            //优班
            "1" -> {
                elegentView?.refreshFragment()
            }
            //校本
            "2" -> {
                schoolView?.refreshFragment()
            }
            //得到成名师
            else -> {
                // Refreshes only the view that is currently visible.
                if (selectTask1State) schoolView?.refreshFragment() else elegentView?.refreshFragment()
            }
        }
    }

    override fun onDestroyView() {
        schoolView?.onDestroyView()
        schoolView = null
        elegentView?.onDestroyView()
        elegentView = null
        // Cleared with the views so that a later page selection does not try to switch frames that
        // no longer exist.
        isMultiFragment = false
        super.onDestroyView()
    }

    companion object {

        fun getTabFragment(item: TitleItem): Task1TabFragment {
            val fragment = Task1TabFragment()
            val bundle = Bundle()
            bundle.putParcelable("title", item)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onReloadClicked() {}

    override fun task1OnPageSelected(isRefresh: Boolean) {
        // A changed main selection comes first and isRefresh is ignored: a stored true with the
        // main flag now false switches to the elegant view.
        if (isMultiFragment && selectTask1State != mainSelectTask1State) changeFragmentState()
        else if (isRefresh) refreshFragment()
    }

    private fun changeFragmentState() {
        if (isMultiFragment){
            // Cached so later page selections see no change until the main flag flips again.
            selectTask1State = mainSelectTask1State
            if (selectTask1State){
                requireView().findViewById<FrameLayout>(R.id.task1_tab_layout).visibility = View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.task1_tab_layout2).visibility = View.GONE
                schoolView?.refreshOnce()
            } else {
                requireView().findViewById<FrameLayout>(R.id.task1_tab_layout).visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.task1_tab_layout2).visibility = View.VISIBLE
                val message = "changeFragmentState  refreshOnce" + "  title=" + title.title
                if (AppConfig.showLog) {
                    Log.i("yyl", message)
                }

                elegentView?.refreshOnce()
            }
        }
    }

    /**
     * Read again on every access, so it always reflects the current activity flag.
     */
    private val mainSelectTask1State: Boolean
    get() = MainActivity.isSelectTask1
}
