package com.caldenix.aaron.privateletter.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.setImage
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.config.QiniuImageSuffix
import com.caldenix.aaron.manage.UserInfoManager
import com.caldenix.aaron.mode.UserEntityDao
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.rong.imkit.R
import io.rong.imlib.RongIMClient

class BlackListAty : ListActivity() {

    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, BlackListAty::class.java))
        }
    }


    val adapter: BaseListAdapter<Black> = object : BaseListAdapter<Black>(R.layout.item_chat_black) {
        override fun convert(holder: BaseHolder, item: Black) {
            bindData(holder, item)
        }
    }

    override fun getNavTitle(): String = getString(R.string.tab_black_list)

    override fun initUi() {
        adapter.setOnCallRequestPage {
            val observable = Observable.create<ArrayList<String>> { emitter ->
                val data = ArrayList<String>()
                RongIMClient.getInstance().getBlacklist(object : RongIMClient.GetBlacklistCallback() {
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        emitter.onError(Throwable(errorCode?.message ?: ""))
                    }

                    override fun onSuccess(ids: Array<String>?) {
                        if (ids != null) {
                            data.addAll(ids)
                        }
                        emitter.onNext(data)
                    }
                })
            }.map { ids ->
                val result = ArrayList<Black>()
                ids.forEach { id -> result.add(Black(id)) }
                result
            }.compose(ApiTools.schedulersTransformer())
            val life = adapter.taskLifeOnce
            observable.subscribe(object : ResultData<Any?>() {
                        override fun onComplete() {
                            life.removeTask(hashValue)
                        }

                        override fun onNext(result: Any?) {
                            result as List<Black>
                            adapter.loadPage(result)
                        }

                        override fun onError(error: String) {
                            life.removeTask(hashValue)
                            adapter.loadPageError(error)
                        }

                        override fun onSubscribe(d: Disposable) {
                            life.addTask(DisposableLifeHelper(d), hashValue)
                        }

                    })
        }
        recyclerView.adapter = adapter
        adapter.refreshUI()
    }

    fun bindData(helper: BaseHolder, item: Black) {
        val position = helper.adapterPosition
        if (item.user == null) {
            UserInfoManager.getUserInfo(item.id, object : Observer<UserEntityDao>() {
                override fun onNext(user: UserEntityDao?) {
                    user?.let {
                        item.user = it
                        val face = item.user?.face
                        LogUtils.i("face:$face+name:${item.user?.nicheng}")
                        helper.setText(R.id.tv_name, item.user?.nicheng)
                        helper.setImage(R.id.iv_thumb, QiniuImageSuffix.getFace(false, item.user?.face))
                    }
                }
            })
        } else {
            val user = item.user!!
            helper.setText(R.id.tv_name, user.nicheng)
            helper.setImage(R.id.iv_thumb, QiniuImageSuffix.getFace(false, user.face))
        }
        helper.getView<View>(R.id.btn_remove).setOnClickListener {
            AlertDialog.Builder(context)
                    .setTitle(resources.getString(R.string.str_dialog_hint))
                    .setMessage(resources.getString(R.string.str_dialog_hint_remove_balcklist))
                    .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                        deleteOnBlackList(item.id, helper.adapterPosition)
                    }
                    .setNegativeButton(resources.getString(R.string.cancel)) { _, _ ->

                    }
                    .show()

        }
    }

    private fun deleteOnBlackList(id: String, position: Int) {
        val uid = if (RongIMClient.getInstance() != null) RongIMClient.getInstance().currentUserId else userStorage.uid
        if (null == uid) {
            toast(recyclerView, R.string.str_login_info_expression)
            return
        }
        RongIMClient.getInstance().removeFromBlacklist(id, object : RongIMClient.OperationCallback() {
            override fun onSuccess() {
                adapter.remove(position)
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                toast(recyclerView, R.string.str_remove_from_balcklist_error)
            }
        })
    }
}
