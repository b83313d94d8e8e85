/*
 * Shows the title row above a block and sends taps to a screen chosen by lData.data.type. The init
 * block rewrites lData.data.title for some types once, at construction, so bindData displays that
 * rewritten text and passes it on to list screens. bindData works out a per-type label (other),
 * shows the right-side more control unless isHideRight says otherwise, and sets a click listener
 * whose target also depends on the type.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import android.view.View
import com.growingio.android.sdk.agent.VdsAgent
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.ui.courselist.SchoolHotNewList
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui.search.SuperStarActivity

class BlockTitle(val lData:LinkData):VAdapter(){
    /**
     * This writes into the shared LinkData, so every other reader of lData.data sees the replaced
     * title; hot_school is renamed only when titleItem is recommended.
     */
    init {
        when(lData.data.type){
            "hot_school"->{
                if(lData.titleItem.isRecommend()){
                    lData.data.title = "课程排行"
                }

            }
            "hot_search"->{
                lData.data.title = "时下热搜"
            }
            "star"->{
                lData.data.title = "热门明星"
            }
            "hot_tag"->{
                lData.data.title = "热门标签"
            }
        }
    }
    /**
     * True for recommended hot_school, hot_search, hot_tag and costly; e.g. a hot_school that is
     * not recommended returns false, so its more control stays visible.
     */
    fun isHideRight():Boolean{
        return (lData.data.type == "hot_school" && lData.titleItem.isRecommend())
                ||lData.data.type == "hot_search"
                ||lData.data.type == "hot_tag"
                ||lData.data.type == "costly"
    }
    override fun bindData(holder: BaseHolder?, position: Int) {
        if(holder==null) return
        // Every branch below sets other; the else branch appends lData.data.id to a fixed prefix,
        // so types without their own label still get a distinct one.
        var other :String?=null
        when(lData.data.type){
            "hot_school"->{
                other = "最热"
                if(lData.titleItem.isRecommend()){
                    other ="排行榜"
                }
            }
            "new_school"->{
                other = "最新"
            }
            "charge_school"->{
                other = "精品专栏"
            }
            "min_charge_school"->{
                other = "小课堂"
            }
            "costly"->{
                other =lData.data.title
            }

            else->{
                other = "课程专栏_${lData.data.id}"
            }
        }
        // The negation means the more control is shown exactly when isHideRight returns false.
        holder.setShow(R.id.hotSchoolMore,!isHideRight())
        holder.itemView.setOnClickListener(object :View.OnClickListener{

            override fun onClick(v: View?) {
                VdsAgent.onClick(this, v)
                val context = v!!.context
                // Types with no branch here, such as hot_search, hot_tag and costly, do nothing on
                // tap.
                when(lData.data.type){
                    "hot_school"->{
                        // hot_school and new_school pass titleItem.id with a mode string, while
                        // special passes data.id; in all three, other goes in as blockWhere.
                        SchoolHotNewList.start(context, lData.titleItem.id, "hot", lData.data.icon, lData.data.title, where = lData.where,blockWhere = other!!)
                    }
                    "charge_school","min_charge_school"->{
                        RouterApp.startSchoolElitesList(context, lData.data.id, lData.where)
                    }
                    "new_school"->{
                        SchoolHotNewList.start(context, lData.titleItem.id, "new", lData.data.icon, lData.data.title, where = lData.where,blockWhere = other!!)
                    }
                    "star"->{
                        SuperStarActivity. start(context)
                    }
                    "special"->{
                        SchoolHotNewList.start(context,lData.data.id,"special",lData.data.icon,lData.data.title,lData.where,other!!)
                    }
                }
            }

        })
        holder.setText(R.id.tv_title,lData.data.title)
    }

    override fun getLayoutId(position: Int)= R.layout.item_title
}
