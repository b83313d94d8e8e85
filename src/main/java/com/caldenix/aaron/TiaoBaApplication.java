/*
 * Holds process-wide state in static fields: the signed-in user, one Volley request queue and a
 * Protocol object, all reached through static methods. When this class runs as the Application,
 * onCreate initializes AppException and builds the queue. It then restores a saved user from
 * SharedPreferenceCache and logs them in, and finally starts xUtils and JPush. login stores the
 * user, sets a JPush alias from the uid and identifies the user to Zhuge analytics. onTerminate
 * stops and nulls the queue, which getRequestQueue rebuilds on its next call.
 */
package com.caldenix.aaron;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.exception.AppException;
import com.caldenix.aaron.exception.AppManager;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;
import org.xutils.x;

public class TiaoBaApplication extends Application {
	// The program's Application is App, so onCreate below never runs: the older screens get the running
	// application and a Protocol from the start (onCreate sets the same when this class is the Application).
	public static Context mAppContext = com.blankj.utilcode.util.Utils.getApp();
	public static boolean faceChanged = false;//头像是否修改过
	public static boolean rongLogin = false;//融云是否登陆过
	private static TiaoBaUser tiaoBaUser;
	public static Protocol protocol = new Protocol();
	private static RequestQueue mRequstQueue;
	private String tag = "TiaoBaApplication";

	@Override  
    protected void attachBaseContext(Context base) {  
        super.attachBaseContext(base);  
        // MultiDex has to be installed here, before onCreate, so that classes from secondary dex
        // files can be loaded later.
        MultiDex.install(this);        
    }  
	
	public static TiaoBaUser getTiaoBaUser() {
		return tiaoBaUser;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.i(tag, "TiaoBaApplication  ----onCreate-----");
		long start = System.currentTimeMillis();
		mAppContext = this;
		protocol = new Protocol();
		AppException.getInstance().init(this);
		//初始化volley库
		mRequstQueue = Volley.newRequestQueue(this);
		//检查是否已经登陆，若登陆了，则读取tiaoBaUser
		TiaoBaUser tb = SharedPreferenceCache.loadTiaoBaUser(this);
		// Only a user whose isValid check passes is logged in; otherwise tiaoBaUser stays null and
		// isLogin reports false.
		if (tb.isValid()) {
			login(tb);
		}
		long time = System.currentTimeMillis() - start;
		LogUtils.i(tag, "time=" + time);
		// The catch blocks take Error as well as Exception, so a failure in any of these SDK init
		// calls is printed and onCreate still completes.
		try {
			x.Ext.init(this);
			JPushInterface.setDebugMode(false);
			JPushInterface.init(this);
			JPushInterface.clearAllNotifications(this);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		} catch (Error e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		time = System.currentTimeMillis() - start;
		LogUtils.i(tag, "time=" + time);
		LogUtils.i(tag, "time=" + time);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		AppManager.getAppManager().AppExit();
		onStopAPP();
	}

	/**
	 * 登陆相关
	 */
	/**
	 * 在获取到tiaoBaUser之后，调用此api
	 */
	public static void login(TiaoBaUser tiaoBaUser) {
		// The user must not be null, because getUid is called on it next; mAppContext must already
		// be set for the push and analytics calls.
		TiaoBaApplication.tiaoBaUser = tiaoBaUser;
		// 设置极光推送的别名(此处设置自己的id)，这样就能推送指定id了
		JPushInterface.setAlias(mAppContext, "Alias_" + tiaoBaUser.getUid(),
				null);
		// 诸葛io注册id
		loginServer(tiaoBaUser);
	}

	private static void loginServer(TiaoBaUser tiaoBaUser) {
		try {
			String userid = tiaoBaUser.getUid();
			JSONObject personObject = new JSONObject();
			personObject.put("name", tiaoBaUser.getName());
			personObject.put("性别", tiaoBaUser.getSex());
			personObject.put("加V", tiaoBaUser.getAuth());
			// Province and city are joined with an underscore, for example "A" and "B" give "A_B".
			personObject.put("地址", tiaoBaUser.getProvince() + "_"
					+ tiaoBaUser.getCity());
			ZhugeSDK.getInstance().identify(mAppContext, userid, personObject);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static void loginOut() {
		// Only the stored user is cleared; the push alias and the analytics identity set in login
		// are left as they are.
		tiaoBaUser = null;
	}

	public static boolean isLogin() {
		return tiaoBaUser != null ? true : false;
	}

	public static TiaoBaUser getLoginUser() {
		// Callers get a new TiaoBaUser built from the stored one, not the stored instance; the
		// result is null when nobody is logged in.
		return isLogin() ? new TiaoBaUser(tiaoBaUser) : null;
	}

	/**
	 * 获取Volley的请求队列
	 */
	public static RequestQueue getRequestQueue() {
		// The queue is built lazily from mAppContext when onCreate has not built it or when
		// setRequstQueueStop has nulled it.
		if (mRequstQueue == null) {
			mRequstQueue = Volley.newRequestQueue(mAppContext);
		}
		return mRequstQueue;
	}

	private void setRequstQueueStop() {
		if (mRequstQueue != null) {
			mRequstQueue.stop();
		}
		mRequstQueue = null;
	}

	private void onStopAPP() {
		setRequstQueueStop();
	}
	
	public static String getLoginUserUid() {
		return isLogin() ? tiaoBaUser.getUid(): null;
	}
	
	public static boolean isLoginUser(String uid) {
		// Empty or null input, as judged by StringUtils.isNull, gives false; with nobody logged
		// in, getLoginUserUid returns null and equals gives false.
		return StringUtils.isNull(uid) ? false : uid.equals(getLoginUserUid());
	}
}
