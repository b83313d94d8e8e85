/*
 * Shows one special, identified by an id passed in the launch intent. onCreate binds the layout
 * and asks the adapter to refresh. The adapter then fetches the special by this id. On success it
 * calls back into attachHeadView, which adds the header and sets the title, before it loads the
 * content list.
 */
package com.caldenix.aaron.ui3.filter

import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.ActivityUtils
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivitySpecialDetailsBinding
import com.caldenix.aaron.databinding.ActivitySpecialDetailsHeadBinding
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.utils.kt.startActivity

class SpecialDetailsActivity : BaseActivityBinding<ActivitySpecialDetailsBinding>() {

    companion object {
        fun start(entityId: String) {
            // If there is no top activity, nothing is started.
            ActivityUtils.getTopActivity()?.let {
                it.startActivity<SpecialDetailsActivity>(
                    "entityId" to entityId
                )
            }
        }
    }

    val entity by lazy {
        // When the extra is missing, "0" is used and sent to the server as spec_id.
        intent.getStringExtra("entityId") ?: "0"
    }

    val adapter: SpecialDetailsAdapter by lazy {
        SpecialDetailsAdapter(this)
    }

    override fun bindLayout(): Int {
        return R.layout.activity_special_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exposes the activity to the layout's data binding.
        binding.activity = this
        // The adapter's page-request hook is set to its own loadPage, so this refresh is what
        // starts the request.
        adapter.refreshUI(true)
    }

    fun attachHeadView(entity: SpecialDetailsEntity) {
        val headBinding = DataBindingUtil.inflate<ActivitySpecialDetailsHeadBinding>(
            LayoutInflater.from(context),
            R.layout.activity_special_details_head,
            null,
            false
        )
        headBinding.entity = entity
        binding.titleBar.setConterText(entity.title)
        // Each call adds another header, so it relies on running once per successful load.
        adapter.addHeaderView(headBinding.root)
    }


}
