/*
 * Displays idol comments in a list. A header view is inflated with the shared idol title and
 * attached to the adapter before refreshUI starts the adapter's loading.
 */
package com.caldenix.aaron.ui3.idols.message

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.IdolMessageActivityBinding
import com.caldenix.aaron.databinding.IdolMessageHeadBinding
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.aaron.ui3.idols.bean.IdolTitle

class IdolMessageActivity : BaseActivityBinding<IdolMessageActivityBinding>() {
    val adapter by lazy { IdolMessageListAdapter() }
    override fun bindLayout() = R.layout.idol_message_activity


    override fun initUI() {
        binding.activity = this

        // The false flag only lends the RecyclerView's layout params, because the adapter adds the
        // root as its header view itself.
        DataBindingUtil.inflate<IdolMessageHeadBinding>(
            LayoutInflater.from(context),
            R.layout.idol_message_head,
            binding.recyclerView, false
        ).run {
            idolTitle = IdolTitle.title
            adapter.addHeaderView(root)
        }

        adapter.refreshUI()
    }


}
