/*
 * Holds the node list it is given without copying it, and binds each node's title into the same
 * row layout.
 */
package com.caldenix.aaron.ui.coursedetails2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.kotlindata.data.GroupVideo
import com.caldenix.aaron.kotlindata.data.GroupZY

/**
 * The rows of one day inside SchoolListNopayAdapter: its videos, homework and WeChat nodes, one
 * item_pay_course_item_sub row each.
 */
class SubsAdapter(val mData: List<BaseNode>) : RecyclerView.Adapter<BaseHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return BaseHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_pay_course_item_sub,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // A GroupVideo shows its video's title and a GroupZY its own title; any other node type
        // sets no text on the row.
        when (val item = mData[position]) {
            is GroupVideo -> holder.setText(R.id.tv_title, item.videoDao.title)
            is GroupZY -> holder.setText(R.id.tv_title, item.title)
        }
    }
}
