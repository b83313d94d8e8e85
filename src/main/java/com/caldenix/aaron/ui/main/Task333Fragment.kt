/*
 * Shows either a paged feed from followed users or a two-column grid of recommended users, both in
 * the one RecyclerView `R.id.list`. `loadData` is the central entry. When logged in it fetches
 * `user/get_follow`: a non-empty result leads to `showFollow`, which installs `followAdapter` with
 * a linear layout; an empty result hands over to `recAdapter`, whose page callback ends in
 * `showRec`, which installs a grid and a column decoration. `confrimFollow`, `changeUI` and
 * `ApiAssist.refreshFollowTask3` decide whether returning to the screen triggers another
 * `loadData`. Pull-to-refresh, follow-all and the confirm button all lead back to `loadData`.
 */
package com.caldenix.aaron.ui.main

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.welranix.adapter.utils.toast
import com.welranix.adapter.view.RefreshView
import com.welranix.adapter.view.Refreshable
import com.caldenix.aaron.ApiAssist
import com.caldenix.aaron.R
import com.caldenix.aaron.kotlindata.data.Task2Entity
import com.caldenix.aaron.kotlindata.data.UserItems
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.main.amuse.AmuseListAdapter
import com.caldenix.aaron.ui.main.amuse.FollowHeadView
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.base.BaseFragmentShowLazy
import com.caldenix.aaron.utils.DisplayUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.aaron.view.details.FollowView
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.gone
import com.caldenix.utils.kt.launchUI
import com.caldenix.utils.kt.onClickOnce

import io.reactivex.disposables.Disposable

import java.lang.reflect.Type

import kotlin.math.abs

/**
 * Loads lazily: the base class calls `lazyLoad` for the first load, and `onReShowUI` each time the
 * page is shown again.
 */
class Task333Fragment : BaseFragmentShowLazy(R.layout.fragment_task333) {
    /**
     * Tag passed to `_i` for this fragment's log lines.
     */
    val tags = "Task333Fragment"
    /**
     * Header placed above the followed-users feed; `showFollow` fills it with the followed users.
     */
    private val followHead by lazy { FollowHeadView(requireActivity()) }

    /**
     * Created on first access, which uses `requireView()`, so it must not be touched before the
     * view exists; `showFollow` is where it is first reached.
     */
    private val followAdapter: FollowListAdapter by lazy {
        FollowListAdapter(this, requireView().findViewById(R.id.list), "关注信息流").apply {
            addHeaderView(followHead)
            // Runs for each feed page: it copies the page number from the adapter's request into
            // `params` and passes the result to `loadPage` or `loadPageError`.
            setOnCallRequestPage {
                val params = Api.map
                params["page"] = it.page.toString()
                // The subscription is registered in this task holder under `hashValue` and removed
                // on error or completion.
                val life = taskLifeOnce
                // When offline, the adapter gets an error state and no request is sent.
                if (!NetworkUtils.isConnected()) {
                    val message = "请检查网络连接状态"
                    loadPageError(message)
                    return@setOnCallRequestPage
                }
                // An anonymous `TypeToken` subclass keeps the generic `List<Task2Entity>` type
                // that erasure would otherwise drop.
                val type: Type = object : TypeToken<List<Task2Entity>>() {}.type
                Api.interfaceBase("user/dynamic6", params)
                    .map { json ->
                        if (AppBaseConfig.debug) {
                            try {
                                ApiTools.gsonUtils.fromJson<List<Task2Entity>>(json, type)
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                throw IllegalStateException("jsonData Gson error  path=user/dynamic6  type=$type map=$params")
                            }
                        } else {
                            ApiTools.gsonUtils.fromJson<List<Task2Entity>>(json, type)
                        }
                    }
                    .compose(ApiTools.schedulersTransformer())
                    .subscribe(object : ResultData<List<Task2Entity>>() {
                        override fun onSubscribe(disposable: Disposable) {
                            life.addTask(DisposableLifeHelper(disposable), hashValue)
                        }

                        override fun onNext(data: List<Task2Entity>) {
                            // `this@apply` refers to the `FollowListAdapter`, because plain `this`
                            // here would be the anonymous subscriber.
                            this@apply.loadPage(data)
                        }

                        override fun onError(error: String) {
                            life.removeTask(hashValue)
                            this@apply.loadPageError(error)
                        }

                        override fun onComplete() {
                            life.removeTask(hashValue)
                        }
                    })
            }

        }
    }


    internal val recAdapter: RecAdapter by lazy {
        RecAdapter(this@Task333Fragment)
    }

    /**
     * Set when user data changes after the first load, and read by `onReShowUI` to force a full
     * reload instead of the conditional one.
     */
    var changeUI = false
    /**
     * The observer only flags a change once the first load has happened; it reloads at once if the
     * fragment is visible and otherwise waits for the next `onReShowUI`.
     */
    override fun lazyLoad() {
        _i(tags, "lazyLoad")

        loadData()
        getUserStorage().liveUser.observer(this) {
            _i(tags, "userStorage  observer")
            if (isLoaded) {
                changeUI = true
                if (isVisible) onReShowUI()
            }
        }
    }

    /**
     * Reloads only when the external flag asks for it and the last `get_follow` returned at least
     * one user; a user who follows nobody keeps the recommendation grid.
     */
    private fun refreshFollow() {
        if (ApiAssist.refreshFollowTask3 && confrimFollow) {
            loadData()
        }
    }

    /**
     * True after a non-empty `get_follow` result and false after an empty one; only
     * `refreshFollow` reads it.
     */
    var confrimFollow = false

    override fun onResume() {
        super.onResume()
        // Skips the refresh when the view isn't ready or the fragment is hidden.
        if (isPrepare() && isVisible) {
            refreshFollow()
        }
    }

    /**
     * A pending user change (`changeUI`) triggers a full reload and clears the flag; otherwise
     * only the conditional `refreshFollow` runs.
     */
    override fun onReShowUI() {
        RouterApp.changeTheme(true)//切换主题
        if (changeUI) {
            changeUI = false
            loadData()
        } else
            refreshFollow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }

    /**
     * Wires the views once per created view; the adapters' page callbacks set here decide which
     * requests run later.
     */
    private fun initUI() {
        val btn = requireView().findViewById<View>(R.id.unLoadLayout).findViewById<View>(R.id.btn_to_login)

        // The `?.` skips wiring when the login button isn't found inside `unLoadLayout`.
        btn?.setOnClickListener {
            // Records where the login started before the login screen opens.
            Track.userLoginWhere = "关注页立即登录"
            com.caldenix.aaron.RouterApp.startLoginAty(it.context)
        }

        val shadeTop = requireView().findViewById<View>(R.id.shade_top)
        shadeTop.visibility = View.GONE
        requireView().findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset) * 1f / appBarLayout.totalScrollRange * 1f
            requireView().findViewById<View>(R.id.shade_top).run {
                visibility = if (alpha > 0) View.VISIBLE else View.GONE
            }
        })
        // Recommendation header area, hidden until `showRec` reveals it.
        requireView().findViewById<LinearLayout>(R.id.followLayout).apply {
            gone(true)
        }
        val oneFollow = requireView().findViewById<TextView>(R.id.one_follow)
        // Shows the confirm button at once and then sends the follow-all request.
        oneFollow.setOnClickListener {
            showOK()
            followAll()
        }

        val oneFollowOK = requireView().findViewById<TextView>(R.id.one_follow_ok)
        // The confirm button reloads, so newly followed users switch the list over to the feed.
        oneFollowOK.onClickOnce {
            loadData()
        }

        // Fetches recommended users in a single request with no page number. Offline or on error
        // it shows an empty grid, but only while the view is ready.
        recAdapter.setOnCallRequestPage {
            val params = Api.map
            val life = recAdapter.taskLifeOnce
            if (!NetworkUtils.isConnected()) {
                if (isPrepare()) showRec(arrayListOf())
                return@setOnCallRequestPage
            }
            val type: Type = object : TypeToken<List<UserItems>>() {}.type
            Api.interfaceBase("user/get_recommended_follow", params)
                .map { json ->
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<List<UserItems>>(json, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=user/get_recommended_follow  type=$type map=$params")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<List<UserItems>>(json, type)
                    }
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<UserItems>>() {
                    override fun onSubscribe(disposable: Disposable) {
                        life.addTask(DisposableLifeHelper(disposable), hashValue)
                    }

                    override fun onNext(data: List<UserItems>) {
                        showRec(data)
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        if (isPrepare())
                            showRec(arrayListOf())
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
        }

        val task3Camera = requireView().findViewById<ImageView>(R.id.task3Camera)
        // Records the upload source and opens the camera with no transition animation.
        task3Camera.onClickOnce {
            Track.userLoginWhere = "首页上传内容"
            RouterApp.camera()
            activity?.overridePendingTransition(0, 0)
        }

    }

    /**
     * Also called from `RecAdapter` when a single follow succeeds; the `isPrepare` check ignores
     * calls once the view isn't ready.
     */
    fun showOK() {
        if (isPrepare()) {
            val oneFollowOK = requireView().findViewById<TextView>(R.id.one_follow_ok)
            oneFollowOK.visibility = View.VISIBLE
        }
    }

    /**
     * Asks the server to follow the recommended users, then reloads on success so the now
     * non-empty follow list shows the feed. Offline it only shows a toast.
     */
    private fun followAll() {
        Track.onFollowAll()
        val params = Api.map
        val life = taskLifeOnce
        if (!NetworkUtils.isConnected()) {
            val message = "请检查网络连接状态"
            toast(message)
            return
        }
        // No JSON mapping step here: the response goes to `ResultData<String>` as is.
        Api.interfaceBase("user/recommended_follow_insert", params)
            .compose(ApiTools.schedulersTransformer())
            .subscribe(object : ResultData<String>() {
                override fun onSubscribe(disposable: Disposable) {
                    life.addTask(DisposableLifeHelper(disposable), hashValue)
                }

                override fun onNext(data: String) {
                    loadData()
                }

                override fun onError(error: String) {
                    life.removeTask(hashValue)
                    toast(error)
                }

                override fun onComplete() {
                    life.removeTask(hashValue)
                }
            })
    }

    fun loadData() {
        // Clearing the flag first means later resumes won't reload again until something sets it
        // back.
        ApiAssist.refreshFollowTask3 = false
        // The camera button and the confirm button stay hidden until one of the two views is
        // chosen.
        val task3Camera = requireView().findViewById<ImageView>(R.id.task3Camera)
        task3Camera.gone(true)

        val tv = requireView().findViewById<TextView>(R.id.one_follow_ok)
        tv.gone(true)

        // A logged-in user gets a request keyed by uid; a logged-out user only sees the login
        // prompt.
        if (getUserStorage().isLogin) {
            val unLoadLayout = requireView().findViewById<View>(R.id.unLoadLayout)
            unLoadLayout.gone(true)
            val params = Api.map
            params["uid"] = getUserStorage().getUid()

            val life = taskLifeOnce
            // Offline, the feed adapter shows its error state and pull-to-refresh is stopped.
            if (!NetworkUtils.isConnected()) {
                if (isPrepare()) {
                    showFollow(arrayListOf())
                    requireView().findViewById<RefreshView>(R.id.refreshView).finishRefresh()
                }
                return
            }

            val type: Type = object : TypeToken<List<UserItems>>() {}.type
            Api.interfaceBase("user/get_follow", params)
                .map { json ->
                    if (AppBaseConfig.debug) {
                        try {
                            ApiTools.gsonUtils.fromJson<List<UserItems>>(json, type)
                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            throw IllegalStateException("jsonData Gson error  path=user/get_follow  type=$type map=$params")
                        }
                    } else {
                        ApiTools.gsonUtils.fromJson<List<UserItems>>(json, type)
                    }
                }
                .compose(ApiTools.schedulersTransformer())
                .subscribe(object : ResultData<List<UserItems>>() {
                    override fun onSubscribe(disposable: Disposable) {
                        life.addTask(DisposableLifeHelper(disposable), hashValue)
                    }

                    override fun onNext(data: List<UserItems>) {
                        // Example: 3 followed users leads to the feed with a 3-user header; 0
                        // leads to the recommendation grid.
                        if (data.isNotEmpty()) {
                            confrimFollow = true
                            showFollow(data)
                        } else {
                            confrimFollow = false
                            recAdapter.refreshUI()
                        }
                        // Stops the refresh indicator on success, whichever view was chosen.
                        requireView().findViewById<RefreshView>(R.id.refreshView).finishRefresh()
                    }

                    override fun onError(error: String) {
                        life.removeTask(hashValue)
                        // The view may be gone by the time the error arrives, so the UI is touched
                        // only while it is ready.
                        if (isPrepare()) {
                            showFollow(arrayListOf())
                            requireView().findViewById<RefreshView>(R.id.refreshView).finishRefresh()
                        }
                    }

                    override fun onComplete() {
                        life.removeTask(hashValue)
                    }
                })
        } else {
            // Logged out: the login prompt is shown and the refresh indicator is stopped, with no
            // request.
            val unLoadLayout = requireView().findViewById<View>(R.id.unLoadLayout)
            unLoadLayout.gone(false)
            requireView().findViewById<RefreshView>(R.id.refreshView).finishRefresh()
        }
    }

    /**
     * Switches the shared list to the feed: it hides the recommendation area, shows the camera and
     * drops the grid decoration. It installs `followAdapter` with a linear layout only when it
     * isn't already set, so repeated calls don't restart paging.
     */
    internal fun showFollow(users: List<UserItems>) {
        val followLayout = requireView().findViewById<LinearLayout>(R.id.followLayout)
        followLayout.gone(true)

        val task3Camera = requireView().findViewById<ImageView>(R.id.task3Camera)
        task3Camera.gone(false)

        // This relies on `recItemDec` being the only decoration ever added, so a count of 1 means
        // it is present.
        if (requireView().findViewById<RecyclerView>(R.id.list).itemDecorationCount == 1) {
            requireView().findViewById<RecyclerView>(R.id.list).removeItemDecoration(recItemDec)
        }

        if (requireView().findViewById<RecyclerView>(R.id.list).adapter != followAdapter) {
            requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.list).adapter = followAdapter
            // Runs only right after the swap, which starts the feed's loading.
            followAdapter.refreshUI()
        }

        // An empty list shows the adapter's error state; otherwise the header gets the followed
        // users.
        if (users.isEmpty())
            followAdapter.statusView?.showError()
        else {
            followHead.setDataItem(users)
        }
    }

    /**
     * 7.5dp converted to pixels; it is lazy because it needs the context.
     */
    val dp7 by lazy {
        DisplayUtils.dip2px(context,
            7.5f)
    }

    /**
     * Even adapter positions, the left column, get `dp7` on the left, and odd positions get it on
     * the right. Example: position 0 has a left inset and position 3 a right inset. This assumes
     * two columns starting at position 0.
     */
    val recItemDec = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val mIsLeftSide = parent.getChildAdapterPosition(view) % 2 == 0
            outRect.set(if (mIsLeftSide) dp7 else 0,
                0,
                if (mIsLeftSide) 0 else dp7,
                0)
        }
    }

    /**
     * The reverse of `showFollow`: it shows the recommendation area, hides the camera and swaps to
     * `recAdapter` in a two-column grid.
     */
    internal fun showRec(userEntities: List<UserItems>) = launchUI {
        requireView().findViewById<LinearLayout>(R.id.followLayout).gone(false)
        requireView().findViewById<ImageView>(R.id.task3Camera).gone(true)

        if (requireView().findViewById<RecyclerView>(R.id.list).adapter != recAdapter) {
            requireView().findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context, 2)
            requireView().findViewById<RecyclerView>(R.id.list).adapter = recAdapter
        }

        // Added only when absent, so repeated calls don't stack the insets.
        if (requireView().findViewById<RecyclerView>(R.id.list).itemDecorationCount == 0) {
            requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(recItemDec)
        }
        if (userEntities.isEmpty()) {
            recAdapter.statusView?.showError()
        } else {
            // Recommendations arrive as one page, so load-more is ended right after loading them.
            recAdapter.loadPage(userEntities.toMutableList())
            recAdapter.loadMoreModule.loadMoreEnd(true)
        }
    }

    /**
     * 关注信息流
     */
    class FollowListAdapter(val task333Fragment: Task333Fragment, recyclerView: RecyclerView, val whereString: String)
        : AmuseListAdapter(recyclerView, whereString) {
        /**
         * Hooks pull-to-refresh on the list's direct parent, only when that parent implements
         * `Refreshable`; a refresh reloads the whole fragment.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val parent = recyclerView.parent
            if (parent != null && parent is Refreshable) {
                parent.setOnRefresh(object : Refreshable.CallBack {
                    override fun onRefresh() {
                        task333Fragment.loadData()
                    }
                })
            }
        }
    }

    /**
     * 推荐关注
     */
    class RecAdapter(val task333Fragment: Task333Fragment)
        : BaseListAdapter<UserItems>(R.layout.item_rec_attention2) {

        /**
         * Uses the base adapter's `refreshableUI`. A refresh starts `loadData` and ends this
         * adapter's refresh state at once, without waiting for the request.
         */
        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val refreshable = refreshableUI
            refreshable?.setOnRefresh(object : Refreshable.CallBack {
                override fun onRefresh() {
                    task333Fragment.loadData()
                    onRefreshFinish()
                }
            })
        }

        /**
         * Highlight color for the counts, parsed once on first use.
         */
        private val colorNum by lazy {
            Color.parseColor("#4cba11")
        }

        /**
         * Binds one recommended user: name, icon, description, counts and follow button; tapping
         * the card opens that user's home page.
         */
        override fun convert(helper: BaseHolder, item: UserItems) {
            helper.setText(R.id.name, item.nicheng)

            helper.getView<UserIconView>(R.id.userIconView).setData(item, "推荐关注", true)

            helper.setText(R.id.tv_des, item.description)
            helper.itemView?.setOnClickListener {
                RouterApp.userHome(item.uid, "推荐关注")
            }
            // The text between the two counts, "粉丝  |  ", is 7 characters, which is why the second
            // span starts at 7 + the fans text length.
            val s = "${StringUtils.getOmitChar2(item.fans_count)}粉丝  |  ${StringUtils.getOmitChar2(item.like_count)}点赞"
            val builder = SpannableStringBuilder(s)
            builder.setSpan(
                ForegroundColorSpan(colorNum),
                0,
                StringUtils.getOmitChar2(item.fans_count).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // Example: a fans text of "128" colors 0..3, and the like count then starts at 3 + 7 =
            // 10.
            builder.setSpan(
                ForegroundColorSpan(colorNum),
                7 + StringUtils.getOmitChar2(item.fans_count).length,
                7 + StringUtils.getOmitChar2(item.fans_count).length + StringUtils.getOmitChar2(item.like_count).length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            helper.setText(R.id.tv_fans_prise, builder)
            helper.getView<FollowView>(R.id.followView).setData(item)
            helper.getView<FollowView>(R.id.followView).setTrackData(null, null, "推荐关注")
            // A successful follow reveals the confirm button, which reloads into the feed.
            helper.getView<FollowView>(R.id.followView).onCallBackOk = {
                task333Fragment.showOK()
            }
        }

    }
}
