/*
 * Handles JPush broadcasts. Notifications that are received or opened are reported to Zhuge, and
 * opening one leads to a course or recommendation screen. A custom message becomes a local
 * notification, and tapping it re-enters this receiver as an opened notification. On boot the push
 * services are started. When this app's task is in front, the detail activity starts directly;
 * otherwise the app's launch intent starts with a "notification" bundle holding the type and id.
 */
package com.caldenix.aaron.receiver;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.caldenix.aaron.R;
import com.caldenix.aaron.RecommentDetailActivity;
import com.caldenix.aaron.SplashActivity;
import com.caldenix.aaron.activity.CourseDetail2Activity;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.List;

public class MJpushReceiver extends BroadcastReceiver {
	/**
	 * Fetched on the first onReceive and kept; receiveMes needs it set before it runs.
	 */
	private NotificationManager nfm;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (nfm == null) {
			nfm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		String action = intent.getAction();
		System.out.println("tag::      action:" + action);
		// This check stands apart from the chain below, so a received notification is recorded and
		// no branch of that chain matches it.
		if (action.equals(JPushInterface.ACTION_NOTIFICATION_RECEIVED)) {
			//把数据统计到个关
			ZhugeSDK.getInstance().onMsgRecved(ZhugeSDK.PushChannel.JPUSH, intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
		}
		
		if (action.equals(JPushInterface.ACTION_NOTIFICATION_OPENED)) {
			// 点击通知 打开某个界面
			onclickNotification(context, intent);
			//把数据统计到个关
			ZhugeSDK.getInstance().onMsgReaded(ZhugeSDK.PushChannel.JPUSH, intent.getExtras().getString(JPushInterface.EXTRA_EXTRA));
		} else if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
			// 收到消息
			receiveMes(context, intent);
		} else if (action.equals("android.intent.action.BOOT_COMPLETED")) {
			// 开机后启动推送服务
			Intent pushService = new Intent("cn.jpush.android.intent.PushService");
			// FLAG_INCLUDE_STOPPED_PACKAGES lets these implicit service intents reach packages
			// that are in the stopped state.
			pushService.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			context.startService(pushService);

			Intent pushDaemonService = new Intent("cn.jpush.android.intent.DaemonService");
			pushDaemonService.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			context.startService(pushDaemonService);
		}
	}

	/**
	 * Scans running app processes for one whose name equals name exactly, printing each process
	 * name along the way.
	 */
	public boolean isRuning(Context ctx, String name) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo ri : list) {
			String pName = ri.processName;
			System.out.println("tag::        name:" + pName);
			if (name.equals(pName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 收到一条通知
	 */
	private void receiveNot(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
		String content = bundle.getString(JPushInterface.EXTRA_ALERT);
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		
		Intent intent2 = new Intent();
		intent2.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
		intent2.putExtras(bundle);
		PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);

		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setContentTitle(title)
				.setAutoCancel(true).setContentText(content).setContentIntent(broadcast);
		if (Build.VERSION.SDK_INT >= 16) {
			nfm.notify(1101, builder.build());
		} else {
			nfm.notify(1101, builder.getNotification());
		}
	}

	/**
	 * Turns a custom message into a local notification. The title and message text move into the
	 * notification-title and alert extras, and the extra JSON is carried along. A tap broadcasts
	 * ACTION_NOTIFICATION_OPENED with them, which is the action onReceive passes to
	 * onclickNotification.
	 */
	private void receiveMes(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		String title = bundle.getString(JPushInterface.EXTRA_TITLE);
		String content = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
		
		Intent intent2 = new Intent();
		intent2.setAction(JPushInterface.ACTION_NOTIFICATION_OPENED);
		Bundle data = new Bundle();
		data.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
		data.putString(JPushInterface.EXTRA_ALERT, content);
		data.putString(JPushInterface.EXTRA_EXTRA, extra);
		intent2.putExtras(data);
		// Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent of this
		// form. The fixed id 1102 replaces the earlier notification, so only the newest message
		// stays shown.
		PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);

		Notification.Builder builder = new Notification.Builder(context).setSmallIcon(R.drawable.ic_launcher).setContentTitle(title)
				.setAutoCancel(true).setContentText(content).setContentIntent(broadcast);
		// Notification.Builder.build exists from API 16 on; older devices use getNotification.
		if (Build.VERSION.SDK_INT >= 16) {
			nfm.notify(1102, builder.build());
		} else {
			nfm.notify(1102, builder.getNotification());
		}
	}
	
	/**
	 * Opens the screen named in the extra JSON. Example: with {"type":"school","id":"42"} and the
	 * app in front, CourseDetail2Activity starts with courseId 42. With the app behind, the launch
	 * intent gets a notification bundle with type school and courseId 42. An unknown type does
	 * nothing. A missing or incomplete extra launches SplashActivity, but only when the app is not
	 * in front.
	 */
	private void onclickNotification(Context context, Intent intent){
		Bundle bundle = intent.getExtras();
		String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
		Extra extra = getExtra(json);
		if(extra != null && extra.canUse()){
			switch (extra.type) {
			case "school": { //教室
				if(getAppIsRun(context)){
					Intent launchIntent = new Intent(context, CourseDetail2Activity.class);
					Bundle coursebundle = new Bundle();
					coursebundle.putString("courseId", extra.id); //教室id
					launchIntent.putExtras(coursebundle);
					// Starting an activity from a receiver's context needs a new task.
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launchIntent);
				}else{
					//获取splash的 Intent
					Intent launchLoginIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.caldenix.aaron");
					Bundle schoolbundle = new Bundle();
					schoolbundle.putString("type", extra.type);
					schoolbundle.putString("courseId", extra.id);
					// Here the id rides inside the "notification" bundle with the type, not as a
					// top-level extra as in the foreground path.
					launchLoginIntentForPackage.putExtra("notification", schoolbundle);
					context.startActivity(launchLoginIntentForPackage);
				}
				break;
			}
			case "elegant": { //优雅
				if(getAppIsRun(context)){
					Intent launchIntent = new Intent(context, RecommentDetailActivity.class);
					Bundle coursebundle = new Bundle();
					coursebundle.putString("recomment_id", extra.id);
					launchIntent.putExtras(coursebundle);
					launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(launchIntent);
				}else{
					//获取splash的 Intent
					Intent launchLoginIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.caldenix.aaron");
					Bundle elebundle = new Bundle();
					elebundle.putString("type", extra.type);
					// Same key as the foreground path uses, recomment_id, but nested in the
					// bundle.
					elebundle.putString("recomment_id", extra.id);
					launchLoginIntentForPackage.putExtra("notification", elebundle);
					context.startActivity(launchLoginIntentForPackage);
				}
				
				break;
			}
			default:
				
				break;
			}
		}else{
			if(!getAppIsRun(context)){
				//进入app的splash
				Intent intent2 = new Intent(context, SplashActivity.class);
				intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent2);
			}
		}
	}
	
	
	/**
	 * 判断应用是否在前台
	 */
	private boolean getAppIsRun(Context context){
		//判断应用是否在前台运行
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Reads only the top task. The app counts as running when that task's top activity is in
        // the com.caldenix.aaron package, so an app alive only in the background counts as not
        // running.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks.isEmpty()) {
        	return false;
        }
        ComponentName cn = tasks.get(0).topActivity;
        String currentPackageName = cn.getPackageName();
        if (currentPackageName.equals("com.caldenix.aaron")) {
        	return true;
        }
        return false;
	}
	
	private Extra getExtra(String json){
		Gson gson = new Gson();
		// Gson fills the id and type fields from the JSON. A null string gives null, and malformed
		// JSON throws.
		Extra fromJson = gson.fromJson(json, Extra.class);
		return fromJson;
	}

	public class Extra {
		public Extra(String id, String type) {
			this.id = id;
			this.type = type;
		}

		@Override
		public String toString() {
			return "extra::type:" + type + "    id:" + id;
		}
		
		/**
		 * Routing needs both id and type to be non-empty; otherwise onclickNotification takes the
		 * splash path.
		 */
		public boolean canUse(){
			return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(type);
		}
		
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String id;
		public String type;
	}
	

}
