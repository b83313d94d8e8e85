/*
 * Runs a search screen. Text typed into the bar requests suggestions, which appear in a list.
 * Submitting calls search() through Enter, the search button, a suggestion tap, or auto-search at
 * launch. search() rewrites the bar text, swaps the home panel for the details panel and passes
 * the key to both fragments. The companion fields keyContent and where are static state set before
 * or during launch and read by every search. Back and cancel return to the home panel before they
 * close the screen.
 */
package com.caldenix.aaron.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.SearchSuggest
import com.caldenix.aaron.tools.Track
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.InputMethodUtils
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.StringUtils
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import com.caldenix.utils.kt.gone

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_search.*

/**
 * 搜索界面
 */

class SearchActivity : BaseActivity(), View.OnKeyListener {

    companion object {

        /**
         * Holds the live bar text or the launch value. The button and Enter key submit this value
         * rather than reading the field directly.
         */
        var keyContent: String? = null

        /**
         * Tracking source for searches. start/startAuto set it, a non-null whereValue in search
         * overrides it, and search defaults it to the manual-input label when it is null. Nothing
         * resets it after a search, so later searches without whereValue reuse it.
         */
        var where: String? = null

        /**
         * Passes value as the "value" extra, which initUiAndListener loads into keyContent and
         * shows as the bar hint.
         */
        fun start(context: Context, value: String?, where: String?) {
            Track.onEvent(context, "搜索_搜索点击")
            this.where = where
            val starter = Intent(context, SearchActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            starter.putExtra("value", value)
            context.startActivity(starter)
        }

        /**
         * Adds autoSearch=true, so the delayed check in initUiAndListener searches the launch
         * value instead of showing the keyboard.
         */
        fun startAuto(context: Context, value: String?, where: String?) {
            Track.onEvent(context, "搜索_搜索点击")
            this.where = where
            val starter = Intent(context, SearchActivity::class.java)
            starter.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            starter.putExtra("value", value)
            starter.putExtra("autoSearch", true)
            context.startActivity(starter)
        }
    }


    private var isKeyboardIsShow = false
    // True only while search() calls setText, so onTextChanged skips requestSuggest for text the
    // code sets itself.
    private var isSet = false
    // Nothing here resets it, so once the user types, later button or Enter searches are tagged as
    // manual input.
    private var isChange = false        //输入框有无变化

    // A tap hides the list and searches the item's name with a null whereValue, which keeps the
    // current where.
    internal val suggestAdapter: SearchSuggestAdapter by lazy {
        SearchSuggestAdapter(R.layout.item_search_suggest).apply {
            setOnItemClickListener { adapter, _, position ->
                if (position < 0) return@setOnItemClickListener
                val dataItem = adapter.data[position] as SearchSuggest
                search_suggest.gone(true)
                this@SearchActivity.search(dataItem.name,null)
            }
        }
    }

    private val taskSearch = "taskSearch"
    private val taskHome = "taskHome"
    // onBackPressed reads this, so back from the details panel returns to home instead of closing.
    private var showHome = true
    private val homeFragment: HomeFragment by lazy { HomeFragment() }
    private val detailsFragment: DetailsFragment by lazy { DetailsFragment() }

    // Evaluates to false when the intent or the extra is missing.
    private val autoSearch: Boolean by lazy { intent?.getBooleanExtra("autoSearch", false) ?: false }


    override fun onFirstFocus() {

    }


    override fun getThemeMode(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        InputMethodUtils.hideSoftInput(context as Activity)
    }

    override fun initContentView(): Int {
        return R.layout.activity_search
    }


    override fun loadData() {

    }


    override fun initUiAndListener(savedInstanceState: Bundle?) {
        // The value goes into the hint, not the text, so the bar looks empty. A submit without
        // typing still searches this value because keyContent is non-null.
        keyContent = intent?.getStringExtra("value")
        if (!StringUtils.isNull(keyContent)) {
            search_bar_text.hint = " " + keyContent
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.search_detail_layout, detailsFragment, taskSearch)
        fragmentTransaction.replace(R.id.search_home_layout, homeFragment, taskHome)
        // commitAllowingStateLoss lets the commit go ahead without throwing when state is already
        // saved.
        fragmentTransaction.commitAllowingStateLoss()

        search_bar_text.setOnKeyListener(this)   //键盘事件
        search_bar_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyContent = search_bar_text.text?.toString()
                isChange = true
                if (!isSet) {
                    // Sends trimmed text, so a whitespace-only entry becomes "" and requestSuggest
                    // hides the list.
                    requestSuggest(s.toString().trim())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })


        // After 400 ms, and only if both fragment views exist, this either auto-searches under the
        // hot-search label or shows the keyboard. If the views are not ready yet, nothing happens.
        Handler().postDelayed({
            if (detailsFragment.isViewCreated && homeFragment.isViewCreated)
                if (autoSearch) {
                    search(keyContent, "时下热搜")
                } else {
                    InputMethodUtils.showSoftInput((context as Activity).currentFocus)
                }

        }, 400)

        search_suggest.adapter = suggestAdapter

        onClickInit()
    }


    // An empty string hides the list and returns, while null is sent as an empty key. When
    // offline, no request is made and the list stays as it was. In debug, a parse failure becomes
    // an IllegalStateException naming the path, type and map. In release, the JsonSyntaxException
    // propagates.
    private fun requestSuggest(trimStr: String?) {
        if (trimStr != null && trimStr.isEmpty()) {
            search_suggest.gone(true)
            return
        }
        val map = Api.map
        map["key"] = trimStr ?: ""
        if (NetworkUtils.isConnected()) {
            val type = object : TypeToken<List<SearchSuggest>>() {}.type
            Api.interfaceBase("search/get_suggest", map).map {
                if (AppBaseConfig.debug) {
                    try {
                        ApiTools.getGsonUtils().fromJson<MutableList<SearchSuggest>>(it, type)
                    } catch (exception: JsonSyntaxException) {
                        exception.printStackTrace()
                        error("jsonData Gson error  path=${"search/get_suggest"}  type=$type map=$map")
                    }
                } else {
                    ApiTools.getGsonUtils().fromJson<MutableList<SearchSuggest>>(it, type)
                }
            }.compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<MutableList<SearchSuggest>>() {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is registered under hashValue so lifeOne can track it, and
                    // onError/onComplete remove it.
                    lifeOne.addTask(DisposableLifeHelper(d), hashValue)
                }

                override fun onNext(data: MutableList<SearchSuggest>) {
                    // An empty result hides the list. A non-empty result shows it and replaces the
                    // adapter data.
                    search_suggest.gone(data.isEmpty())
                    if (data.isNotEmpty()) {
                        suggestAdapter.setNewInstance(data)
                    }
                }

                override fun onError(msg: String) {
                    lifeOne.removeTask(hashValue)
                }

                override fun onComplete() {
                    lifeOne.removeTask(hashValue)
                }
            })
        }
    }


    override fun onBackPressed() {
        if (!showHome) {
            switchHome(true);
        } else {
            super.onBackPressed()
        }
    }

    private fun switchHome(showHome: Boolean) {
        this.showHome = showHome
        search_home_layout.visibility = if (showHome) View.VISIBLE else View.GONE
        search_detail_layout.visibility = if (showHome) View.GONE else View.VISIBLE
    }

    fun search(key: String?, whereValue: String?) {
        search_suggest.gone(true)
        // Example: start(where="X") followed by Enter with isChange false passes null, so where
        // stays "X". After typing, the manual-input label replaces it.
        if (whereValue != null) where = whereValue
        if (where == null) where = "手动输入"
        Log.e("tag:", "zhuge:w:$where" + "ischange" + isChange)
        Track.onEventSearch(context, false, key, where, null, null)
        hideKeyBoard()
        // A null or empty key only shows the home panel, with no fragment calls.
        if (StringUtils.isNull(key)) {
            switchHome(true);
        } else {
            // isSet wraps setText so the TextWatcher updates keyContent without requesting
            // suggestions. The cursor is then moved to the end.
            isSet = true
            search_bar_text.setText(key)
            search_bar_text.setSelection(key?.length ?: 0)
            isSet = false
            switchHome(false);
            detailsFragment.search(key)
            homeFragment.refreshHistory(key)

        }
    }

    private fun clear() {
        // Clearing fires onTextChanged, which sets keyContent to "", marks isChange and hides the
        // list. keyContent is then set to null.
        search_bar_text.text?.clear()
        keyContent = null
        hideKeyBoard()
    }

    private fun onClickInit() {
        search_bar_search.setOnClickListener {
            // A true result ends the click without searching.
            if (com.caldenix.aaron.utils.NetworkUtils.checkNetWorkOrToast(search_bar_search)) {
                return@setOnClickListener
            }
            if (StringUtils.isNull(keyContent))
                toast(search_bar_search, "内容不能为空")
            else {
                search(keyContent, if (isChange) "手动输入" else null)
            }
        }

        search_bar_cancel.setOnClickListener(View.OnClickListener {

            // Cancel with changed, non-empty text clears it and returns home. Otherwise it closes
            // the screen.
            if (!StringUtils.isNull(keyContent) && isChange) {
                keyContent = null
                clear()
                switchHome(true);
            } else {
                finish()
            }
        })
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the Enter key-up is handled and consumed. Everything else, including the Enter
        // key-down, returns false for default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            if (StringUtils.isNull(keyContent)) {
                toast(v, "内容不能为空")
            } else {
                LogUtils.i(tag, "11111  onKey    KEYCODE_ENTER")
                search(keyContent, if (isChange) "手动输入" else null)
            }
            return true
        }
        return false
    }


    private fun showKeyBoard() {
        LogUtils.i(tag, "showKeyBoard")
        InputMethodUtils.showSoftInput(search_bar_text)
        isKeyboardIsShow = true
    }

    private fun hideKeyBoard() {
        LogUtils.i(tag, "hideKeyBoard")
        InputMethodUtils.hideSoftInput(context as Activity)
        isKeyboardIsShow = false
    }


    // Every finish, including the one from super.onBackPressed, goes through superFinish so the
    // fade-out exit transition is applied.
    override fun finish() {
        superFinish()
    }

    private fun superFinish() {
        super.finish()
        // 退出时使用淡出动画
        overridePendingTransition(0, R.anim.out_from_fade)
    }


}
