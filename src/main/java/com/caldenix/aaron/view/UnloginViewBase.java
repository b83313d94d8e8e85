/*
 * Fills in the shared not-logged-in panel: it sets an image and text for the given status and
 * makes the panel's button open LoginActivity. Status is ATTENTION, CAMARA or SMS and indexes both
 * arrays directly, so any value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
 */
package com.caldenix.aaron.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldenix.aaron.LoginActivity;
import com.caldenix.aaron.R;

/**
 *  未登录状态UI
 * */
public class UnloginViewBase {

    /**
     * 关注
     */
    public static final int ATTENTION = 0;
    /**
     * 相机页面
     */
    public static final int CAMARA = 1;
    /**
     * 短信
     */
    public static final int SMS = 2;
    /**
     * 每一个状态对应的Text
     * */
    private int[] text = {R.string.unlogin_attention, R.string.unlogin_sms, R.string.unlogin_sms};

    /**
     * 每一个状态对应的图片
     * */
    private int[] img = {R.drawable.img_unlogin_camera, R.drawable.img_unlogin_camera, R.drawable.img_unlogin_sms_icon};

    /**
     * Finds the panel views in the activity's content, so the activity's layout must contain the
     * include_unlogin ids.
     */
    public UnloginViewBase(final Activity activity,int status) {
        activity.findViewById(R.id.include_unlogin_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        ((ImageView)activity.findViewById(R.id.include_unlogin_img)).setImageResource(img[status]);
        ((TextView)activity.findViewById(R.id.include_unlogin_text)).setText(text[status]);
    }

    /**
     * Finds the panel views inside the given view; the activity is used only to start the login
     * screen.
     */
    public UnloginViewBase(final Activity activity, View view, int status) {
        view.findViewById(R.id.include_unlogin_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        ((ImageView) view.findViewById(R.id.include_unlogin_img)).setImageResource(img[status]);
        ((TextView) view.findViewById(R.id.include_unlogin_text)).setText(text[status]);
    }
}
