/*
 * Removes click and long-click handlers from comment rows when posting is not allowed, after the
 * base adapter's convert has bound each row. Type 2 rows (comments) and type 3 rows (replies) read
 * the owning CommentUI's canSend flag and clear the listeners on both their content text view and
 * the whole row view.
 */
package com.caldenix.aaron.ui.coursedetails2

import com.welranix.adapter.adapter.BaseHolder
import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.comment.CommentAdapter
import com.caldenix.aaron.expression.ExpressionTextView
import com.caldenix.aaron.mode.CommentBean

class CommentAdapterImpl(private val ui: CommentUI) : CommentAdapter() {
    override fun convert(helper: BaseHolder, item: CommentBean) {
        // The base binding runs first, so any listeners it sets can be cleared afterwards. Other
        // row types, such as the type 0 and 1 titles built in CommentUI, keep whatever it set.
        super.convert(helper, item)
        when (item.type) {

            2 -> {
                val view: ExpressionTextView = helper.getView(R.id.item_comment_content)
                if (!ui.canSend) {
                    view.setOnClickListener(null)
                    view.setOnLongClickListener(null)
                    helper.itemView.setOnClickListener(null)
                    helper.itemView.setOnLongClickListener(null)
                }
            }

            3 -> {
                val view: ExpressionTextView = helper.getView(R.id.item_comment_sub_content)
                if (!ui.canSend) {
                    view.setOnClickListener(null)
                    view.setOnLongClickListener(null)
                    helper.itemView.setOnClickListener(null)
                    helper.itemView.setOnLongClickListener(null)
                }
            }
        }
    }
}
