/*
 * Gates the app behind a consent dialog for the user agreement and the privacy policy. The dialog
 * cannot be dismissed by tapping outside it or pressing back, so the user must choose one of its
 * two buttons. Tapping either underlined title opens that page in an in-app web screen. Agreeing
 * records consent, then continues to SplashActivity with the same intent extras as the
 * already-consented path; refusing closes the screen and exits the app.
 */
package com.caldenix.aaron.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.App;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RouterApp;

public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome2);
        // Consent is stored under "key_private_agree". Until it is true, this dialog shows on
        // every launch. After that, this screen goes straight to SplashActivity, handing on the
        // launch intent's extras (a tapped push's target), and closes.
        if (!SPStaticUtils.getBoolean("key_private_agree", false)) {
            showAgreeDialog();
        } else {
           startActivity(new Intent(this, SplashActivity.class).putExtras(getIntent()));
           finish();
        }
    }
    /**
     * Builds the dialog text with two clickable ranges, then shows the dialog; nothing is saved
     * until a button is pressed.
     */
    public void showAgreeDialog(){
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("在使用我们的产品和服务时，请您先阅读并了解《用户服务协议》和《隐私政策》，我们将严格按照上述协议为您提供服务，保护您的信息安全。");
        // Offsets are character indices into the text above: 21 is the opening 《 of the agreement
        // title and the end 29 is exclusive, so 21..28 covers 《用户服务协议》 including both brackets.
        // Editing the text means recounting these offsets.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterApp.startHtmlActivity(WelcomeActivity.this,"http://m.host.example/v6/user/agreement","用户服务协议","",false,"");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The default link styling is applied first, then colour and underline are
                // overridden.
                super.updateDrawState(ds);
                ds.setColor(Color.RED);//超链接颜色
                ds.setUnderlineText(true);//超链接下划线
            }
        },21,29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same counting: 30 is the 《 before the policy title and 36 is exclusive, so 30..35 covers
        // 《隐私政策》.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterApp.startHtmlActivity(WelcomeActivity.this,"http://m.host.example/v6/user/privacy","隐私政策","",false,"");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);//超链接颜色
                ds.setUnderlineText(true);//超链接下划线
            }
        },30,36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With both cancel paths disabled, the only ways out are the two buttons.
        new MaterialDialog.Builder(this)
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .title("服务条款和隐私保护提示")
                .content(spannableStringBuilder)
                .positiveText("同意")
                .negativeText("不同意并退出APP")
                .onPositive((dialog, which) -> {
                    // The application object is told before the flag is persisted and before
                    // SplashActivity starts, so it sees the consent first.
                    App.mApp.agree(true);
                    SPStaticUtils.put("key_private_agree",true);
                    startActivity(new Intent(WelcomeActivity.this, SplashActivity.class).putExtras(getIntent()));
                    finish();
                })
                .onNegative((dialog, which) -> {

                    // The screen is finished first, then the whole app is exited; the consent flag
                    // stays false, so the dialog returns on the next launch.
                    finish();
                    AppUtils.exitApp();
                }).show();
    }
}
