/*
 * Keeps the signed-in user for the whole app in a lazily created singleton and publishes it
 * through liveUser, with the coin balance mirrored into balanceLiveData. At startup
 * initLoginProcess restores the user saved by ConfigTiao. login and refresh replace the user and
 * persist it, and logout clears it in memory and in storage. Every path that installs a non-null
 * user also pushes the balance and calls loginServer, which merges the user's attributes into an
 * identify map kept in PrefCache and sends it to the SDK.
 */
package com.caldenix.aaron.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.NameFilter;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeFilter;
import com.google.android.material.snackbar.Snackbar;
import com.caldenix.aaron.config.ConfigTiao;
import com.caldenix.aaron.mode.Balance;
import com.caldenix.aaron.mode.User;
import com.caldenix.aaron.mode.UserAttr;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.tools.LiveDataProvider;
import com.caldenix.aaron.tools.MLiveData;
import com.caldenix.aaron.tools.ZhugeSDK;
import com.caldenix.aaron.ui.AppBase;
import com.caldenix.aaron.utils.AppUtils;
import com.caldenix.aaron.utils.DialogUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.net.BaseHelperUser;
import com.caldenix.utils.R;
import com.caldenix.utils.RouterBase;

import java.util.HashMap;

import org.xutils.x;

public class UserStorage implements BaseHelperUser {

    public MLiveData<User> liveUser;
    public MLiveData<Balance> balanceLiveData;

    private Context mContext;
    private User user;

    private static UserStorage instance;

    /**
     * Uses double-checked locking on the class; the instance is built from AppBase.application, so
     * that must be set before the first call.
     */
    public static UserStorage getInstance() {
        if (instance == null) {
            synchronized (UserStorage.class) {
                if (instance == null) {
                    instance = new UserStorage(AppBase.application);
                }
            }
        }
        return instance;
    }


    private UserStorage() {
    }

    private UserStorage(Context context) {
        mContext = context;
        liveUser = new MLiveData<>();
        // The balance live data is obtained from LiveDataProvider for Balance.class rather than
        // created here.
        balanceLiveData = LiveDataProvider.Companion.get().getLiveData(Balance.class);
    }


    /**
     * A saved user goes through initLogin without being saved again; with none, both the field and
     * liveUser are cleared.
     */
    public void initLoginProcess() {
        User user_ = ConfigTiao.getUser(mContext);
        if (user_ != null) {
            initLogin(user_);
        } else {
            user = null;
            liveUser.setValue(null);
        }
    }

    private void initLogin(User user) {
        liveUser.setValue(user);
        if (user == null) return;
        // The field is set before refreshTiaobi because that method does nothing while user is
        // null.
        this.user = user;
        refreshTiaobi(user.getTiaobi());
        AppBase app = (AppBase) x.app();
        app.login(user.getUid());
        loginServer(user);
    }

    //登陆
    public void login(User user) {
        if (user == null) return;

        // Persists first, then sets the field, publishes, updates the balance, and passes the uid
        // to AppBase.login.
        ConfigTiao.saveUser(user);
        this.user = user;
        liveUser.setValue(user);
        refreshTiaobi(user.getTiaobi());
        AppBase app = (AppBase) x.app();
        app.login(user.getUid());
        loginServer(user);
    }

    public void agreeCheckChange(boolean agree) {
        AppBase app = (AppBase) x.app();
        app.agree(agree);
    }

    public User getUser() {
        return user;
    }

    /**
     * Publishes only when logged in and the value differs, e.g. current "120" with new 120 does
     * nothing, while new 150 sets Balance("150").
     */
    public void refreshTiaobi(long new_tiabi) {
        Balance bal = balanceLiveData.getValue();
        if (user != null && (bal == null || new_tiabi != Long.parseLong(bal.getTiaobi()))) {//刷新跳币
            Balance newBalance = new Balance("" + new_tiabi);
            balanceLiveData.setValue(newBalance);
        }
    }

    public long getTiaobi() {
        return (user != null) ? user.getTiaobi() : 0;
    }


    public void refresh(User user) {
        if (user == null) return;
        // Same steps as login except that AppBase.login is not called.
        ConfigTiao.saveUser(user);
        this.user = user;
        liveUser.setValue(user);//刷新用户信息
        refreshTiaobi(user.getTiaobi());
        loginServer(user);
    }

    /**
     * Edits the current user object in place, creating a UserAttr if absent; null or empty
     * arguments keep the old value. Only loginServer runs afterwards, with no ConfigTiao save.
     */
    public void saveTabs(String sex, String rank, String dance, String ageId) {
        if (user == null) return;
        User temp = user;
        if (temp.interests_items == null)
            temp.interests_items = new UserAttr();
        UserAttr temoItems = temp.interests_items;
        if (!TextUtils.isEmpty(sex))
            temoItems.sex = sex;

        if (!TextUtils.isEmpty(rank))
            temoItems.rank = rank;

        if (!TextUtils.isEmpty(dance))
            temoItems.dance = dance;

        if (!TextUtils.isEmpty(ageId))
            temoItems.ageId = ageId;

        loginServer(temp);
    }

    private void loginServer(User user) {
        try {

            // Runs only with a context and inside the app's own process; any exception below is
            // caught and printed, so it never reaches login or refresh.
            if (mContext == null || !AppUtils.isAppProcess(mContext)) {
                return;
            }

            String openid = user.getUid();
            HashMap<String, Object> identify = PrefCache.getZhugeIdentify(mContext);
            HashMap<String, Object> temp = new HashMap<>();

            temp.put("name", user.getNicheng());
            temp.put("gender", user.getSexStr());
            temp.put("avatar", user.getFace());
            temp.put("V", user.getStar());
            temp.put("location", user.getProvince() + "_" + user.getCity());
            UserAttr interestsItems = user.interests_items;

            // Interest keys are written only when interests_items exists; because of the merge
            // below, earlier interest values otherwise stay in the stored map.
            if (interestsItems != null) {
                temp.put("感兴趣的舞种", interestsItems.dance);
                temp.put("舞阶", interestsItems.getRankTitle());
                temp.put("性别ID", interestsItems.getSexTitle());
                temp.put("年龄ID", interestsItems.getAgeTitle());
            }

            if (user.vip_item != null) {
                temp.put("会员类型id", user.vip_item.type);
                temp.put("用户是否退订会员", user.vip_item.getContractState());
            } else {
                temp.put("会员类型id", "空白");
                temp.put("用户是否退订会员", "空白");
            }

            // Three-state paid-member flag: current VIP takes precedence over former VIP, and
            // otherwise the value is "never".
            if (instance.isVip()) {
                temp.put("付费会员", "是");
            } else if (instance.isOldVip()) {
                temp.put("付费会员", "曾经是");
            } else {
                temp.put("付费会员", "从不是");
            }

            // New values overwrite keys of the same name in the saved map, which is stored back
            // before a copy is sent.
            identify.putAll(temp);
            PrefCache.saveZhugeIdentify(mContext, identify);
            LogUtils.i("Zhuge:" + identify.toString());
            ZhugeSDK.getInstance().identify(mContext, openid, new HashMap<>(identify));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //退出
    public void logout() {
        //清空保存的用户
        user = null;
        liveUser.setValue(null);
        // Saving null writes an empty record, which ConfigTiao.getUser reads as no user, so the
        // next initLoginProcess starts logged out.
        ConfigTiao.saveUser(null);
    }


    public boolean isSelf(String uid) {
        if (TextUtils.isEmpty(uid)) return false;
        // When logged out, getUid returns "", so no non-empty uid matches.
        return getUid().equals(uid);
    }

    @Override
    public boolean isLogin() {
        return user != null;
    }

    public boolean isVip() {
        return user != null && user.isVip();
    }

    public boolean isOldVip() {
        return user != null && user.isOldVip();
    }

    /**
     * Returns true when no one is logged in.
     */
    public boolean isIdolFreeState() {
        if (isLogin()) {
            return user.isIdolFree();
        }
        return true;
    }

    public boolean isVipLogin(Context context) {
        // loginCheck returns true when it had to start the login screen, so this yields isVip only
        // for a logged-in user.
        if (!loginCheck(context)) {
            return isVip();
        } else {
            return false;
        }
    }

    public String getUid() {
        if (!isLogin()) return "";
        return user.getUid();
    }

    @Override
    public String getToken() {
        if (!isLogin()) return "";
        return user.getApptoken();
    }

    @Override
    public String getOpenId() {
        // Falls back to "0" here, while getUid and getToken fall back to "".
        if (!isLogin()) return "0";
        return user.getOpenid();
    }

    /**
     * Returns null when logged out; follow status is always "0", and vip is set to "1" only for
     * VIPs.
     */
    public UserEntity getUserEvtity() {
        if (user == null) return null;
        UserEntity entity = new UserEntity();
        entity.setUid(user.getUid());
        entity.setFace(user.getFace());
        entity.setFollow_status("0");
        entity.setNicheng(user.getNicheng());
        entity.setSex(user.getSex());
        entity.setStar(user.getStar());
        if (user.isVip()) {
            entity.setVip("1");
        }
        return entity;
    }

    /**
     * A return value of true means the caller should stop: no user, and the login screen was
     * started.
     */
    public boolean loginCheck(Context context) {
        if (!isLogin()) {
            RouterBase.loginActivityStart(context);
            return true;
        }
        return false;
    }

    /**
     * Returns true to stop the caller when login was started, or when the user is not real-name
     * verified and the bind hint was never shown. Closing the dialog records the hint so later
     * calls pass, and the positive button opens binding.
     */
    public boolean loginAndRealNameCheck(Context context) {
        if (!isLogin()) {
            RouterBase.loginActivityStart(context);
            return true;
        } else {
            if (!PrefCache.isAlredyHintBind(context)) {
                if (!isRealName()) {
                    DialogUtils.showBindDialog(context, (dialog1, action) -> {
                        dialog1.dismiss();
                        PrefCache.saveAlreadyHintBind(context);
                        if (DialogAction.POSITIVE == action) {
                            RouterBase.startBindAty(context);
                        }
                    });
                    return true;
                }
            }
            return false;
        }
    }

    private boolean isRealName() {
        if (user != null) {
            return user.isRealName();
        }
        return false;
    }

    /**
     * Follows the same rule that true means stop, but only shows a Snackbar and opens no screen.
     */
    public boolean loginCheckToast(View view) {
        if (!isLogin()) {
            Snackbar.make(view, R.string.login_tip1, Snackbar.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public boolean loginCheckToast(Context context) {
        if (!isLogin()) {
            Toast.makeText(context, R.string.login_tip1, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }


    public String getUrlUserParames() {
        boolean logined = isLogin();
        if (logined) {
            return "?openid=" + getOpenId() + "&apptoken=" + getToken();
        }
        return "";
    }

    /**
     * The name filter writes crownBean under the key crown, and the property filter excludes
     * properties named crown; no user, or any serialization error, yields "".
     */
    public String getUserJson() {
        if (isLogin() && user != null) {
            try {
                SerializeFilter nameFilter = (NameFilter) (object, name, value) -> {
                    if (name.equals("crownBean")) {
                        return "crown";
                    }
                    return name;
                };
                SerializeFilter propertyFilter = (PropertyFilter) (object, name, value) -> !name.equals("crown");
                return JSON.toJSONString(getUser(), new SerializeFilter[]{nameFilter, propertyFilter});
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public boolean hasBalance() {
        return user != null && user.hasBalance();
    }

    public boolean hasPaySchool() {
        return user != null && user.hasPaySchool();
    }
}
