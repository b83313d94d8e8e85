/*
 * Hosts the course filter screen: a left list of categories, a right row of sub-tags, a VIP choice
 * and a hot/new toggle. An optional comma-separated "adbean" extra presets the left id, right id,
 * sort and VIP value before any data arrives. FilterLeftVM then delivers the categories to
 * convertTitle, which selects a default through defaultID and changeLeftTitle. The selection
 * fields shared by these methods are read back by the right-hand adapters, with getPostID choosing
 * which id to query. Artificial categories swap the right list to specialAdapter with local
 * contents, while others refresh adapterRight.
 */
package com.caldenix.aaron.ui3.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldenix.aaron.R
import com.caldenix.aaron.databinding.ActivityFilterBinding
import com.caldenix.aaron.tools.Track3
import com.caldenix.aaron.ui3.RouterApp
import com.caldenix.aaron.ui3.base.BaseActivityBinding
import com.caldenix.utils.kt._i
import com.caldenix.utils.kt.fillIntentArguments
import com.caldenix.utils.kt.launchUI

import kotlinx.coroutines.delay

class FilterActivity : BaseActivityBinding<ActivityFilterBinding>() {
  companion object {
    /**
     * 打开此页面，adBean 为空时使用 "0"
     */
    fun start(adBean: String?) {
      var adBean = adBean
      if (adBean == null) adBean = "0"
      val act: Activity? = RouterApp.context()
      act?.run {
        val intent = Intent(this, FilterActivity::class.java)
        fillIntentArguments(intent, arrayOf("adbean" to adBean))
        startActivity(intent)
      }
    }
  }

  /**
   * 获取广告 adBean
   */
  val jumpTo: String? by lazy {
    intent?.getStringExtra("adbean")
  }

  /** 当前选中的左侧 title 对象*/
  var filterTitleSelect: FilterTitle? = null

  val adapterLeft = FilterLeftAdapter(this)
  val adapterRightLable = FilterRightLableAdapter(this)
  val adapterRight = FilterRightAdapter(this)
  val specialAdapter = FilterRightSpecialAdapter(this)

  val where: String = ""

  /** 顶部 lable_content 的数量 */
  val layoutStaggeredGridCount = ObservableInt(2)

  /** lable_content 是否显示 */
  val hideTag = ObservableBoolean(false)

  /** VIP 筛选标题与课程数量 */
  val lableTitle = ObservableField("全部")
  val countTitle = ObservableField("共0套课程")

  /** 隐藏右侧最热最新*/
  val hideHotLayout = ObservableBoolean(false)

  /** 记录索引ID*/
  var selectLeftId = "0"

  /*** 左侧选中项的名字*/
  var selectLeftTitle = "全部"
  var selectRightTopTitle = "无"
  var selectRightID = "0"
  val selectHot = ObservableBoolean(true)
  var selectRightVIP = "-1"

  /** 侧边栏 列表框*/
  val lableList = arrayListOf<String>("全部", "精品", "免费", "会员", "限免")
  val lableListID = arrayListOf<String>("-1", "0", "1", "2", "3")

  /**
   * Returns the comma field at index or the default when there are fewer fields, e.g.
   * "2,3".splitValue(2, "hotest") gives "hotest".
   */
  fun String.splitValue(index: Int, default: String): String {
    this.split(',').apply {
      return if (this.size > index) {
        this[index]
      } else default
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    _i(tag, "jumpTo=$jumpTo")
    /**
     * 2,3,hotest,0
     * 2处理：剥离左侧id
     * 3处理：剥离右侧id
     * hotest：最热，否则为最新
     * 0：VIP
     */
    jumpTo?.apply {
      selectLeftId = this.splitValue(0, "0")
      selectRightID = this.splitValue(1, "0")
      // A missing third field defaults to "hotest", so only an explicit other word selects newest.
      selectHot.set("hotest" == this.splitValue(2, "hotest"))
      selectRightVIP = this.splitValue(3, "-1")
      _i("jumpTo selectLeftId=$selectLeftId selectRightID=$selectRightID  selectRightVIP=$selectRightVIP")
    }
    binding.activity = this
    // Runs before the data loads so an unknown VIP value from the extra falls back to index 0 and
    // lableTitle is set at once.
    refreshRightVip()
    ViewModelProvider(this)[FilterLeftVM::class.java]
      .apply {
        attachData(this@FilterActivity) {
          convertTitle(it)
        }
        attachStateView(this@FilterActivity, binding.filterStatusView)
        attachApi()
      }
  }

  /**
   * 左侧列表转化
   */
  private fun convertTitle(leftTitle: LeftTitleEntity) {
    // 二级数据结构：  左侧和右侧
    val filterList = mutableListOf<FilterTitle>()
    // The synthetic "全部" entry with id "0" always comes first, so a left id of "0" matches index
    // 0.
    filterList.add(0, FilterTitle("0", null, "全部"))
    leftTitle.specials?.forEach {
      // Special entries are flagged artificial and carry their own contents, so changeLeftTitle
      // shows them without adapterRight.
      filterList.add(FilterTitle(it.id, null, it.title, true, it.contents))
    }
    leftTitle.types?.let {
      filterList.addAll(it)
    }
    defaultID(filterList)
  }

  /**
   * 获取左侧默认选中的 ID 索引位置
   */
  private fun defaultID(filterList: List<FilterTitle>) {
    // Stays 0 when nothing matches, which is also the index the fallback below selects.
    var selectIndex = 0
    run loop@{
      filterList.forEachIndexed { index, s ->
        if (s.id.contentEquals(selectLeftId)) {
          selectIndex = index
          changeLeftTitle(s, false)
          // Leaving the run block skips the first-item fallback below, so only one changeLeftTitle
          // call happens.
          return@loop
        }
      }
      // 没有匹配项时默认选中第一项
      if (filterList.isNotEmpty()) {
        changeLeftTitle(filterList[0], false)
      }
    }
    // The adapter is filled only after the selection fields are set, so its items can see the
    // current filterTitleSelect.
    adapterLeft.setNewInstance(filterList.toMutableList())
    // A preset item beyond index 8 may be off screen; after 200 ms of layout it is scrolled into
    // view only if it lies past the last fully visible row.
    if (selectIndex > 8) {
      launchUI {
        delay(200)
        val layoutManager = binding.leftRecyclerView.layoutManager as LinearLayoutManager
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (selectIndex > last) {
          binding.leftRecyclerView.scrollToPosition(selectIndex)
        }
      }
    }
    jumpToRightTopRecyclePosition()
  }

  /**
   * 重置右侧筛选状态
   */
  fun clearRightState() {
    // 清空 全局 state
    selectRightVIP = "-1"
    selectRightID = "0"
    selectRightTopTitle = "无"
    refreshRightVip()
  }

  /**
   *  跳转到 右侧顶部按钮
   */
  fun jumpToRightTopRecyclePosition() {
    // If the selection has no sub list, selectRightID is left as is; getPostID then ignores it
    // because no sub can match.
    val title = filterTitleSelect ?: return
    val sub: List<FilterTitleSub> = title.sub ?: return
    val lastOrNull = sub.lastOrNull {
      it.id == selectRightID
    }
    if (lastOrNull != null) {
      sub.forEachIndexed { index, filterSubTitile ->
        if (selectRightID == filterSubTitile.id) {
          selectRightTopTitle = filterSubTitile.title
          binding.rightTopRecycler.scrollToPosition(index)
          return
        }
      }
    } else {
      selectRightID = "0"
      selectRightTopTitle = "全部"
    }
  }

  /**
   * 左侧单击事件回调
   * @param filterTitle 选中项
   * @param clear 是否清空排序规则
   */
  fun changeLeftTitle(filterTitle: FilterTitle, clear: Boolean) {
    if (clear) {
      clearRightState()
    }
    filterTitleSelect = filterTitle
    selectLeftId = filterTitle.id
    selectLeftTitle = filterTitle.title
    // Artificial categories hide the hot/new bar and the tag row and show their own contents and
    // count.
    hideHotLayout.set(filterTitle.isArtificial)
    if (filterTitle.isArtificial) {
      hideTag.set(true)
      changeLeftTitleArtificial(filterTitle)
    } else {
      hideHotLayout.set(false)
      hideTag.set(filterTitle.sub.isNullOrEmpty())
      if (!hideTag.get()) {
        // More than five sub-tags use two columns, e.g. six tags give 2 and five give 1.
        if ((filterTitle.sub?.size ?: 0) > 5) {
          // 2 个 Grid 显示
          layoutStaggeredGridCount.set(2)
        } else {
          // 1 个 Grid 显示
          layoutStaggeredGridCount.set(1)
        }
        // 如果有全部的话，id 转成 0
        filterTitle.sub?.toMutableList()?.forEach {
          if ("全部" == it.title) {
            it.id = "0"
          }
        }
        adapterRightLable.setNewInstance(filterTitle.sub?.toMutableList())
      }
      binding.rightRecyclerView.run {
        if (adapter != adapterRight) {
          adapter = adapterRight
        }
      }
      adapterRight.onPullRefresh()
    }
  }

  /**
   * 如果是人工后台的数据，更新右侧的样式
   */
  private fun changeLeftTitleArtificial(filterTitle: FilterTitle) {
    binding.rightRecyclerView.run {
      if (adapter != specialAdapter) {
        adapter = specialAdapter
      }
    }
    changeRightCount(filterTitle.contents?.size ?: 0)
    specialAdapter.loadPage(filterTitle.contents)
  }

  /**
   * 切换 Tag
   */
  fun changeTag(tagId: FilterTitleSub) {
    // 切换一个 ID 以及标题 进行刷新
    this.selectRightID = tagId.id
    this.selectRightTopTitle = tagId.title
    adapterRight.onPullRefresh()
  }

  /**
   * 切换 最热最新
   * @param hot 是否是最热
   */
  fun changeHotOrNew(hot: Boolean) {
    // Refreshes and tracks only on a real change, so tapping the active option again does nothing.
    if (hot != selectHot.get()) {
      selectHot.set(hot)
      adapterRight.onPullRefresh()
      // 最热，最新打点
      Track3.action14(hotTitle, selectLeftTitle)
    }
  }

  val hotTitle: String
    /**
     * 给UI 使用
     */
    get() {
      return if (selectHot.get()) {
        "最热"
      } else {
        "最新"
      }
    }

  /**
   * index VIP 选项索引
   */
  fun nitifyRightVIPUI(index: Int) {
    _i(tag, "选vip indexVip=${index}")
    // index must lie in 0..4, the size of both label lists, which stay aligned: index 3 gives id
    // "2" and title "会员".
    selectRightVIP = lableListID[index]
    lableTitle.set(lableList[index])
  }

  /**
   * 获得vip 样式的汉语
   */
  fun refreshRightVip() {
    // An unknown value such as "9" gives -1 and resets to index 0, id "-1", title "全部".
    val indexOf = lableListID.indexOf(selectRightVIP)
    if (indexOf >= 0 && indexOf < lableListID.size) {
      nitifyRightVIPUI(indexOf)
    } else {
      nitifyRightVIPUI(0)
      _i(tag, "没有选vip indexVip=${indexOf}")
    }
  }

  /**
   * 显示侧边栏 列表框
   */
  fun showDialog(v: View) {
    // The callback index points into lableList, so it maps straight onto lableListID.
    FilterLableDialog.show(v, lableList) {
      nitifyRightVIPUI(it)
      adapterRight.onPullRefresh()
      // 选择VIP 打点
      Track3.action15(lableTitle.get() ?: "全部", selectLeftTitle)
    }
  }

  /**
   * 获取联动 ID，由于 selectRightID 有可能垃圾数据，因此需要清理
   */
  fun getPostID(): String {
    // Example: left "2" with right "3" returns "3" only if a sub of the current title has id "3";
    // otherwise "2" is returned.
    if ("0" != selectRightID) {
      // 如果 selectRightID的 数据里有其中一个正常的，就采纳
      filterTitleSelect?.sub?.lastOrNull {
        it.id == selectRightID
      }?.apply {
        return selectRightID
      }
    }
    return selectLeftId
  }

  /**
   * 设置右侧顶部统计
   */
  fun changeRightCount(count: Int) {
    // For artificial titles the count comes from contents.size, e.g. 4 items give "共4套课程".
    countTitle.set("共${count}套课程")
  }

  override fun bindLayout(): Int {
    return R.layout.activity_filter
  }
}
