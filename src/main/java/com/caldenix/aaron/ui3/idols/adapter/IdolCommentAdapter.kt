/*
 * Binds one comment row for each CommentBean in the list, setting both the whole bean and its
 * comment field on the row's binding. A null or empty list produces zero rows, so bindData is
 * never asked for a position.
 */
package com.caldenix.aaron.ui3.idols.adapter

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolItemCommentBinding
import com.caldenix.aaron.mode.CommentBean

class IdolCommentAdapter(val comments: List<CommentBean>?) :
        BaseMultiMode(R.layout.idol_item_comment) {
    override fun getItemCount(): Int {

        return if (comments == null || comments.isEmpty()) 0 else comments.size
    }

    override fun bindData(holder: BaseHolder, position: Int) {
        // Rows whose view carries no generated binding are left unbound.
        val binding = DataBindingUtil.bind<IdolItemCommentBinding>(holder.itemView) ?: return
        val comment = comments?.get(position)
        binding.bean = comment
        binding.comment = comment?.comment
    }
}
