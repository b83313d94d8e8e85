/*
 * Collects a star score and a written comment for an idol course and submits them. The layout
 * receives this activity as aty, and comment and star hold the input that commentPush reads.
 * commentPush validates with check and posts to idol/send_comment. On success it tracks the event,
 * returns score and comment to the launching activity and finishes. start launches the screen for
 * a result using resultCode.
 */
package com.caldenix.aaron.ui3.idols.message

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.NetworkUtils
import com.welranix.adapter.base.TaskLife
import com.welranix.adapter.utils.fillIntentArguments
import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityIdolCommentBinding
import com.caldenix.aaron.tools.Track2
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.toastL
import io.reactivex.disposables.Disposable

class IdolScoreActivity : BaseActivityBinding<ActivityIdolCommentBinding>() {
    override fun bindLayout(): Int {
        return R.layout.activity_idol_comment
    }

    /**
     * Falls back to "0" when no id extra was passed, so the request still carries an id.
     */
    val courseId by lazy { intent.getStringExtra("id") ?: "0" }
    override fun initUI() {
        binding.aty = this
    }

    var comment = ""
    var star = 1f

    /**
     * Returns true when the input is invalid, after showing a toast. For example, star 0.05 fails
     * the rating rule and a 9-character comment fails the length rule.
     */
    fun check(): Boolean {
        if (star < 0.1f) {
            toastL("请为本次课程评分")
            return true
        }
        if (comment.isEmpty() || comment.length < 10) {
            toastL("请输入至少10个字的评价")
            return true
        }
        return false
    }

    fun commentPush() {

        if (check()) {

            return
        }

        _i("courseId=$courseId  push=  $comment   $star")

        val map = Api.map
        map["id"] = courseId.toString()
        map["score"] = star.toString()
        map["comment"] = comment
        Api.protocol
        val life: TaskLife = lifeOne
        if (!NetworkUtils.isConnected()) {
            _i("commentPush  error=请检查网络连接状态")
            toastL("请检查网络连接状态")
        } else {
            Api.interfaceBase("idol/send_comment", map, false)
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<String>() {
                    override fun onSubscribe(d: Disposable) {
                        life.addTask(DisposableLifeHelper(d), hashValue)
                    }

                    override fun onNext(result: String) {

                        Track2.idol15(courseId, comment, star.toString())

                        _i("commentPush  ok=$result")
                        Intent().run {
                            putExtra("score", star)
                            putExtra("comment", comment)

                            // The request-code constant is reused as the result code, so the
                            // caller receives 10 for a successful submission.
                            setResult(resultCode, this)
                            finish()
                        }
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        _i("commentPush  error=$error")
                        toastL(error)
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
        }


    }

    companion object {
        /**
         * Serves as both the request code in start and the result code on success, and only this
         * class can change it.
         */
        var resultCode = 10
            private set

        /**
         * 启动途径  评论
         */
        fun start(context: Activity?, id: String) {
            val intent = Intent(context, IdolScoreActivity::class.java)
            intent.fillIntentArguments("id" to id)
            // With a null context, nothing is launched and no error is raised.
            context?.startActivityForResult(intent, resultCode)
        }

    }

}
