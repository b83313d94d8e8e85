/*
 * Shows a paged list of balance records. The lazily built adapter binds each BalanceDetails row,
 * and its page-request callback loads each page from "wallet/trading_record". It sends the page
 * number, parses the JSON reply into a list of BalanceDetails, and hands that list to loadPage. A
 * failure goes to loadPageError instead. Each request's subscription is registered with
 * taskLifeOnce under hashValue and removed again on error or completion. initUi attaches the
 * adapter to the recycler view before calling refreshUI.
 */
package com.caldenix.aaron.ui.pay

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.widget.TextView
import android.text.TextPaint
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.setSelect
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.welranix.adapter.adapter.BaseHolder
import com.welranix.adapter.adapter.BaseListAdapter
import com.caldenix.aaron.R
import com.caldenix.aaron.mode.BalanceDetails
import com.caldenix.aaron.ui.base.ListActivity
import com.caldenix.aaron.view.details.UserIconView
import com.caldenix.base.AppBaseConfig
import com.caldenix.http.utils.ApiTools
import com.caldenix.net.Api
import com.caldenix.net.DisposableLifeHelper
import com.caldenix.net.ResultData
import io.reactivex.disposables.Disposable

/**
 * 余额明细列表
 */
class BalanceDetailsAty : ListActivity() {

  override fun getNavTitle(): String = getString(R.string.balance_details)

  val adapter: BaseListAdapter<BalanceDetails> by lazy {
    object : BaseListAdapter<BalanceDetails>(R.layout.item_balance_detail) {

      override fun convert(holder: BaseHolder, item: BalanceDetails) {
        holder.getView<UserIconView>(R.id.face).setData(item.user_items, "余额明细列表")
        holder.setText(R.id.tv_name, item.user_items.nicheng)
        holder.setText(R.id.tv_time, item.inserttime)
        holder.setText(R.id.tv_money, item.calculate + item.price)
        val paint: TextPaint = holder.getView<TextView>(R.id.tv_money).paint
        // The typeface is set on the money view's paint on every bind, so a reused holder always
        // draws the amount in the default face.
        paint.typeface = Typeface.DEFAULT
        holder.setText(R.id.tv_sub, item.title)

        val withdraw = item.isWithdraw
        // The state label's visibility follows isWithdraw, and only withdraw rows get the selected
        // state and a finished or pending text.
        holder.setGone(R.id.tv_state, withdraw)
        if (withdraw) {
          holder.setSelect(R.id.tv_state, withdraw)
          holder.setText(R.id.tv_state,
              if (item.isFinish) R.string.withdraw_state1 else R.string.withdraw_state0)
        }
      }

      init {
        setOnCallRequestPage { page ->
          val map = Api.map
          // The page number is sent as a string form parameter.
          map["page"] = page.page.toString() + ""
          // The task helper is captured once per request, so the same instance registers and later
          // removes this subscription.
          val taskLife = taskLifeOnce

          // When offline, the page fails at once with a message and no request is made.
          if (!NetworkUtils.isConnected()) {
            loadPageError("请检查网络连接状态")
          } else {
            val path = "wallet/trading_record"
            val type = object : TypeToken<List<BalanceDetails>>() {
              
            }.type
            // In debug builds a parse failure is rethrown with the path, target type and
            // parameters, so a bad reply can be traced to its endpoint.
            val api = Api.interfaceBase(path, map).map { jsonData ->
              if (AppBaseConfig.debug) {
                try {
                  ApiTools.gsonUtils.fromJson<Any>(jsonData, type)
                } catch (e: JsonSyntaxException) {
                  e.printStackTrace()
                  throw IllegalStateException("jsonData Gson error " + " path=" + path + "  type=" + type + " map=" + map)
                }
              } else {
                ApiTools.gsonUtils.fromJson<Any>(jsonData, type)
              }
            }
            api.compose(ApiTools.schedulersTransformer()).subscribe(object : ResultData<Any>() {

              override fun onSubscribe(d: Disposable) {
                taskLife.addTask(DisposableLifeHelper(d), hashValue)
              }

              override fun onNext(data: Any) {
                // This cast relies on the TypeToken above having parsed the reply as a list of
                // BalanceDetails.
                val list = data as List<BalanceDetails>
                loadPage(list)
              }

              override fun onError(message: String) {
                taskLife.removeTask(hashValue)
                loadPageError(message)
              }

              override fun onComplete() {
                taskLife.removeTask(hashValue)
              }

            })
          }
        }
      }
    }
  }

  override fun initUi() {
    recyclerView.adapter = adapter
    adapter.refreshUI()
  }

  companion object {

    /**
     * Launches this screen from any Context.
     */
    fun start(ctx: Context) {
      ctx.startActivity(Intent(ctx, BalanceDetailsAty::class.java))
    }
  }
}
