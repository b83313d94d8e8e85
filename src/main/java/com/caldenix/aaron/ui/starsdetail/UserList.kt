/*
 * Shows a paged list of users whose kind is chosen by an integer type in the launching Intent: 1
 * loads fans, 2 loads followed users, and any other value loads the users who paid for the item
 * given by id. The start helpers write type and id into the extras. initUi reads them, sets the
 * title, attaches the lazily built adapter and calls refreshUI, which drives the page-request
 * callback. That callback sends id and page number through Api.interfaceBase, parses the JSON into
 * UserEntity objects with Gson, and returns the list or an error to the adapter via loadPage or
 * loadPageError.
 */
package com.caldenix.aaron.ui.starsdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.setSelect
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.mode.UserEntity
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * 用户列表 1 粉丝列表 2 关注列表 默认 购买过此课程的列表
 */
class UserList : ListActivity() {
    /**
     * Defaults to 1, so a launch without a type extra shows the fan list.
     */
    var type = 1
    /**
     * Overwritten in initUi, where a missing id extra falls back to userStorage.uid.
     */
    var id = "1";

    companion object {
        /**
         * isOut adds FLAG_ACTIVITY_NEW_TASK, which Android requires when context is not an
         * Activity.
         */
        fun start(context: Context, uid: String, type: Int, isOut: Boolean) {
            val intent = Intent(context, UserList::class.java)
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("id", uid)
            intent.putExtras(bundle)
            if (isOut) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)

        }

        /**
         * No id extra is written, so the list is loaded for userStorage.uid.
         */
        fun start(context: Context, type: Int, isOut: Boolean) {
            val intent = Intent(context, UserList::class.java)
            val bundle = Bundle()
            bundle.putInt("type", type)
            intent.putExtras(bundle)
            if (isOut) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)

        }

        /**
         * No new-task flag is ever set here, so context must be able to start an Activity without
         * it.
         */
        fun start(context: Context, type: Int, cid: String) {
            val intent = Intent(context, UserList::class.java)
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("id", cid)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initUi() {
        type =
            intent?.extras?.getInt("type", 1) ?: 1
        // Bundle.getString returns userStorage.uid both when the key is absent and when its value
        // is null.
        id = intent?.extras?.getString("id", userStorage.uid) ?: userStorage.uid
        navBar.setConterTitleTxt(getString(getTit()))
        recyclerView.adapter = adapter
        // The adapter is attached before refreshUI so the first page has somewhere to render.
        adapter.refreshUI()

    }

    override fun getNavTitle(): String {
        return getString(getTit());
    }

    /**
     * For example, type 2 gives R.string.str_follow, while 0 or 3 both fall to
     * R.string.str_paycourse.
     */
    private fun getTit(): Int {
        return when (type) {
            1 -> R.string.str_fans
            2 -> R.string.str_follow
            else -> R.string.str_paycourse
        }
    }

    /**
     * Built on first access in initUi; the request callback reads type and id at call time, so it
     * uses the values initUi stored.
     */
    val adapter: BaseListAdapter<UserEntity> by lazy {
        object : BaseListAdapter<UserEntity>(R.layout.item_user_list) {
            init {
                setOnCallRequestPage {
                    val map = Api.map
                    val path = when (type) {
                        1 -> {
                            map["uid"] = id
                            "user/get_fans"
                        }
                        2 -> {
                            map["uid"] = id
                            "user/get_follow"
                        }
                        else -> {
                            // The paid-users request sends the identifier under "id" instead of
                            // "uid".
                            map["id"] = id
                            "school/school_pay_user"
                        }
                    }
                    // The page number comes from the adapter's paging state passed as it.
                    map["page"] = it.page.toString()
                    // Captured once so the subscribe, error and complete callbacks all register
                    // and remove on the same helper.
                    val life = taskLifeOnce
                    // When offline, no request is sent and the page is marked failed with a fixed
                    // message.
                    if (!NetworkUtils.isConnected()) {
                        loadPageError("请检查网络连接状态")
                    } else {
                        // TypeToken keeps the generic List<UserEntity> type that Gson cannot
                        // recover from a plain class after erasure.
                        val resultType = object : TypeToken<List<UserEntity>>() {}.type
                        Api.interfaceBase(path, map)
                            .map { json ->
                                // in debug builds a parse failure reports the request that caused it
                                if (AppBaseConfig.debug) {
                                    try {
                                        ApiTools.gsonUtils.fromJson<List<UserEntity>>(json, resultType)
                                    } catch (e: JsonSyntaxException) {
                                        e.printStackTrace()
                                        throw IllegalStateException("jsonData Gson error  path=$path  type=$resultType map=$map")
                                    }
                                } else {
                                    // In release builds a JsonSyntaxException propagates
                                    // unchanged, without the request details.
                                    ApiTools.gsonUtils.fromJson<List<UserEntity>>(json, resultType)
                                }
                            }
                            .compose(ApiTools.schedulersTransformer())
                            .subscribe(object : ResultData<List<UserEntity>>() {
                                override fun onSubscribe(d: Disposable) {
                                    // Registers the subscription under hashValue so it can be
                                    // disposed with the screen's lifecycle.
                                    life.addTask(DisposableLifeHelper(d), hashValue)
                                }

                                override fun onNext(t: List<UserEntity>) {
                                    loadPage(t)
                                }

                                override fun onError(error: String) {
                                    // The task is removed before the error is reported, as it is
                                    // on completion.
                                    life.removeTask(hashValue)
                                    loadPageError(error)
                                }

                                override fun onComplete() {
                                    life.removeTask(hashValue)
                                }
                            })
                    }

                }
            }

            override fun convert(holder: BaseHolder, item: UserEntity) {
                val view = holder.getView<UserIconView>(R.id.user_icon)
                view.setData(item, "用户列表", false)
                // With the icon not clickable, a tap on it falls through to the row's click
                // listener.
                view.isClickable = false
                holder.setText(R.id.name, item.nicheng)
                // iv_sex's selected state reflects item.isMan.
                holder.setSelect(R.id.iv_sex, item.isMan)
                holder.itemView.setOnClickListener {
                    // Opens the tapped user's home page, passing the icon view along with the uid.
                    RouterApp.startUserHome(this@UserList, item.uid, "用户列表", view)
                }
                // The follow button is bound to this user entity, then given tracking data.
                holder.getView<FollowView>(R.id.ib_follow).setData(item)
                holder.getView<FollowView>(R.id.ib_follow).setTrackData(null, null,"关注列表")
            }
        }
    }
}
