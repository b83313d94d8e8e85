/*
 * Lets the user pick a sex, an age band and a dancer level, then saves the choice to the server
 * and to local storage. loadData fetches a SelectData whose sex, age and rank lists give each
 * option's id and preselected flag. bindData turns those flags into indices and marks the matching
 * card in each of three view groups. clickItem keeps exactly one card per group selected and
 * records its index. saveInfo reads the ids at those indices and posts them, closing the screen on
 * success.
 */
package com.caldenix.aaron.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.caldenix.aaron.R
import com.caldenix.aaron.api.ApiTools
import com.caldenix.aaron.api.FixObserver
import com.caldenix.aaron.api.Observer
import com.caldenix.aaron.loading.ProgressView
import com.caldenix.aaron.mode.select.SelectData
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.utils.LogUtils
import com.caldenix.aaron.utils.ToastUtils
import com.caldenix.utils.ui.CSLayout
import com.caldenix.utils.ui.SizeColorSpan
import com.valletor.cardview.CardView

class UserBaseInfoAty : BaseActivity(), View.OnClickListener {

    companion object {
        fun start(ctx: Context?) {
            ctx?.startActivity(Intent(ctx, UserBaseInfoAty::class.java))
        }
    }

    /**
     * Cards are looked up on first access and the `!!` throws if the layout lacks any id. List
     * order matches the order of the option lists in SelectData, since indices are shared between
     * them.
     */
    val sex: MutableList<CSLayout> by lazy {
        mutableListOf(findV(R.id.cs_man)!!, findV(R.id.cs_woman)!!)
    }
    val age: MutableList<CSLayout> by lazy {
        mutableListOf(findV(R.id.cs_age_1)!!, findV(R.id.cs_age_2)!!, findV(R.id.cs_age_3)!!, findV(R.id.cs_age_4)!!)
    }
    val dan: MutableList<CSLayout> by lazy {
        mutableListOf(findV(R.id.cs_dan_1)!!, findV(R.id.cs_dan_2)!!, findV(R.id.cs_dan_3)!!)
    }


    /**
     * Stays null until the first successful load, and onClick ignores every tap while it is null.
     */
    var mData: SelectData? = null

    /**
     * Each index points both into a card list here and into the matching SelectData list. It
     * starts at 0 and is set by bindData and clickItem.
     */
    private var selectSexIndex = 0
    private var selectAgeIndex = 0
    private var selectDanIndex = 0

    override fun initContentView() = R.layout.layout_user_base_info

    override fun initUiAndListener(bundle: Bundle?) {
        // Lets the user retry the fetch after a failure has shown the error layout.
        findViewById<Button>(R.id.btnReload).setOnClickListener {
            loadData()
        }
        sex.forEach { it.setOnClickListener(this) }
        age.forEach { it.setOnClickListener(this) }
        dan.forEach { it.setOnClickListener(this) }
        findViewById<CardView>(R.id.btn_save).setOnClickListener(this)

        findViewById<TextView>(R.id.tv_age_1).text = "< 18"
        findViewById<TextView>(R.id.tv_age_4).text = "> 30"
        findViewById<TextView>(R.id.tv_dan_1).text = createTwo("普通舞者", "正在学习舞蹈")
        findViewById<TextView>(R.id.tv_dan_2).text = createTwo("资深舞者", "经常跳，水平较高")
        findViewById<TextView>(R.id.tv_dan_3).text = createTwo("职业舞者", "老师、顶尖舞者")
    }

    override fun loadData() {
        super.loadData()
        findViewById<ProgressView>(R.id.loading).visibility = View.VISIBLE
        // The response is parsed into SelectData. onNext and onError both return early once the
        // activity is destroyed, so no views are touched after teardown.
        subscription = api.getInterface(ApiTools.get(SelectData::class.java), "v5/index/get_interests_options_6", helper.map)
                .subscribe(object : Observer<SelectData>() {
                    override fun onNext(data: SelectData) {
                        if (isDestroy) {
                            return
                        }
                        mData = data
                        bindData()
                        findViewById<ProgressView>(R.id.loading).visibility = View.GONE
                    }

                    override fun onError(msg: String) {
                        if (isDestroy) {
                            return
                        }
                        ToastUtils.showToast(context, msg)
                        findViewById<ProgressView>(R.id.loading).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.l_error).visibility = View.VISIBLE
                    }
                })
    }

    private fun bindData() {
        // Inside this block, sex, age and rank resolve to SelectData's lists. The activity's card
        // lists therefore need the this@UserBaseInfoAty qualifier.
        with(mData ?: return) {
            // indexOfFirst gives -1 when no option is preselected. The checks below turn that into
            // 0, so the first card is chosen by default.
            selectSexIndex = sex.indexOfFirst { it.isSelect }
            selectAgeIndex = age.indexOfFirst { it.isSelect }
            selectDanIndex = rank.indexOfFirst { it.isSelect }

            if (selectSexIndex < 0) {
                selectSexIndex = 0
            }
            if (selectAgeIndex < 0) {
                selectAgeIndex = 0
            }
            if (selectDanIndex < 0) {
                selectDanIndex = 0
            }

            // Marks the chosen card in each group through the same path a tap uses, so the card
            // shadows get updated too.
            clickItem(1, this@UserBaseInfoAty.sex[selectSexIndex])
            clickItem(2, this@UserBaseInfoAty.age[selectAgeIndex])
            clickItem(3, this@UserBaseInfoAty.dan[selectDanIndex])
        }
    }

    /**
     * Builds two lines and applies SizeColorSpan to the second one, starting at the newline. For
     * example, "普通舞者" has length 4, so the span covers index 4 to the end, which is "\n正在学习舞蹈".
     */
    private fun createTwo(one: String, two: String): CharSequence {
        val s = "$one\n$two"
        val span = SpannableString(s)
        val size = context.resources.getDimensionPixelSize(R.dimen.text_size_10)
        span.setSpan(SizeColorSpan(size),
                one.length, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    override fun onClick(v: View) {
        if (mData == null) {
            return
        }
        when (v.id) {
            R.id.btn_save -> {
                saveInfo()
            }
            R.id.cs_man, R.id.cs_woman -> {
                clickItem(1, v)
            }
            R.id.cs_age_1, R.id.cs_age_2, R.id.cs_age_3, R.id.cs_age_4 -> {
                clickItem(2, v)
            }
            R.id.cs_dan_1, R.id.cs_dan_2, R.id.cs_dan_3 -> {
                clickItem(3, v)
            }
        }
    }


    /**
     * type picks the group: 1 for sex, 2 for age, 3 for dan. The tapped card ends up selected and
     * every other card in the group is deselected. If the tapped view is not in the group, the
     * stored index is left unchanged.
     */
    private fun clickItem(type: Int, click: View) {
        when (type) {
            1 -> {
                sex.forEachIndexed { index, it ->
                    if (it == click) {
                        selectSexIndex = index
                    }
                    forClickItem(it, click)
                }
            }
            2 -> {
                age.forEachIndexed { index, it ->
                    if (it == click) {
                        selectAgeIndex = index
                    }
                    forClickItem(it, click)
                }
            }
            3 -> {
                dan.forEachIndexed { index, it ->
                    if (it == click) {
                        selectDanIndex = index
                    }
                    forClickItem(it, click)
                }
            }
        }
    }

    /**
     * Flips a card only when its state differs from the wanted one. Tapping an already selected
     * card therefore leaves it selected.
     */
    private fun forClickItem(it: CSLayout, click: View) {
        if (it == click) {
            if (!it.isSelected) {
                changeItemSelect(it)
            }
        } else {
            if (it.isSelected) {
                changeItemSelect(it)
            }
        }
    }

    private fun changeItemSelect(csLayout: CSLayout) {
        csLayout.isSelected = !csLayout.isSelected
        // Passes a color resource id, with shadow_1 for a selected card and shadow_0 for the rest.
        csLayout.setShadowColor(if (csLayout.isSelected) R.color.user_base_shadow_1 else R.color.user_base_shadow_0)
    }


    private fun saveInfo() {
        if (mData == null) {
            return
        }
        // Relies on the indices being valid for the SelectData lists. bindData guarantees this for
        // data that has at least one option per list.
        val sexId = mData!!.sex[selectSexIndex].id
        val ageId = mData!!.age[selectAgeIndex].id
        val rankId = mData!!.rank[selectDanIndex].id
        // The three ids are added to helper.map, the same map passed to the options request.
        val map = helper.map
        map.put("sex", sexId)
        map.put("age", ageId)
        map.put("rank", rankId)
        LogUtils.i("sexId:$sexId ageId:$ageId rankId:$rankId")

        findViewById<ProgressView>(R.id.loading).visibility = View.VISIBLE
        api.getInterface("v5/index/put_interests_channel", map)
                .subscribe(object : FixObserver<String>(this) {
                    override fun onSafeNext(t: String?) {
                        findViewById<ProgressView>(R.id.loading).visibility = View.GONE
                        // Local storage is updated only after the server accepts the choice, and
                        // finish() then closes the screen.
                        saveFinish(sexId, rankId, ageId)
                        finish()
                    }

                    override fun onSafeError(msg: String) {
                        findViewById<ProgressView>(R.id.loading).visibility = View.GONE
                        ToastUtils.showToast(context, msg)
                    }
                })

    }

    internal fun saveFinish(sexId: String?, rankId: String?, ageId: String?) {
        LogUtils.i("sexId=" + sexId
                + "  rankId=" + rankId + "    ageId=" + ageId + " ")
        // Nothing is stored locally when rankId is null. The third argument to saveTabs is always
        // null here.
        if (rankId != null) {
            userStorage.saveTabs(sexId, rankId, null, ageId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calling clear() empties the lists that the lazy delegates have already built, so any
        // later use of sex, age or dan finds an empty list.
        sex.clear()
        age.clear()
        dan.clear()
    }

}
