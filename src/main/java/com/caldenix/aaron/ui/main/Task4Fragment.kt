package com.caldenix.aaron.ui.main

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.caldenix.aaron.Npc
import com.caldenix.aaron.R
import com.caldenix.aaron.db.DBTolls
import com.caldenix.aaron.msg.MsgManager
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.ui.base.BaseFragment
import com.caldenix.aaron.ui.download.CollectActivity
import com.caldenix.aaron.ui.download.FileListActivity
import com.caldenix.aaron.ui.history.HistoryActivity
import com.caldenix.aaron.ui.setting.SettingActivity
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.main.FirstCheck
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.TiaoPullRefresh
import com.caldenix.utils.kt.onClickOnce
import com.welranix.adapter.utils.gone
import kotlinx.android.synthetic.main.fragment_task4.*

class Task4Fragment:BaseFragment() {

    // Fires only on show/hide switches, not on the first display, so the theme is reapplied when
    // the tab comes back.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()){
            RouterApp.changeTheme(true)
        }
    }

    override fun initUI(rootView: View) {
        showContent(true)
        // Every login, logout or user update re-renders the header, VIP title and coupon count.
        userStorage.liveUser.observer(this) {
            loginStateChange()
        }
        // 5 * 1000 = 5000, presumably milliseconds, between allowed pull refreshes.
        refreshView.setLockTime(5 * 1000)
        refreshView.setTiaoRefreshListener(object : TiaoPullRefresh.TiaoRefreshListener {
            override fun onRefresh() {
                FirstCheck.refreshUserInfo()
                // The spinner is closed right away instead of waiting for the fetch; updated data
                // arrives later through the liveUser observer.
                refreshView.setRefreshState(false)
            }
        })
        iv_setting.onClickOnce {
            SettingActivity.start(context)
        }
        heard.onClickOnce {
            // The own home page opens only when loginTo() returns false; a true result leaves the
            // click to that call.
            if (!Npc.loginTo()){
               com.caldenix.aaron.RouterApp.startUserHome(activity,
                       userStorage.uid, "自己",faceView)
            }
        }
        rl_history.onClickOnce {
            HistoryActivity.start(context)
        }
        rl_down.onClickOnce {
            FileListActivity.startCourseFile(context)
        }
        rl_collect.onClickOnce {
            CollectActivity.start(context)
        }
        rl_vip.onClickOnce {
            com.caldenix.aaron.RouterApp.startVipActivity(context,"个人中心")
        }
        rl_paycourse.onClickOnce {
            RouterApp.myAddCourse()
        }
        rl_account.onClickOnce {
            com.caldenix.aaron.RouterApp.startMyAccountAty(context)
        }
        rl_coupon.onClickOnce {
            com.caldenix.aaron.RouterApp.startCouponListAty(context, null)
        }
        rl_feedback.onClickOnce {
            com.caldenix.aaron.RouterApp.startFeedBack(context)
        }
        callTiao.onClickOnce{
            com.caldenix.aaron.RouterApp.startHtmlActivity(context,"http://m.app.example/v6/contact","联系我们","",false,"个人中心")
        }
        idolLayout.onClickOnce {
            RouterApp.userIdolCard(context,"个人主页")
        }
        myMsg.onClickOnce {
            if (loginTurn(userStorage.isLogin)) {
                RongUtils.starContactActivity(context)
            }
        }
        userStorage.balanceLiveData?.observer(this) { balance ->
            if (userStorage.isLogin) {
                num_account.text = "  ${balance?.tiaobi}"
            } else {
                num_account.text = "  0"
            }
        }

        // Null unread data is ignored, leaving the last shown counts in place.
        MsgManager.liveUnread.observer(this){
            it?.let {
                paySchoolUpdateCount = it.paycourse
                StringUtils.setNum99(num_msg, it.unReadMsg())
                StringUtils.setNum99(num_paycourse, it.paycourse)
            }
        }

    }

    override fun initData() {}

    override fun initContentView(): Int {
        return R.layout.fragment_task4
    }

    private fun loginStateChange() {
        faceView.isClickable = false
        couponCount()
        // The idol entry's visibility follows isIdolFreeState on every login change.
        idolLayout.gone(userStorage.isIdolFreeState)
        if (!userStorage.isLogin) {
            val string = resources.getString(R.string.str_un_login)
            LogUtils.i("crown:", "user:null")
            tv_title.text = string
            tv_signature.text = "点击登录"
            faceView.iconView.setImageUriAsCircle("http://1")
            rl_vip_tip.text = ""
        } else {
            val user = userStorage.user
            idolTitle.text = user.idolTitleState()
            faceView.setData(user)
            if (userStorage.isVip) {
                tv_title.text = SpanUtils().append(user.nicheng + "  ")
                        .appendImage(R.mipmap.vip_tag_icon2, SpanUtils.ALIGN_CENTER).create()
            } else {
                tv_title.text = user.nicheng
            }
            tv_signature.text = "跳跳ID ${user.uid}  |  被赞${StringUtils.getOmitChar2(user.like_count)}次"
            rl_vip_tip.text = user.vip_item?.vipTip?:""
        }
    }

    private var paySchoolUpdateCount = 0

    // Returns true when logged in; otherwise opens the login screen and returns false so the
    // caller skips its action.
    private fun loginTurn(login: Boolean): Boolean {
        if (login) return true else {
            com.caldenix.aaron.RouterApp.startLoginAty(context)
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Counts are reloaded on every resume so entries added in other screens show when
        // returning.
        DBTolls.getInstace().run {
            // The download figure is the sum of course and circle detail records.
            val notiLocalCount = courseDetailCount + circleDetailsCount
            val historyCount = historyCount
            createNum(tv_history, "历史", historyCount.toString())
            createNum(tv_down, "下载", notiLocalCount.toString())
            // With no user loaded, the collect count falls back to "0".
            val collectCount = userStorage.user?.collection_count ?: "0"
            createNum(tv_collect, "收藏", collectCount)
        }
        // Also called from loginStateChange, so the coupon title follows both resume and login
        // changes.
        couponCount()
    }

    private fun couponCount() {
        // The count is shown in the title only when logged in; logged out, the bare title is
        // shown.
        if (userStorage.isLogin) {
            rl_coupon.setTitleText(getString(R.string.my_coupon) + "（${userStorage.user.coupon_count}）")
        }else{
            rl_coupon.setTitleText(getString(R.string.my_coupon))
        }
    }

    // Writes the label followed by the number, with only the number coloured, replacing the view's
    // previous text.
    private fun createNum(textView: TextView, str: String, num: String) {
        SpanUtils.with(textView).append(str).append(num)
                .setForegroundColor(Color.parseColor("#4CBA12"))
                .create()
    }
}
