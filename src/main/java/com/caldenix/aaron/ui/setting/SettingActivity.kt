package com.caldenix.aaron.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.facebook.drawee.backends.pipeline.Fresco
import com.caldenix.aaron.cache.FileRoot
import com.caldenix.aaron.cache.PrefCache
import com.caldenix.aaron.databinding.ActivitySettingBinding
import com.caldenix.aaron.databinding.ItemSettingBinding
import com.caldenix.aaron.databinding.ItemSettingOutLoginBinding
import com.caldenix.aaron.jpush.Jpush
import com.caldenix.aaron.privateletter.ui.BlackListAty
import com.caldenix.aaron.privateletter.utils.RongUtils
import com.caldenix.aaron.server.UpdateApp
import com.caldenix.aaron.ui.base.BaseActivity
import com.caldenix.aaron.ui.login.AccoutBindingAty
import com.caldenix.aaron.utils.FileUtils
import java.util.Locale

/**
 * Settings: one list of SettingMode rows (account, push, playback and download switches, caches,
 * update, about) and, for a logged-in user, the log-out button as the last row.
 */
class SettingActivity : BaseActivity() {

    companion object {
        /**
         * Set by screens that change the login state; the rows are rebuilt on the next resume.
         */
        var isRefresh = false

        fun start(ctx: Context?) {
            ctx?.apply {
                startActivity(Intent(this, SettingActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivitySettingBinding
    private val rows = ArrayList<SettingMode>()
    private val adapter = SettingAdapter()
    private val typeOutLogin = 100

    override fun initContentView(): Int = 0

    override fun isBindingState(): Boolean {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        return true
    }

    override fun initUiAndListener(savedInstanceState: Bundle?) {
        binding.navBar.setConterTitleTxt("设置")
        binding.navBar.setLeftBtnClick { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        initRows()
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            initRows()
        }
    }

    private fun initRows() {
        rows.clear()
        if (userStorage.isLogin) {
            rows.add(SettingMode(SettingMode.Type_Accout_bind, "账号与绑定"))
        }
        rows.add(SettingMode(SettingMode.Type_Push, "消息推送", "", false, true, !JPushInterface.isPushStopped(this)))
        rows.add(SettingMode(SettingMode.Type_WIFI_Play, "WIFI下自动播放", "", false, true, PrefCache.getWifiAutoPlay(this)))
        rows.add(SettingMode(SettingMode.Type_List_Play, "列表视频自动播放", "", false, true, PrefCache.getAutoPlayListVideo(this)))
        rows.add(SettingMode(SettingMode.Type_Loop_Play, "单个视频循环播放", "", false, true, PrefCache.getLoopPlay(this)))
        rows.add(SettingMode(SettingMode.Type_WIFI_Down, "WIFI下自动下载", "", false, true, PrefCache.getAutoDownload(this)))
        rows.add(SettingMode(SettingMode.Type_Net_Down, "允许3G/4G网络下载", "", false, true, PrefCache.getAllowDownload3G(this)))
        if (userStorage.isLogin) {
            rows.add(SettingMode(SettingMode.Type_Blacklist, "黑名单"))
        }
        rows.add(SettingMode(SettingMode.Type_ImagCache, "清除图片缓存", imageCacheSize(), false, false, false))
        rows.add(SettingMode(SettingMode.Type_VideoCache, "清除视频缓存", videoCacheSize(), false, false, false))
        rows.add(SettingMode(SettingMode.Type_Update, "检查更新"))
        rows.add(SettingMode(SettingMode.Type_About, "关于我们"))
        if (userStorage.isLogin) {
            rows.add(SettingMode(typeOutLogin, "退出登录", false))
        }
        adapter.notifyDataSetChanged()
    }

    private fun formatSize(size: Long): String {
        return String.format(Locale.CHINA, "%.2fMB", (if (size < 0) 0 else size) / 1048576.0)
    }

    private fun imageCacheSize(): String {
        if (!Fresco.hasBeenInitialized()) return formatSize(0)
        return formatSize(Fresco.getImagePipelineFactory().mainFileCache.size)
    }

    private fun videoCacheSize(): String {
        return formatSize(FileUtils.getDirSize(FileRoot.getVideoCacheDir()))
    }

    private fun onRowClick(mode: SettingMode, position: Int) {
        when (mode.type) {
            SettingMode.Type_Accout_bind -> AccoutBindingAty.start(this)
            SettingMode.Type_Blacklist -> BlackListAty.start(this)
            SettingMode.Type_About -> AboutAty.start(this)
            SettingMode.Type_Update -> UpdateApp.check(this)
            SettingMode.Type_Push -> {
                if (JPushInterface.isPushStopped(this)) {
                    JPushInterface.resumePush(this)
                } else {
                    JPushInterface.stopPush(this)
                }
                mode.swithSelect = !JPushInterface.isPushStopped(this)
            }
            SettingMode.Type_WIFI_Play -> {
                mode.swithSelect = !mode.swithSelect
                PrefCache.saveWifiAutoPlay(this, mode.swithSelect)
            }
            SettingMode.Type_List_Play -> {
                mode.swithSelect = !mode.swithSelect
                PrefCache.saveAutoPlayListVideo(this, mode.swithSelect)
            }
            SettingMode.Type_Loop_Play -> {
                mode.swithSelect = !mode.swithSelect
                PrefCache.saveLoopPlay(this, mode.swithSelect)
            }
            SettingMode.Type_WIFI_Down -> {
                mode.swithSelect = !mode.swithSelect
                PrefCache.saveAutoDownload(this, mode.swithSelect)
            }
            SettingMode.Type_Net_Down -> {
                mode.swithSelect = !mode.swithSelect
                PrefCache.setAllowDownload3G(this, mode.swithSelect)
            }
            SettingMode.Type_ImagCache -> confirm("确定清除图片缓存？") {
                if (Fresco.hasBeenInitialized()) Fresco.getImagePipeline().clearCaches()
                mode.content = formatSize(0)
                adapter.notifyItemChanged(position)
            }
            SettingMode.Type_VideoCache -> confirm("确定清除视频缓存？") {
                FileUtils.cleanDir(FileRoot.getVideoCacheDir())
                mode.content = videoCacheSize()
                adapter.notifyItemChanged(position)
            }
            typeOutLogin -> confirm("确定退出登录？") {
                userStorage.logout()
                Jpush.updateLoginStatus(context, false)
                RongUtils.outRong()
                finish()
            }
        }
        adapter.notifyItemChanged(position)
    }

    private fun confirm(msg: String, ok: () -> Unit) {
        AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setPositiveButton("确定") { _, _ -> ok() }
                .show()
    }

    inner class SettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            return if (rows[position].type == typeOutLogin) 1 else 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 1) {
                OutHolder(ItemSettingOutLoginBinding.inflate(inflater, parent, false))
            } else {
                RowHolder(ItemSettingBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val mode = rows[position]
            if (holder is RowHolder) {
                holder.item.tvTitle.text = mode.title
                holder.item.tvContent.text = mode.content
                holder.item.tvContent2.visibility = View.GONE
                holder.item.ivRight.visibility = if (mode.showRight) View.VISIBLE else View.GONE
                holder.item.imgSwitch.visibility = if (mode.showSwith) View.VISIBLE else View.GONE
                holder.item.imgSwitch.isSelected = mode.swithSelect
                holder.itemView.setOnClickListener { onRowClick(mode, holder.adapterPosition) }
            } else if (holder is OutHolder) {
                holder.item.btnQuitLogin.setOnClickListener { onRowClick(mode, holder.adapterPosition) }
            }
        }

        override fun getItemCount(): Int = rows.size
    }

    class RowHolder(val item: ItemSettingBinding) : RecyclerView.ViewHolder(item.root)

    class OutHolder(val item: ItemSettingOutLoginBinding) : RecyclerView.ViewHolder(item.root)
}
