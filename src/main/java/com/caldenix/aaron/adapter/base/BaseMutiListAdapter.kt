/*
 * Maps view-type integers to layout resource ids so one adapter can inflate different row layouts.
 * The base adapter gets layout 0, and every holder instead uses the layout registered here.
 * Subclasses register layouts through addItemType or setDefaultViewTypeLayout before rows are
 * created, because onCreateDefViewHolder looks each viewType up in this table.
 */
package com.caldenix.aaron.adapter.base

import android.util.SparseArray
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldenix.aaron.adapter.BaseQuickListAdapter
import com.welranix.adapter.adapter.BaseHolder

abstract class BaseMutiListAdapter<T :Any,K>:BaseQuickListAdapter<T>(0) where  K:BaseViewHolder{
    private val layouts= SparseArray<Int>()
    /**
     * Key 0 used by setDefaultViewTypeLayout; calling addItemType with type 0 overwrites the same
     * entry.
     */
    private var DEFAULT_VIEW_TYPE =0x00000000
    override fun getDefItemViewType(position: Int):Int{
        return super.getDefItemViewType(position)
    }

    protected fun setDefaultViewTypeLayout(layoutResId:Int){
        addItemType(DEFAULT_VIEW_TYPE, layoutResId)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
       var holder= createBaseViewHolder(parent,getLayoutId(viewType))
        return holder
    }
    
    private fun getLayoutId(viewType: Int): Int=layouts.get(viewType)

    fun addItemType(type:Int,layoutResId:Int){
        layouts?.put(type,layoutResId)
    }
}
