/*
 * Fills each label row with one tag string, binding the text straight onto the row's root view.
 */
package com.caldenix.aaron.ui3.main.block

import android.widget.TextView

import com.welranix.adapter.adapter.BaseAdapter
import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R

class CommentLableAdapter(list: MutableList<String>?): BaseAdapter<String>(R.layout.block_choice_comment_lables, list){
    override fun convert(holder: BaseHolder, item: String) {
        (holder.itemView as? TextView)?.apply {
            text = item
        }
    }
}
