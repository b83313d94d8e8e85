/*
 * Builds the header of a comment-details screen. It inflates a layout, fills it from a
 * CommentDetailsBean, and then shows either a fallback message or a one-row CommentAdapter that
 * holds that same bean. It reads isSchools, contentID, where and msgResult from the owning
 * activity and hands input and reloads back to it. The adapter reports changes through
 * OnCommentRefresh. setData should run before showInput or addCommentCount, because both read
 * commentDetail.
 */
package com.caldenix.aaron.ui.message

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.comment.CommentAdapter
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.mode.comment.CommentDetailsBean
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.ColorTexView
import com.caldenix.aaron.view.DraweeView

class HeadView @JvmOverloads  constructor( val activity: CommentDetails2Activity) : FrameLayout(activity),CommentAdapter.OnCommentRefresh {

    /**
     * Created on first access, which happens in setCurrentComment or showInput.
     */
    val adapterCurrent : CommentAdapter by lazy { CommentAdapter() }


    /**
     * Stays null until setData runs. While it is null, showInput falls through to the activity's
     * adapterAll.
     */
    var commentDetail :CommentDetailsBean? =null

    init {
        LayoutInflater.from(context).inflate(R.layout.yyl_heard_comment_details, this)
    }

    fun setData(commentDetailsBean: CommentDetailsBean){
        // If items is null, the cover, title, click handler and count keep their inflated
        // defaults.
        commentDetailsBean.items?.let { show ->


            findViewById<DraweeView>(R.id.item_sh_cover).setImageURI(show.cover?.let { it + QiniuImageSuffix.getListThumb() })
            findViewById<TextView>(R.id.item_sh_title).text = show.title
            findViewById<TextView>(R.id.item_sh_study).text = StringUtils.getOmitChar2(show.hit)
            findViewById<TextView>(R.id.item_sh_nicheng).text = show.user_items?.nicheng

            // Opens school details or circle details depending on activity.isSchools, passing the
            // same thumbnail URL and the cover view.
            findViewById<ConstraintLayout>(R.id.content_layout).setOnClickListener {
                if (activity.isSchools){
                    RouterApp.startSchoolDetailsActivity(activity,activity.contentID,activity.where, "", "",show.cover?.let { it + QiniuImageSuffix.getListThumb() },findViewById( R.id.item_sh_cover))
                }else{
                    RouterApp.startCircleDetailsActivity(activity,activity.contentID,activity.where,  "", "", "",show.cover?.let { it + QiniuImageSuffix.getListThumb() }, findViewById( R.id.item_sh_cover))
                }
            }

            setCommentData(show.comment_count)

        }


        commentDetail = commentDetailsBean


        // 判断是否有评论
        if (commentDetailsBean.comment == null){
            // 无评论
            findViewById<TextView>(R.id.old_version_message).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.current_comment).visibility = View.GONE
        }else{
            // 有评论
            // 显示当前评论

            setCurrentComment()

            commentDetail?.let {
                // The msgResult!! calls throw if the activity has not set msgResult by the time a
                // comment exists.
                adapterCurrent.initType(activity.isSchools,
                    activity.contentID,
                    activity.msgResult!!.ext.type,
                    activity.msgResult!!.ext.uid , activity.where)

                val list = ArrayList<CommentDetailsBean>()
                // Mutates the caller's bean so the adapter treats it as type 2 with no separator
                // line.
                commentDetailsBean.type =2
                commentDetailsBean.showLine = false

                list.add(commentDetailsBean)

                adapterCurrent.loadPage(list)
            }

        }
    }



    fun setCurrentComment(){
        adapterCurrent.onCommentRefresh = this
        findViewById<RecyclerView>(R.id.current_comment).adapter = adapterCurrent
    }





    fun showInput(showFace: Boolean) {
        if (commentDetail?.comment == null){
            activity.adapterAll.showInput(showFace)
        }else{
            // When a comment exists, input goes through the single-item adapter for that bean.
            commentDetail?.let { adapterCurrent.oneItemClick(showFace, it) }
        }
    }

    fun addCommentCount() {

        commentDetail?.items?.let {
            // A count of "12" becomes "13". A null or non-numeric count becomes "1".
            it.comment_count = ((it.comment_count?.toIntOrNull() ?: 0) + 1).toString()
            setCommentData(it.comment_count)
        }


    }


    fun setCommentData(num : String){
        val str = findViewById<ColorTexView>(R.id.comment_count)
        // Colours characters 0 up to num.length, so for "12" only the "12" in "12 条" is coloured.
        str.setTextColor(0, num.length, "$num 条")
    }

    /**
     * An addition only bumps the local count. Any other change reloads the whole screen through
     * the activity.
     */
    override fun onRefreshComment(isAdd: Boolean, commentCount: String) {
        if (isAdd){
            addCommentCount()
        }else{
           activity.loadData()
        }
    }

}
