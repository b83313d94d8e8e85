/*
 * Main tabbed screen: a RadioGroup tab bar swaps contentFrame between the course list, discovery
 * and user fragments, starting on the course list. Each resume refreshes the mine tab icon from
 * the cached unread message count. A second back press within three seconds exits, and activity
 * results are forwarded to the Weibo SSO handler held by LoginService.
 */
package com.caldenix.aaron;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.caldenix.aaron.fragment.CourseListFragment;
import com.caldenix.aaron.fragment.DiscoveryFragment;
import com.caldenix.aaron.fragment.UserFragment;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.service.LoginService;
import com.caldenix.aaron.weixin.WeiXinInterface;

public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Static so other classes can reach the WeiXinInterface created in onCreate; each creation of
     * this activity replaces it.
     */
    public static WeiXinInterface mWXInterface;
    private boolean mIsQuit;
    private Handler mHandler = new Handler();

    private RadioGroup mTabRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mWXInterface = new WeiXinInterface();
        mWXInterface.regToWx(this);

        mTabRadioGroup = (RadioGroup) findViewById(R.id.radioGroup_tabBar);

        // After recreation the fragment manager restores the previous fragment, so adding one only
        // on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new CourseListFragment()).commit();
        }

        mTabRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        checkUnreadMessage();
    }

    @Override
    public void onBackPressed() {
        // mIsQuit marks a first press, and the delayed runnable clears it after 3000 ms, so only a
        // second press inside that window finishes. Example: presses at 0 s and 2 s exit; presses
        // at 0 s and 4 s show the toast twice.
        if (mIsQuit) {
            finish();
        } else {
            mIsQuit = true;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mIsQuit = false;
                }
            }, 3000);
            Toast.makeText(getApplicationContext(), R.string.t_quit_retry, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each tab change builds a new fragment instance, so a tab's state is not kept across
        // switches.
        switch (checkedId) {
            case R.id.radio_classroom:
                getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new CourseListFragment()).commit();
                break;
            case R.id.radio_discovery:
                getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new DiscoveryFragment()).commit();
                break;
            case R.id.radio_my:
                getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, new UserFragment()).commit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Weibo SSO login returns through this activity's result, which must be handed to the
        // SsoHandler to finish authorization; with no handler set, nothing happens.
        SsoHandler mSsoHandler = LoginService.getInstance(this).getmSsoHandler();
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void checkUnreadMessage() {
        // Any positive count selects the red-dot icon; zero or less shows the plain one.
        int count = DataPool.getInstance().getUnreadMsgCountFromCache();
        RadioButton radioMine = (RadioButton) mTabRadioGroup.findViewById(R.id.radio_my);
        if (count > 0) {
            radioMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_tab_ic_my_with_red_dot, 0, 0);
        } else {
            radioMine.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.selector_tab_ic_my, 0, 0);
        }
    }
}
