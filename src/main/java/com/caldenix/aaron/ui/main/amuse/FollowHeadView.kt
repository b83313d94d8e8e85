/*
 * Shows a horizontal strip of followed users' faces, headed by an "all" entry. setDataItem copies
 * the given users into the adapter and inserts a placeholder UserItems with uid "all" at index 0.
 * convert recognises that placeholder and gives it a fixed label and image that open the current
 * user's follow list. Every other entry shows the user's nickname and face and opens that user's
 * home.
 */
package com.caldenix.aaron.ui.main.amuse

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.setImage
import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.cache.UserStorage
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.kotlindata.data.UserItems

import kotlinx.android.synthetic.main.header_attention.view.*

class FollowHeadView(context: Context) : FrameLayout(context) {
    // As a property initializer, the adapter is created before init runs, so it exists when init
    // attaches it.
    var faceAdapter: BaseAdapter<UserItems> = object : BaseAdapter<UserItems>(R.layout.item_face_attention) {
        override fun convert(helper: BaseHolder, item: UserItems) {
            // "all" works as a sentinel uid: any entry with that uid, including a real one,
            // renders as the all entry.
            if (item.uid == "all") {
                helper.setText(R.id.name, "全部")
                helper.setImageResource(R.id.iv, R.drawable.img_all)
                helper.itemView.setOnClickListener {
                    val context = it.context
                    // The uid comes from stored user data, not from the item.
                    RouterApp.startFollowUserAty(context, UserStorage.getInstance().uid)
                }
            } else {
                helper.setText(R.id.name, item.nicheng)
                helper.setImage(R.id.iv, QiniuImageSuffix.getFace(false, item.face))
                helper.itemView.setOnClickListener {
                    RouterApp.startUserHome(it.context, item.uid, "关注")
                }
            }
        }
    }

    init {
        View.inflate(context, R.layout.header_attention, this)
        list_follow.isNestedScrollingEnabled = false
        list_follow.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list_follow.adapter = faceAdapter

    }

    fun setDataItem(users: List<UserItems>) {
        // Example: 3 users give 4 rows with "all" first. Copying into a new list keeps addData
        // from changing the caller's list.
        faceAdapter.setNewData(users.toMutableList())
        faceAdapter.addData(0, UserItems(uid = "all"))
    }
}
