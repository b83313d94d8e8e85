/*
 * Renders one row that shows a single IdolInfo through the data binding of the education-info
 * layout.
 */
package com.caldenix.aaron.ui3.idols.userhome

import androidx.databinding.DataBindingUtil
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolEducationInfoBinding
import com.caldenix.aaron.ui3.idols.bean.IdolInfo

class IdolInfoAdapter(val info: IdolInfo) : BaseMultiMode(R.layout.idol_education_info) {
    override fun bindData(holder: BaseHolder, position: Int) {
        // The safe call skips the assignment when bind yields no binding for the item view.
        DataBindingUtil.bind<IdolEducationInfoBinding>(holder.itemView)?.infoIdols = info

    }

    override fun getItemCount(): Int {
        // Fixed at one, so the section always shows exactly one row.
        return 1
    }
}
