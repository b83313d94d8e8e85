/*
 * A popup attached to a view that shows a list of titles and returns a chosen index. show builds
 * it without a dimmed background, places it below the anchor view and displays it. onCreate hands
 * the titles to a LanguageAdapter together with this dialog. callBackIndex sends an index to the
 * caller's callback and then closes the popup.
 */
package com.caldenix.aaron.ui3.filter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.caldenix.aaron.R

class FilterLableDialog(context: Context, val titleList: List<String>, val callback: (Int) -> Unit) :
    AttachPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.activity_filter_right_dialog
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerFilter)
        // toMutableList gives the adapter its own copy, so the caller's titleList is not shared
        // with it.
        recyclerView.adapter = LanguageAdapter(this, titleList.toMutableList())
    }

    fun callBackIndex(index: Int) {
        callback?.invoke(index)
        // The callback runs before dismiss, so the caller has the index by the time the popup
        // starts to close.
        dismiss()
    }


    companion object {
        fun show(attachView: View, title: List<String>, callback: (Int) -> Unit) {
            XPopup.Builder(attachView.context)
                .hasShadowBg(false) // 去掉半透明背景
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .popupPosition(PopupPosition.Bottom)
                .atView(attachView)
                .navigationBarColor(-1)
                .asCustom(FilterLableDialog(attachView.context, title, callback))
                .show()
        }
    }

}
