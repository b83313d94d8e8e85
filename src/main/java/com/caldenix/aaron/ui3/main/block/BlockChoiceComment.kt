/*
 * Shows up to five student comments from a LinkData block, each with its own tag list. Taps on the
 * comment text or on the whole row log a tracking action and open that comment's school page.
 */
package com.caldenix.aaron.ui3.main.block

import androidx.databinding.DataBindingUtil

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.BlockChoiceCommentBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.utils.kt.onClickOnce

class BlockChoiceComment(val blockEntity: LinkData):
        BaseMultiMode(R.layout.block_choice_comment) {
    override fun bindData(holder: BaseHolder, position: Int) {
        // comments can be null. When the list exists, position stays below getItemCount, so get
        // stays in range.
        val comment = blockEntity.data.comments?.get(position)
        val binding = DataBindingUtil.bind<BlockChoiceCommentBinding>(holder.itemView)
        binding?.apply {
            // Tags are copied into a mutable list for CommentLableAdapter; null tags pass null.
            adapter = CommentLableAdapter(comment?.tags?.toMutableList())
            entity = comment
            commnetContent.onClickOnce {
                // A missing sid or school id becomes a single space for tracking, but the route
                // below gets an empty string instead.
                Track3.action9(blockEntity.titleItem.trackName(), comment?.sid ?: " "
                        , comment?.school?.id ?: " ")
                RouterApp.school(comment?.school?.id ?: "", "学员说_${blockEntity.where}_"+comment?.sid, "学员说")
            }
        }
        // The row listener repeats the content view's tracking and route, so taps outside the text
        // act the same.
        holder.itemView.setOnClickListener {
            Track3.action9(blockEntity.titleItem.trackName(), comment?.sid ?: " "
                    , comment?.school?.id ?: " ")
            RouterApp.school(comment?.school?.id ?: "", "学员说_${blockEntity.where}_"+comment?.sid, "学员说")
        }
    }

    override fun getItemCount(): Int {
        val size = blockEntity.data.comments?.size ?: 0
        // Caps the rows at five: 8 comments give 5 rows, 3 give 3, and null comments give 0.
        return if(size > 5) 5 else size
    }
}
