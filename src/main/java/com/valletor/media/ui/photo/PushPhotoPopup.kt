/*
 * Builds the full-width channel popup and wires it into the activity. Its grid shows the
 * activity's groupAdapter with four items per row. Its status view becomes activity.statusView,
 * and retry reloads the circles through initGroup. The OK button stores the chosen group in
 * photoBean and starts the upload.
 */
package com.valletor.media.ui.photo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.utils.view.StatusView2
import com.valletor.media.R
import com.valletor.media.adapter.GroupAdapter

/**
 * Channel chooser of the photo post: the circles load into groupAdapter when it is shown, and
 * publishing starts only once a channel is chosen.
 */
fun createPopupWindow(activity: PushPhotoActivity): PopupWindow {
    val view = LayoutInflater.from(activity).inflate(R.layout.yyl_popup_group, null)
    val popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val list = view.findViewById<RecyclerView>(R.id.popup_group_list)
    list.layoutManager = GridLayoutManager(activity, 4)
    list.adapter = activity.groupAdapter
    activity.statusView = view.findViewById<StatusView2>(R.id.popup_group_status)
    activity.statusView?.setOnRetryClickListener { activity.initGroup() }
    // Nothing happens while checkGroup returns false. Otherwise the group is stored before the
    // popup closes, so uploadPhoto already sees it.
    view.findViewById<TextView>(R.id.popup_group_ok).setOnClickListener {
        if (activity.checkGroup()) {
            activity.photoBean.group = activity.groupAdapter.group
            popupWindow.dismiss()
            activity.uploadPhoto()
        }
    }
    return popupWindow
}

fun PushPhotoActivity.createGroupAdapter(): GroupAdapter = GroupAdapter()
