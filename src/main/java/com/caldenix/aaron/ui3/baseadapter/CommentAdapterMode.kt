/*
 * Renders one item_comment_layout row per CommentBean through data binding, and reports zero rows
 * when the list is null or empty.
 */
package com.caldenix.aaron.ui3.baseadapter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ItemCommentLayoutBinding
import com.caldenix.aaron.mode.CommentBean

class CommentAdapterMode(val comments: List<CommentBean>?) : BaseMultiMode(R.layout.item_comment_layout) {

    override fun getItemCount(): Int {
        return if (!comments.isNullOrEmpty()) comments.size else 0
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        val binding = DataBindingUtil.bind<ItemCommentLayoutBinding>(holder.itemView)
        binding?.let {
            // Each row gets both the whole bean and its comment field as separate binding
            // variables.
            comments?.get(position).let { bean ->
                it.bean = bean
                it.comment = bean?.comment
            }
        }
    }

}
