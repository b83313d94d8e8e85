/*
 * Contributes a single row of the comment_title layout whose item_comment_title text is the title
 * given at construction.
 */
package com.caldenix.aaron.ui3.baseadapter

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R

class CommentTitleAdapterMode(val title: String): BaseMultiMode(R.layout.comment_title) {

    override fun bindData(holder: BaseHolder, position: Int) {
        holder.setText(R.id.item_comment_title,title)

    }

    override fun getItemCount(): Int {
     // The title is always exactly one row, whatever the position.
     return 1
    }
}
