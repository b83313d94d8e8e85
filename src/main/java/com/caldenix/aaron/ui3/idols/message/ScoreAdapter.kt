/*
 * Reports exactly one item for its list mode, and its bind step leaves the holder unchanged.
 */
package com.caldenix.aaron.ui3.idols.message

import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseMultiMode

class ScoreAdapter : BaseMultiMode(0) {
    override fun getItemCount(): Int = 1

    override fun bindData(holder: BaseHolder, itemPosition: Int) {

    }
}
