/*
 * Shows a bottom sheet that searches for casting devices through TvManage, lists them, and
 * connects to the one the user taps. show() checks initialisation and any existing connection
 * first and skips the sheet in either case. onCreate installs the TvManage callbacks for list
 * refresh and connect result, then starts a search. dismiss detaches those callbacks, stops
 * searching and hands connectSuccess to the caller. While connectIng is true, list refreshes are
 * ignored.
 */
package com.caldenix.aaron.video.tv

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.caldenix.aaron.R
import com.caldenix.utils.kt.gone
import com.caldenix.utils.kt.toast
import com.caldenix.utils.kt.toastL

@SuppressLint("ViewConstructor")
internal class TvDialog(context: Context, val callback: ((Boolean) -> Unit)) :
    BottomPopupView(context) {

    companion object {
        fun show(context: Context, callback: ((Boolean) -> Unit) = {}) {
            // If casting is not initialised, it retries the init and shows a toast instead of
            // opening the sheet, and callback is never called on this path.
            if (!TvManage.isInitState) {
                TvManage.instance.loadInitTV()
                toast("您的设备好像不支持投屏功能喔")
                return
            }
            // An existing connection is reported as success right away, without showing the sheet.
            if (TvManage.instance.isConnect()) {
                callback(true)
                return
            }
            // Back press and outside touch cannot close the sheet, so it only closes through
            // cancel or a connect result.
            XPopup.Builder(context).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(TvDialog(context, callback))
                .show()

        }
    }


    override fun dismiss() {
        super.dismiss()
        // Callbacks are cleared and the search is stopped before reporting. A cancel with no
        // successful connect therefore reports false.
        TvManage.instance.clearDialogCallBack()
        TvManage.instance.searchStop()
        callback(connectSuccess)
    }

    /**
     * 正在投射连接
     */
    var connectIng = false

    /**
     * 是否连接成功
     */
    var connectSuccess = false

    override fun onCreate() {
        super.onCreate()
        // Any connect result closes the sheet. Only a true result sets connectSuccess, which
        // dismiss then passes on.
        TvManage.instance.callBackConnectState = { result, _ ->
            if (result) connectSuccess = true
            dismiss()
            connectIng = false
        }
        TvManage.instance.callBackRefreshList = setCallBackRefreshList@{
            // Refreshes are ignored while a connection is in progress, so the progress view stays
            // shown and the hidden list is not refilled.
            if (connectIng) return@setCallBackRefreshList
            if (it.isNotEmpty()) {
                findViewById<View>(R.id.progress_tv).gone(true)
                adapter.setNewData(it.toMutableList())
                findViewById<TextView>(R.id.tv_search).text =
                    "发现了${it.size}台设备"
            } else {
                findViewById<TextView>(R.id.tv_search).text = "请确认TV和手机必须连接同一Wifi\n" +
                        " TV盒子和智能TV请确认是否安装乐播投屏应用"
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_search).text =
            "正在搜索设备"
        TvManage.instance.search()
    }

    override fun getImplLayoutId() = R.layout.dialog_bottom_tv

    /**
     * Tapping a device that is not connected shows progress, hides the list and starts the
     * connection. The outcome arrives through callBackConnectState.
     */
    val adapter: TvAdapter = TvAdapter {
        if (TvManage.instance.isConnectState(it).not()) {
            connectIng = true
            var progress: View = findViewById<ProgressBar>(R.id.progress_tv)
            if (progress.visibility != View.VISIBLE) {
                progress.visibility = View.VISIBLE
            }
            var recyclerView: RecyclerView = findViewById(R.id.recyclerView)
            if (recyclerView.visibility != View.INVISIBLE) {
                recyclerView.visibility = View.INVISIBLE
            }
            TvManage.instance.connect(it)
        } else {
            toastL("已经连接" + it.name)
        }
    }
}
