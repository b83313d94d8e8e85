/*
 * Shows the feedback conversation as a list and posts new messages. loadData replaces the whole
 * list with the server's copy and scrolls to the last message. send posts the trimmed text and, on
 * success, calls loadData again, so the new message appears as the server stored it rather than as
 * typed.
 */
package com.caldenix.aaron.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.caldenix.aaron.adapter.FeedBackAdapter
import com.caldenix.aaron.databinding.ActivityFadeback2Binding
import com.caldenix.aaron.mode.FeedBackMsg
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.net.Api

/**
 * Feedback chat: the conversation so far (app/get_feedback) and a box that sends a new message
 * (app/send_feedback), after which the conversation is read again.
 */
class FeedbackActivity2 : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(ctx: Context?) {
            ctx?.apply {
                startActivity(Intent(this, FeedbackActivity2::class.java))
            }
        }
    }

    private lateinit var binding: ActivityFadeback2Binding
    /**
     * Made once with the activity and kept across reloads; only its items are swapped.
     */
    private val adapter = FeedBackAdapter()

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivityFadeback2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        binding.navBar.setConterTitleTxt("意见反馈")
        binding.navBar.setLeftBtnClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvSend.setOnClickListener { send() }
    }

    override fun loadData() {
        Api.getDataResult<List<FeedBackMsg>>("app/get_feedback", Api.map, { list ->
            adapter.clearAllItem()
            adapter.addAllItemNotify(list)
            // Guarded because an empty conversation would give itemCount - 1 = -1 as the position
            // to scroll to.
            if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
        }, { toast(it) }, life)
    }

    private fun send() {
        val content = binding.etInput.text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            toast("请输入反馈内容")
            return
        }
        // Disabled until the request ends, whether it succeeds or fails, so a double tap cannot
        // post the same message twice.
        binding.tvSend.isEnabled = false
        val map = Api.map
        map["content"] = content
        Api.getResultOK("app/send_feedback", map, {
            binding.tvSend.isEnabled = true
            binding.etInput.setText("")
            loadData()
        }, {
            binding.tvSend.isEnabled = true
            toast(it)
        }, life)
    }
}
