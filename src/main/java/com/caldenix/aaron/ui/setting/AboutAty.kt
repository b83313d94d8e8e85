/*
 * Shows an about screen with a back button, a version label, the device name and rows that open
 * the store rating page or in-app web pages for the terms and the privacy policy. initContentView
 * supplies the layout, and initUiAndListener fills and wires its views. start opens the screen
 * from any context and does nothing when the context is null.
 */
package com.caldenix.aaron.ui.setting

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.caldenix.aaron.R
import com.caldenix.aaron.RouterApp
import com.caldenix.aaron.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_about_aty.*

class AboutAty : BaseActivity() {
    override fun initUiAndListener(savedInstanceState: Bundle?) {
        //标题
        nav_bar.setLeftBtnClick {
            finish()
        }

        val tvVersion = findViewById<TextView>(R.id.tv_version)
        // The version is fixed text, not read from the installed package.
        tvVersion.text = "Android版本：7.4.7"

        val tvDevice = findViewById<TextView>(R.id.tv_device)
        tvDevice.text = "当前设备：" + android.os.Build.DEVICE

        //跳转到应用商店评分
        tv_score.setOnClickListener {
            try {
                // The market URI names this app's own package id, and the chooser lets the user
                // pick a store app.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)
                )
                // If no app can handle the intent, startActivity throws, and the catch below shows
                // a toast instead of crashing.
                context.startActivity(Intent.createChooser(intent, "评分"))
            } catch (e: Exception) {
                toast("没找到应用商店！")
            }
        }

        tv_service.setOnClickListener {
            //跳服务条款
            RouterApp.startHtmlActivity(context, "http://m.host.example/v6/user/agreement", "服务条款", "", false, "")
        }

        tv_private.setOnClickListener {
            // 跳隐私政策
            RouterApp.startHtmlActivity(context, "http://m.host.example/v6/user/privacy", "隐私政策", "", false, "")
        }

        // The row is hidden here, so its listener only runs if the view is made visible again.
        findViewById<TextView>(R.id.test_new_user).visibility = View.GONE
        findViewById<TextView>(R.id.test_new_user).setOnClickListener {
            RouterApp.startUserBaseInfoAty2(context)
        }
    }

    override fun initContentView(): Int {
        return R.layout.activity_about_aty
    }

    companion object {
        fun start(ctx: Context?) {
            ctx?.apply {
                startActivity(Intent(this, AboutAty::class.java))
            }
        }
    }
}
