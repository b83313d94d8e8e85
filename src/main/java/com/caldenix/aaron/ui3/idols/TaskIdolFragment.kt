/*
 * Shows one of two views inside idol_root_view, chosen by the user storage's isIdolFreeState:
 * TaskIdolFreeView when it is true, TaskIdolFreeViewPay otherwise. The status bar theme switches
 * to match. The fragment listens on EventBus from onViewCreated until onDestroyView, and each
 * IdolRefreshEvent rebuilds the view. User changes seen while prepared only raise changeRefreshUI.
 * onResume then rebuilds only if the stored state differs from idolFreeState, the value recorded
 * by the last setIdolView.
 */
package com.caldenix.aaron.ui3.idols

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.caldenix.aaron.R
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.base.BaseFragment
import de.greenrobot.event.EventBus

class TaskIdolFragment : BaseFragment(R.layout.idol_fragment) {
    /**
     * Set by the liveUser observer and cleared in onReShowUI, so each run of user changes leads to
     * at most one check on resume.
     */
    var changeRefreshUI = false
    var idolFreeState = true
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initLoad()
    }

    fun initLoad() {
        getUserStorage().liveUser.observer(this) {
            if (isPrepare()) {
                changeRefreshUI = true
            }
        }
        setIdolView()
    }

    override fun onResume() {
        super.onResume()
        onReShowUI()
    }

    fun onReShowUI() {
        if (changeRefreshUI) {
            changeRefreshUI = false
            val idolFreeState1 = getUserStorage().isIdolFreeState
            if (idolFreeState != idolFreeState1) {
                setIdolView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


    /**
     * EventBus delivers this on the main thread because of the method name; it rebuilds the view
     * unconditionally.
     */
    fun onEventMainThread(event: IdolRefreshEvent) {
        setIdolView()
    }

    fun setIdolView() {
        // Returns without doing anything when the fragment is not attached to a context.
        val context = context ?: return
        idolFreeState = getUserStorage().isIdolFreeState
        if (idolFreeState) {
            changeToFree()
        } else {
            requireView().findViewById<FrameLayout>(R.id.idol_root_view).removeAllViews()

            val params: FrameLayout.LayoutParams =
                    FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val view = TaskIdolFreeViewPay(context)
            requireView().findViewById<FrameLayout>(R.id.idol_root_view).addView(view, params)
            view.setData(false)
            view.attachLifecycle(lifecycle)
            // When the pay view invokes its callback, this switches straight to the free view
            // without re-reading storage.
            view.callBack = {
                Track.idol1(2)
                changeToFree()
            }
            refreshStatusBar(false)
        }
    }

    private fun changeToFree() {

        val context = context ?: return
        requireView().findViewById<FrameLayout>(R.id.idol_root_view).removeAllViews()
        val view = TaskIdolFreeView(this, context)
        val params: FrameLayout.LayoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        requireView().findViewById<FrameLayout>(R.id.idol_root_view).addView(view, params)
        view.setData()
        // Rebuilds via setIdolView, which re-reads isIdolFreeState and may swap back to the pay
        // view.
        view.callBack = {
            setIdolView()
        }
        view.callBackFinish = {
            activity?.finish()
        }
        refreshStatusBar(true)
    }

    /**
     * @param isDark 是否暗黑模式true 是，false 否
     */
    private fun refreshStatusBar(isDark:Boolean) {
        RouterApp.changeTheme(isDark)
    }


}
