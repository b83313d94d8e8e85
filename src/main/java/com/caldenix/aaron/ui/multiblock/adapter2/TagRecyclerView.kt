/*
 * Lets a RecyclerView get tag spacing wherever it is created, in code or inflated from XML.
 */
package com.caldenix.aaron.ui.multiblock.adapter2

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.caldenix.aaron.utils.DisplayUtils

class TagRecyclerView : RecyclerView {
    /**
     * Each constructor calls super directly rather than another constructor, so only one runs per
     * instance and exactly one decoration is added.
     */
    constructor(context: Context) : super(context){
        addItemDecoration(TagItemDecoration(DisplayUtils.dp15))
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        addItemDecoration(TagItemDecoration(DisplayUtils.dp15))
    }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        addItemDecoration(TagItemDecoration(DisplayUtils.dp15))
    }

}
