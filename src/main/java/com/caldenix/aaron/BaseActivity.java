package com.caldenix.aaron;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.caldenix.aaron.exception.AppManager;

/**
 * Base of the older screens (registered with AppManager while open): keeps the screen as {@link #context} and shows short toasts.
 */
public class BaseActivity extends FragmentActivity {

    protected FragmentActivity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
