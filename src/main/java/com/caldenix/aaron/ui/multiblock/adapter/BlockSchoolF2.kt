/*
 * Binds a single item_school_f2 view from the block's ads_f2 list, putting the first entry into
 * the first thumb and the second into the second thumb. Entries past the second are skipped, and a
 * null list leaves both thumbs untouched. A tap opens EggSchoolActivity with the entry's id and
 * logs a Track3 action that carries the block's where value and the entry's converted title.
 */
package com.caldenix.aaron.ui.multiblock.adapter

import com.caldenix.aaron.R
import com.caldenix.aaron.adapter.BaseHolder
import com.caldenix.aaron.mode.home.convertTitle
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui.multiblock.data.LinkData
import com.caldenix.aaron.ui2.school.EggSchoolActivity

class BlockSchoolF2(val lData: LinkData) : VAdapter() {
    override fun onBindViewHolder(holder: BaseHolder?, position: Int) {
        if (holder == null) return;
        lData.data.ads_f2?.forEachIndexed { i, bean ->

            bean.where = lData.where
            when (i) {
                0 -> {
                    holder.setImage(R.id.f2_thumb1, bean.cover)
                    holder.setOnClickView(R.id.f2_thumb1) {
                        EggSchoolActivity.start(bean.id)
                        Track3.action2(lData.where, "鸡蛋课F2", bean.convertTitle())
                    }
                }

                1 -> {
                    holder.setImage(R.id.f2_thumb2, bean.cover)
                    holder.setOnClickView(R.id.f2_thumb2) {
                        EggSchoolActivity.start(bean.id)
                        Track3.action2(lData.where, "鸡蛋课F2", bean.convertTitle())
                    }
                }
            }
        }
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_school_f2;
    }
}
