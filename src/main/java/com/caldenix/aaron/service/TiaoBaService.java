/*
 * Runs the app's network requests as a started Android service. Callers pass a ServiceCommand
 * through sendCommand, and onStartCommand hands it to handleCommand, which picks a result class
 * and a request method, records the task in mRunningServiceCommandMap and queues it on a
 * three-thread pool. Each DownloadTask builds its URL with buildUrlFromServiceCommand, sends a
 * GET, POST or file request, parses the JSON reply with Gson and posts a ServiceResult to
 * mMainHandler. handleMessage then runs on the main thread: it fills the DataPool caches or the
 * broadcast extras, sends a local finish broadcast and frees the command's map entry.
 */
package com.caldenix.aaron.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.model.Advertisement;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.LoginInfo;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.RelativeParam;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.model.network.AdvertisementNetWorkResult;
import com.caldenix.aaron.model.network.AttentionNetworkResult;
import com.caldenix.aaron.model.network.CourseBriefListNetworkResult;
import com.caldenix.aaron.model.network.CourseCommetNetWorkResult;
import com.caldenix.aaron.model.network.CourseDetailNetworkResult;
import com.caldenix.aaron.model.network.CourseLikeNetWorkResult;
import com.caldenix.aaron.model.network.CourseListNetworkResult;
import com.caldenix.aaron.model.network.DanceTypelistNetworkResult;
import com.caldenix.aaron.model.network.DiscoveryTypeNetworkResult;
import com.caldenix.aaron.model.network.FanOrAttentionNetworkResult;
import com.caldenix.aaron.model.network.FeedbackListNetworkResult;
import com.caldenix.aaron.model.network.GenericNetworkResult;
import com.caldenix.aaron.model.network.LoginNetworkResult;
import com.caldenix.aaron.model.network.MessageListNetworkResult;
import com.caldenix.aaron.model.network.MyCourseCountNetworkResult;
import com.caldenix.aaron.model.network.QiNiuTokenNetworkResult;
import com.caldenix.aaron.model.network.RecommentInfoNetworkResult;
import com.caldenix.aaron.model.network.RecommentInfosNetworkResult;
import com.caldenix.aaron.model.network.SpecialDanceInfoNetworkResult;
import com.caldenix.aaron.model.network.SpecialDetailNetworkResult;
import com.caldenix.aaron.model.network.UnreadMsgNetworkResult;
import com.caldenix.aaron.model.network.UserCourseCountNetworkResult;
import com.caldenix.aaron.model.network.UserListNetworkResult;
import com.caldenix.aaron.model.network.VersionNetworkResult;
import com.caldenix.aaron.model.network.VideoDanceTypeNetworkResult;
import com.caldenix.aaron.network.AbsNetworkHandler;
import com.caldenix.aaron.network.URLConnectionNetworkHandler;
import com.caldenix.aaron.utils.ConstantUtils;
import com.caldenix.aaron.utils.DateUtils;
import com.caldenix.aaron.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implementing Handler.Callback lets the service process the result messages of its own
 * mMainHandler in handleMessage, without a Handler subclass.
 */
public class TiaoBaService extends Service implements Handler.Callback{

	/**
	 * Action of the extra broadcast sent after a successful login, besides the local finish
	 * broadcast; it carries the same "USER" extra.
	 */
	public static final String ACTION_LOGIN = "action.tiaoba.login.qq.weibo";

	/**
	 * Built during construction with no Looper argument, so it binds to the constructing thread's
	 * Looper, which for a Service is the main thread. handleMessage therefore runs there, and both
	 * handleCommand and handleMessage touch mRunningServiceCommandMap only from that thread.
	 */
	private Handler mMainHandler = new Handler(this);

	/**
	 * Extra key under which sendCommand stores the command; onStartCommand ignores any intent that
	 * lacks it.
	 */
	private final static String EXTRA_SERVICE_COMMAND = "ServiceCommand";
	/**
	 * Action of the LocalBroadcastManager broadcast sent for every finished command, on success
	 * and on failure alike; receivers must match this exact string, trailing dot included.
	 */
	public final static String ACTION_WHEN_COMMAND_FINISH = "action.finished.";
	/**
	 * Extra holding the finished ServiceCommand, so a receiver can tell which request the
	 * broadcast answers.
	 */
	public final static String EXTRA_BC_SERVICE_COMMAND = "serviceCommand";
	/**
	 * Boolean extra: true when the request parsed with status 1 and produced a result, false
	 * otherwise.
	 */
	public final static String EXTRA_BC_NETWORK_FLAG = "network";
	/**
	 * Extra holding the error text; handleMessage sets it only when the network flag is false.
	 */
	public final static String EXTRA_BC_ERR_MSG = "errMsg";


	/**
	 * Message code for task results; handleMessage handles only this value and returns false for
	 * any other.
	 */
	public final static int WHAT_SERVICE_COMMAND = 128;

	/**
	 * At most three requests run at once; further tasks wait in the pool's queue until a thread is
	 * free.
	 */
	private ExecutorService mThreadPool = Executors.newFixedThreadPool(3);

	/**
	 * Commands that are queued or running, mapped to their tasks. The key lookup in handleCommand
	 * drops a duplicate command. An entry is removed only in handleMessage, so an equal command
	 * sent before the result arrives gets no task and no broadcast of its own.
	 */
	private Map<ServiceCommand, Runnable> mRunningServiceCommandMap = new HashMap<>();

	public TiaoBaService() {
	}

	/**
	 * Returning null makes the service unbindable; clients reach it only through sendCommand.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Each command is delivered by starting the service; once the service is running, later calls
	 * reach the same instance through onStartCommand.
	 */
	public static void sendCommand(Context context, ServiceCommand fixedCommand) {
		Intent intent = new Intent(context, TiaoBaService.class);
		intent.putExtra(EXTRA_SERVICE_COMMAND, fixedCommand);
		context.startService(intent);
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// With START_STICKY the system may restart the service after a kill and pass a null
		// intent; this check turns that case into a no-op.
		if(intent != null && intent.hasExtra(EXTRA_SERVICE_COMMAND)) {
			ServiceCommand serviceCommand = (ServiceCommand) intent.getSerializableExtra(EXTRA_SERVICE_COMMAND);
			handleCommand(serviceCommand);
		}
		// START_STICKY asks the system to recreate the service if it is killed, but no pending
		// command is redelivered.
		return START_STICKY;
	}

	/**
	 * 构建不同的DownloadTask交给线程池执行
	 */
	private void handleCommand(ServiceCommand serviceCommand) {
		// CMD_NONE starts no task and sends no broadcast.
		if(ServiceCommand.CMD_NONE == serviceCommand.mCmdCode) {
			// 中断
		} else if (!mRunningServiceCommandMap.containsKey(serviceCommand)) {
			// The case below sets the request method: a boolean third argument of true means GET
			// and false means POST, the two-argument constructor means GET, and an int of 2 means
			// file upload. The result class is what Gson parses into and what handleMessage casts
			// the result back to.
			DownloadTask task;
			switch (serviceCommand.mCmdCode) {
				case ServiceCommand.CMD_LOGIN:
					task = new DownloadTask(serviceCommand, LoginNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_DANCE_TYPE:
					task = new DownloadTask(serviceCommand, DanceTypelistNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_VERSION:
					task = new DownloadTask(serviceCommand, VersionNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_TEACH_LIST:
				// Search and the teach list share CourseListNetworkResult; only their URLs differ,
				// and both results land in the course-list cache.
				case ServiceCommand.CMD_SEARCH_COURSE:
					task = new DownloadTask(serviceCommand, CourseListNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL:
					task = new DownloadTask(serviceCommand, CourseDetailNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_RELATIVE_TEACH_LIST:
					task = new DownloadTask(serviceCommand, CourseListNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_COURSE_COMMENT_LIST:
					task = new DownloadTask(serviceCommand, CourseCommetNetWorkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_LIKE:
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_COMMENT:
					// POST commands send the "params" entry as the request body;
					// buildUrlFromServiceCommand writes that entry when the task runs.
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, false);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_USER_UPLOADED_LIST:
				case ServiceCommand.CMD_DOWNLOAD_USER_FAVORITE_LIST:
				case ServiceCommand.CMD_DOWNLOAD_USER_SHOW_LIST:
				case ServiceCommand.CMD_DOWNLOAD_USER_TEACH_LIST:
				case ServiceCommand.CMD_GET_OPUS:
					// Only the uploaded list is sent as GET. The favorite, show, teach and opus
					// lists go out as POST, with the command's "params" entry as the body.
					task = new DownloadTask(serviceCommand,
							CourseBriefListNetworkResult.class,
							ServiceCommand.CMD_DOWNLOAD_USER_UPLOADED_LIST == serviceCommand.mCmdCode);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_DISCOVERY_LIST:
					// The two-argument constructor makes this a GET.
					task = new DownloadTask(serviceCommand, UserListNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_MESSAGE_LIST:
					task = new DownloadTask(serviceCommand, MessageListNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_DOWNLOAD_FEEDBACK_LIST:
					task = new DownloadTask(serviceCommand, FeedbackListNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_SEND_FEEDBACK:
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, false);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_UNREAD_MSG_COUNT:
					task = new DownloadTask(serviceCommand, UnreadMsgNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_USER_COURSE_COUNT:
					task = new DownloadTask(serviceCommand, UserCourseCountNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_MY_COURSE_COUNT:
					task = new DownloadTask(serviceCommand, MyCourseCountNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_AD:
					task = new DownloadTask(serviceCommand, AdvertisementNetWorkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_AD_COMMENT_LIST:
					task = new DownloadTask(serviceCommand, CourseCommetNetWorkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_AD_COMMENT:
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, false);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_QINIU_TOKEN:
					task = new DownloadTask(serviceCommand, QiNiuTokenNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_SPECIAL_DANCE:
					task = new DownloadTask(serviceCommand, SpecialDanceInfoNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_SPECIAL_DETAIL:
					task = new DownloadTask(serviceCommand, SpecialDetailNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_DISCOVERY_TYPE:
					task = new DownloadTask(serviceCommand, DiscoveryTypeNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_DISCOVERY_VIDEOS:
				case ServiceCommand.CMD_GET_USER_LIKE_VIDEO:
				case ServiceCommand.CMD_GET_USER_WORK_VIDEO:
				case ServiceCommand.CMD_GET_ATTENTION_LIST:
					task = new DownloadTask(serviceCommand, RecommentInfosNetworkResult.class);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_VIDEO_COMMENT:
					task = new DownloadTask(serviceCommand, CourseCommetNetWorkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_POST_VIDEO_COMMENT:
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, false);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_VIDEO_LIKE:
				case ServiceCommand.CMD_REMOVE_UPLOAD_VIDEO:
					// Video like and upload removal share the like result class and are both GET.
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_VIDEO_DANCE_TYPE:
					task = new DownloadTask(serviceCommand, VideoDanceTypeNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_RECOMMENT_INFO:
					task = new DownloadTask(serviceCommand, RecommentInfoNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_ATTENTION_USER:
					task = new DownloadTask(serviceCommand, AttentionNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_CANCEL_ATTENTION_USER:
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, false);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_GET_FANS:
				case ServiceCommand.CMD_GET_ATTENTIONS:
					task = new DownloadTask(serviceCommand, FanOrAttentionNetworkResult.class, true);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
				case ServiceCommand.CMD_UPLOAD_VIDEO_COVER:
					// Type 2 makes run call sendFileRequest with the command's sendData plus the
					// "params" entry that buildUrlFromServiceCommand stores for this code.
					task = new DownloadTask(serviceCommand, CourseLikeNetWorkResult.class, 2);
					mRunningServiceCommandMap.put(serviceCommand, task);
					break;
			}

			// The task is stored in the map before it is submitted, so an equal command arriving
			// while it is queued or running is already filtered by the containsKey check.
			mThreadPool.submit(mRunningServiceCommandMap.get(serviceCommand));
		}
	}


	@Override
	public boolean handleMessage(Message message) {
		boolean handled = false;
		switch (message.what) {
			case WHAT_SERVICE_COMMAND:
				ServiceResult serviceResult = (ServiceResult) message.obj;
				// Rebuilding the URL here repeats the request's URL for the log; for POST commands
				// it also rewrites the "params" entry with the same values.
				LogUtils.logInfo(buildUrlFromServiceCommand(serviceResult.mCmdObj) + " =(0)= " + serviceResult.mCmdResult);
				// 处理成功见诸广播
				Intent i = new Intent(ACTION_WHEN_COMMAND_FINISH);
				i.putExtra(EXTRA_BC_SERVICE_COMMAND, serviceResult.mCmdObj);
				// A failed request reaches this branch in either of two ways. For example, a reply
				// with status 0 and message "busy" makes run throw RuntimeException("busy"), so
				// mErrorMsg is "busy" and the broadcast carries false and "busy". An exception
				// with no message leaves mErrorMsg null, and the unknown-error string is used
				// instead.
				if(serviceResult.mErrorMsg != null || serviceResult.mCmdResult == null) {

					// 有错误发生或者没有结果
					i.putExtra(EXTRA_BC_NETWORK_FLAG, false);
					i.putExtra(EXTRA_BC_ERR_MSG, serviceResult.mErrorMsg == null ? this.getString(R.string.unkown_err) : serviceResult.mErrorMsg);
				} else {
					i.putExtra(EXTRA_BC_NETWORK_FLAG, true);

					// 更新数据仓库
					switch (serviceResult.mCmdObj.mCmdCode) {
						// On success each command code picks where the data goes. Most results are
						// cached in DataPool under the URL rebuilt from the same command, so a
						// reader that builds the same command gets the same key back.
						case ServiceCommand.CMD_LOGIN:
							LoginNetworkResult loginResult = (LoginNetworkResult)
									serviceResult.mCmdResult;
							LoginInfo loginInfo = loginResult.getData();
							TiaoBaUser user = TiaoBaUser.getLoginInfo(loginInfo);
							// The user is attached to the finish broadcast under "USER" as well as
							// to the login broadcast below.
							i.putExtra("USER", user);
							// The login user is sent twice: once in the local finish broadcast,
							// and once as a broadcast on ACTION_LOGIN limited to this app's
							// package, which also reaches receivers registered through the Context.
							Intent login = new Intent();
							login.setAction(ACTION_LOGIN);
							// setPackage keeps the login broadcast inside this app's package,
							// while still reaching receivers registered through a Context rather
							// than through LocalBroadcastManager.
							login.setPackage(getPackageName());
							login.putExtra(EXTRA_BC_NETWORK_FLAG, true);
							login.putExtra("USER", user);
							sendBroadcast(login);

							break;
						case ServiceCommand.CMD_SEARCH_COURSE:
						case ServiceCommand.CMD_DOWNLOAD_TEACH_LIST:
						case ServiceCommand.CMD_DOWNLOAD_RELATIVE_TEACH_LIST:
							// All three course-list commands share one cache, told apart only by
							// their URL keys: a search and a teach-list request for the same page
							// build different URLs, so they never collide.
							DataPool.getInstance().putCourseListToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((CourseListNetworkResult) serviceResult.mCmdResult).getData());

							break;
						case ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL:
							DataPool.getInstance().putCourseDetailToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((CourseDetailNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_DOWNLOAD_COURSE_COMMENT_LIST:
						case ServiceCommand.CMD_GET_AD_COMMENT_LIST:
						case ServiceCommand.CMD_GET_VIDEO_COMMENT:
							DataPool.getInstance().putCourseCommentListToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((CourseCommetNetWorkResult) serviceResult.mCmdResult).getData());
							//put a list of comment to cache!
							break;
						case ServiceCommand.CMD_GET_OPUS:
						case ServiceCommand.CMD_DOWNLOAD_USER_SHOW_LIST:
						case ServiceCommand.CMD_DOWNLOAD_USER_TEACH_LIST:
						case ServiceCommand.CMD_DOWNLOAD_USER_UPLOADED_LIST:
						case ServiceCommand.CMD_DOWNLOAD_USER_FAVORITE_LIST:
							DataPool.getInstance().putUserCourseListToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((CourseBriefListNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_DOWNLOAD_DISCOVERY_LIST:
							DataPool.getInstance().putUserListToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((UserListNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_DOWNLOAD_MESSAGE_LIST:
							// The message list, feedback list, unread count and own course count
							// are stored without a URL key.
							DataPool.getInstance().putMessageListToCache(
									((MessageListNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_DOWNLOAD_FEEDBACK_LIST:
							DataPool.getInstance().putFeedbackListToCache(
									((FeedbackListNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_UNREAD_MSG_COUNT:
							DataPool.getInstance().putUnreadMsgCountToCache(
									((UnreadMsgNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_USER_COURSE_COUNT:
							// The count is cached under the user's uid only when the command's
							// parameter is a UserInfo; otherwise the success broadcast still goes
							// out, but nothing is cached.
							if(serviceResult.mCmdObj.mCmdParam instanceof UserInfo) {
								UserInfo info = (UserInfo) serviceResult.mCmdObj.mCmdParam;
								DataPool.getInstance().putUserCourseCountToCache(
										info.uid, ((UserCourseCountNetworkResult) serviceResult.mCmdResult).getData());
							}
							break;
						case ServiceCommand.CMD_GET_MY_COURSE_COUNT:
							DataPool.getInstance().putMyCourseCountToCache(
									((MyCourseCountNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_DOWNLOAD_DANCE_TYPE:
							DataPool.getInstance().initDanceTypeList(((DanceTypelistNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_VERSION:
							DataPool.getInstance().putVersionResult(((VersionNetworkResult)serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_AD:
							Advertisement advertisement = ((AdvertisementNetWorkResult)serviceResult.mCmdResult).getData();
							// Advertisements are cached under their own type, so each type keeps
							// one entry in DataPool.
							DataPool.getInstance().putAdvertisement(advertisement.getType(), advertisement);
							break;
						case ServiceCommand.CMD_GET_QINIU_TOKEN:
							// The upload token is not cached; receivers get it only from the
							// "TOKEN" extra of this broadcast.
							i.putExtra("TOKEN", ((QiNiuTokenNetworkResult)serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_SPECIAL_DANCE:
							DataPool.getInstance().putSpecialInfosToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((SpecialDanceInfoNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_SPECIAL_DETAIL:
							DataPool.getInstance().putSpecialDetailToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((SpecialDetailNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_DISCOVERY_TYPE:
							DataPool.getInstance().putDiscoveryTypeToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((DiscoveryTypeNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_DISCOVERY_VIDEOS:
						case ServiceCommand.CMD_GET_USER_LIKE_VIDEO:
						case ServiceCommand.CMD_GET_USER_WORK_VIDEO:
						case ServiceCommand.CMD_GET_ATTENTION_LIST:
							DataPool.getInstance().putRecommentInfosToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((RecommentInfosNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_VIDEO_DANCE_TYPE:
							DataPool.getInstance().initVideoDanceTypeList(((VideoDanceTypeNetworkResult) serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_RECOMMENT_INFO:
							RecommentInfo info = ((RecommentInfoNetworkResult)serviceResult.mCmdResult).getData();
							// The recommendation info travels only in the broadcast under
							// "recomment_info".
							i.putExtra("recomment_info", ((RecommentInfoNetworkResult)serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_ATTENTION_USER:
							// The follow result travels only in the broadcast under "attention".
							i.putExtra("attention", ((AttentionNetworkResult)serviceResult.mCmdResult).getData());
							break;
						case ServiceCommand.CMD_GET_FANS:
						case ServiceCommand.CMD_GET_ATTENTIONS:
							DataPool.getInstance().putFansOrAttentionsToCache(
									buildUrlFromServiceCommand(serviceResult.mCmdObj),
									((FanOrAttentionNetworkResult) serviceResult.mCmdResult).getData());
							break;
						// Commands with no case here, such as like, comment or feedback, only
						// report the success flag.
						default:
							break;
					}
				}

				// The broadcast is sent first; the map entry is freed on the same main-thread
				// pass, before any handler message for the receivers runs.
				LocalBroadcastManager.getInstance(this).sendBroadcast(i);
				// Removing the entry lets an equal command start a new request from now on.
				mRunningServiceCommandMap.remove(serviceResult.mCmdObj);
				handled = true;
				break;
		}

		return handled;
	}

	/**
	 * 根据ServiceCommand构建api地址
	 */
	public static String buildUrlFromServiceCommand(ServiceCommand serviceCommand) {
		// The builder is used only by the two URLs assembled by hand below; every other case comes
		// from TiaoBaApplication.protocol.
		StringBuilder sb = new StringBuilder(128);
		String url;

		// Each case reads either mCmdParam, one object whose type depends on the code, or the
		// mCmdParams string map. A parameter of the wrong type fails at the cast.
		switch (serviceCommand.mCmdCode) {
			case ServiceCommand.CMD_LOGIN:
				TiaoBaUser user = (TiaoBaUser) serviceCommand.mCmdParam;
				// The login URL is built from the platform, openid and app token of the TiaoBaUser
				// passed as the parameter.
				return TiaoBaApplication.protocol.getUserLoginUrl(user.getLoginPlatform(), user.getOpenid(), user.getApptoken());
			case ServiceCommand.CMD_DOWNLOAD_DANCE_TYPE:
				return TiaoBaApplication.protocol.getHotWordsUrl();
			case ServiceCommand.CMD_VERSION:
				return TiaoBaApplication.protocol.getCheckVersionUrl();
			case ServiceCommand.CMD_DOWNLOAD_TEACH_LIST:
				// Page and sort order are read as strings from the parameter map and passed
				// through unchanged.
				return TiaoBaApplication.protocol.getCourseListUrl(serviceCommand.mCmdParams.get("page"),
						serviceCommand.mCmdParams.get("order"));
			case ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL:
				String courseId = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getCourseDetailUrl(courseId);
			case ServiceCommand.CMD_DOWNLOAD_RELATIVE_TEACH_LIST:
				RelativeParam relativeParam = (RelativeParam) serviceCommand.mCmdParam;
				try {
					// The base URL comes from the "app.api.url" system property, with a built-in
					// default. For example, page 2, tag "hip hop" and course 15 give
					// ".../app/teach/relevant/2/hip+hop/15", because URLEncoder turns the space
					// into "+".
					sb.append(System.getProperty("app.api.url", "https://api.dance-app.example/")).append("app/teach")
							.append("/")
							.append("relevant")
							.append("/")
							.append(relativeParam.getPage())
							.append("/")
							.append(URLEncoder.encode(relativeParam.getRelativeTag(), "UTF-8"))
							.append("/")
							.append(relativeParam.getCourseId());
				} catch (UnsupportedEncodingException e) {
					// UTF-8 is a charset every Java platform must support, so this catch is not
					// reached in practice.
					e.printStackTrace();
				}
				return sb.toString();
			case ServiceCommand.CMD_DOWNLOAD_COURSE_COMMENT_LIST:
				return TiaoBaApplication.protocol.getCommentListUrl(serviceCommand.mCmdParams.get("page"),
						serviceCommand.mCmdParams.get("id"));
			case ServiceCommand.CMD_LIKE:
				String instantId = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getLikeUrl(instantId);
			case ServiceCommand.CMD_COMMENT:
				// For this POST, the first call supplies the body, which is stored under "params"
				// for DownloadTask.run. The second call, with the same arguments, supplies the
				// URL. This is why run must build the URL before it reads "params".
				Map<String, String> urlAndParams = TiaoBaApplication.protocol.postSendCommentUrl(
						serviceCommand.mCmdParams.get("pid"),
						serviceCommand.mCmdParams.get("id"),
						serviceCommand.mCmdParams.get("content"));
				serviceCommand.mCmdParams.put("params", urlAndParams.get("params"));
				return TiaoBaApplication.protocol.postSendCommentUrl(
						serviceCommand.mCmdParams.get("pid"),
						serviceCommand.mCmdParams.get("id"),
						serviceCommand.mCmdParams.get("content")).get("url");
			case ServiceCommand.CMD_DOWNLOAD_USER_FAVORITE_LIST:
				UserInfo usr = (UserInfo) serviceCommand.mCmdParam;
				int page = pickPageNum(serviceCommand);
				// Returns null when the UserInfo is missing or pickPageNum found no valid
				// "ExtraPageNum".
				return (usr == null || ConstantUtils.INVALID_PAGE_NUM == page) ? null : TiaoBaApplication.protocol.getFavoriteListUrl(usr.uid, page);

			case ServiceCommand.CMD_DOWNLOAD_USER_UPLOADED_LIST:
				page = pickPageNum(serviceCommand);
				// The uploaded list needs only a valid page, no user.
				return (ConstantUtils.INVALID_PAGE_NUM == page) ? null : TiaoBaApplication.protocol.getUploadListUrl(page);

			case ServiceCommand.CMD_DOWNLOAD_USER_SHOW_LIST:
				UserInfo info = (UserInfo) serviceCommand.mCmdParam;
				page = pickPageNum(serviceCommand);
				// Same null rule as the favorite list: a user and a valid page are both required.
				return (info == null || ConstantUtils.INVALID_PAGE_NUM == page) ? null : TiaoBaApplication.protocol.getUserShowListUrl(info.uid, page);
			case ServiceCommand.CMD_GET_OPUS:
				info = (UserInfo) serviceCommand.mCmdParam;
				page = pickPageNum(serviceCommand);
				// Appending "" turns the page number into the string getOpusUrl takes, for example
				// 4 becomes "4".
				url = (info == null || ConstantUtils.INVALID_PAGE_NUM == page) ? null : TiaoBaApplication.protocol.getOpusUrl(info.uid, page + "");
				return url;


			case ServiceCommand.CMD_DOWNLOAD_DISCOVERY_LIST:
				// The discovery list takes an Integer parameter, passed to the protocol without
				// conversion.
				Integer i = (Integer) serviceCommand.mCmdParam;
				url = TiaoBaApplication.protocol.getDiscoveryListUrl(i);

				return url;
			case ServiceCommand.CMD_DOWNLOAD_MESSAGE_LIST:
				return TiaoBaApplication.protocol.getMessageListUrl();
			case ServiceCommand.CMD_DOWNLOAD_FEEDBACK_LIST:
				return TiaoBaApplication.protocol.getFeedbackListUrl();
			case ServiceCommand.CMD_SEND_FEEDBACK:
				// Feedback follows the same two-call pattern as comments: the body goes under
				// "params", then the URL is returned.
				urlAndParams = TiaoBaApplication.protocol.postSendFeedbackUrl(
						serviceCommand.mCmdParams.get("content"));
				serviceCommand.mCmdParams.put("params",
						urlAndParams.get("params"));
				return TiaoBaApplication.protocol.postSendFeedbackUrl(
						serviceCommand.mCmdParams.get("content")).get("url");
			case ServiceCommand.CMD_SEARCH_COURSE:
				try {
					// The search tag is URL-encoded before it goes into the URL; if encoding
					// fails, the break below leads to the final return of null.
					return TiaoBaApplication.protocol.getSearchUrl(
							serviceCommand.mCmdParams.get("page"),
							URLEncoder.encode(serviceCommand.mCmdParams.get("tag"), "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				break;
			case ServiceCommand.CMD_GET_UNREAD_MSG_COUNT:
				return TiaoBaApplication.protocol.getUnreadMsgCountUrl();
			case ServiceCommand.CMD_GET_USER_COURSE_COUNT:
				UserInfo userInfo = (UserInfo) serviceCommand.mCmdParam;
				// The count URL uses the uid of the UserInfo parameter; the same uid later keys
				// the cache in handleMessage.
				return TiaoBaApplication.protocol.getUserCourseCountUrl(userInfo.uid);
			case ServiceCommand.CMD_GET_MY_COURSE_COUNT:
				UserInfo uu = (UserInfo) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getMyCourseCountUrl(uu.uid);
			case ServiceCommand.CMD_DOWNLOAD_USER_TEACH_LIST:
				UserInfo temp = (UserInfo) serviceCommand.mCmdParam;
				int page1 = pickPageNum(serviceCommand);
				// The teach list needs both a user and a valid page, or the result is null.
				return temp == null || ConstantUtils.INVALID_PAGE_NUM == page1 ? null : TiaoBaApplication.protocol.getTeachListUrl(temp.uid, page1);

			case ServiceCommand.CMD_UPLOAD_COURSE_COUNT:
				// This update-hits URL is built by hand from the same base property as the
				// related-teach list.
				sb.append(System.getProperty("app.api.url", "https://api.dance-app.example/")).append("index.php?/app/teach/update_hits");
				return sb.toString();
			case ServiceCommand.CMD_GET_AD:
				return TiaoBaApplication.protocol.getAd(serviceCommand.mCmdParams.get("type"));
			case ServiceCommand.CMD_GET_AD_COMMENT_LIST:
				return TiaoBaApplication.protocol.getAdComment(serviceCommand.mCmdParams.get("page"), serviceCommand.mCmdParams.get("id"));
			case ServiceCommand.CMD_AD_COMMENT:
				// Ad comments use the same two-call pattern: the body under "params", then the
				// URL.
				Map<String, String> params = TiaoBaApplication.protocol.postSendAdCommentUrl(
						serviceCommand.mCmdParams.get("pid"),
						serviceCommand.mCmdParams.get("id"),
						serviceCommand.mCmdParams.get("content"));
				serviceCommand.mCmdParams.put("params", params.get("params"));
				return TiaoBaApplication.protocol.postSendAdCommentUrl(
						serviceCommand.mCmdParams.get("pid"),
						serviceCommand.mCmdParams.get("id"),
						serviceCommand.mCmdParams.get("content")).get("url");
			case ServiceCommand.CMD_GET_QINIU_TOKEN:
				return TiaoBaApplication.protocol.getQiNiuToken();
			case ServiceCommand.CMD_GET_SPECIAL_DANCE:
				// From here on, several cases expect an Integer page in mCmdParam and pass it to
				// the protocol as a string.
				page = (Integer) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getSpecialList(page + "");
			case ServiceCommand.CMD_GET_SPECIAL_DETAIL:
				String id = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getSpecialDetail(id);
			case ServiceCommand.CMD_GET_DISCOVERY_TYPE:
				page = (Integer) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getDiscoveryTypes(page + "");
			case ServiceCommand.CMD_GET_DISCOVERY_VIDEOS:
				page = (Integer) serviceCommand.mCmdParam;
				String tid = serviceCommand.mCmdParams.get("tid");
				return TiaoBaApplication.protocol.getDiscoveryVideos(tid, page + "");
			case ServiceCommand.CMD_GET_VIDEO_COMMENT:
				page = (Integer) serviceCommand.mCmdParam;
				id = serviceCommand.mCmdParams.get("id");
				return TiaoBaApplication.protocol.getVideoComment(id, page + "");
			case ServiceCommand.CMD_POST_VIDEO_COMMENT:
				// Video comments follow the two-call pattern, but the protocol takes the id first
				// and then the pid.
				params = TiaoBaApplication.protocol.postVideoComment(
						serviceCommand.mCmdParams.get("id"),
						serviceCommand.mCmdParams.get("pid"),
						serviceCommand.mCmdParams.get("content"));
				serviceCommand.mCmdParams.put("params", params.get("params"));
				return TiaoBaApplication.protocol.postVideoComment(
						serviceCommand.mCmdParams.get("id"),
						serviceCommand.mCmdParams.get("pid"),
						serviceCommand.mCmdParams.get("content")).get("url");
			case ServiceCommand.CMD_GET_VIDEO_LIKE:
				id = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getVideoLike(id);
			case ServiceCommand.CMD_UPLOAD_VIDEO_COVER:
				// The first argument is null; the body returned under "params" is sent together
				// with sendData by the file request in run.
				params = TiaoBaApplication.protocol.postQiNiuFile(null, serviceCommand.mCmdParams.get("token"));
				url = params.get("url");
				serviceCommand.mCmdParams.put("params", params.get("params"));
				return url;
			case ServiceCommand.CMD_GET_USER_LIKE_VIDEO:
				page = (Integer) serviceCommand.mCmdParam;
				String uid = serviceCommand.mCmdParams.get("uid");
				return TiaoBaApplication.protocol.getDanceStarLikeVideo(uid, page + "");
			case ServiceCommand.CMD_GET_USER_WORK_VIDEO:
				page = (Integer) serviceCommand.mCmdParam;
				uid = serviceCommand.mCmdParams.get("uid");
				return TiaoBaApplication.protocol.getDanceStarWorksVideo(uid, page + "");
			case ServiceCommand.CMD_GET_VIDEO_DANCE_TYPE:
				return TiaoBaApplication.protocol.getVideoDanceType();
			case ServiceCommand.CMD_REMOVE_UPLOAD_VIDEO:
				id = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.removeUploadVideo(id);
			case ServiceCommand.CMD_GET_RECOMMENT_INFO:
				id = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getRecommentInfoById(id);
			case ServiceCommand.CMD_GET_ATTENTION_LIST:
				page = (Integer) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getDynamicList(page + "");
			case ServiceCommand.CMD_ATTENTION_USER:
				uid = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.getAttentionUser(uid);
			case ServiceCommand.CMD_CANCEL_ATTENTION_USER:
				uid = (String) serviceCommand.mCmdParam;
				return TiaoBaApplication.protocol.cancelAttentionUser(uid);
			case ServiceCommand.CMD_GET_FANS:
				// The (int) cast unboxes the Integer parameter into the page number.
				page = (int) serviceCommand.mCmdParam;
				String puid = serviceCommand.mCmdParams.get("puid");
				return TiaoBaApplication.protocol.getFans(puid, page + "");
			case ServiceCommand.CMD_GET_ATTENTIONS:
				page = (int) serviceCommand.mCmdParam;
				uid = serviceCommand.mCmdParams.get("uid");
				return TiaoBaApplication.protocol.getAttentions(uid, page + "");
		}

		// Any command code without a case here, or a search whose encoding failed, yields null.
		return null;
	}

	/**
	 * Reads the page from the "ExtraPageNum" string entry. For example, "3" gives 3, while a
	 * missing entry or "abc" gives ConstantUtils.INVALID_PAGE_NUM, which the list cases turn into
	 * a null URL.
	 */
	private static int pickPageNum(ServiceCommand serviceCommand) {
		int page;
		String pageS = serviceCommand.mCmdParams.get("ExtraPageNum");
		page = ConstantUtils.INVALID_PAGE_NUM;
		if(pageS != null) {
			try {
				page = Integer.parseInt(pageS);
			} catch (NumberFormatException e) {
				// A parse failure is logged and the invalid page value is kept.
				e.printStackTrace();
			}
		}
		return page;
	}

	/**
	 * 从服务器获取数据，并把结果交给主线程处理
	 */
	class DownloadTask<T> implements Runnable {
		/**
		 * The command being served; run reads its URL parameters, "params" body and sendData, and
		 * hands it back in the ServiceResult.
		 */
		private ServiceCommand mServiceCommand;
		/**
		 * The reply class Gson builds from the response text.
		 */
		private Class<? extends GenericNetworkResult<T>> mClazz;
		// 请求方式：1 POST，2 文件上传，3 GET
		private int type;

		/**
		 * Commands built with two arguments default to type 3, a GET.
		 */
		public DownloadTask(ServiceCommand serviceCommand, Class<? extends GenericNetworkResult<T>> clazz) {
			this(serviceCommand, clazz, 3);
		}

		public DownloadTask(ServiceCommand serviceCommand, Class<? extends GenericNetworkResult<T>> clazz, int type) {
			this.mServiceCommand = serviceCommand;
			this.mClazz = clazz;
			this.type = type;
		}

		/**
		 * true maps to type 3 (GET) and false to type 1 (POST); file upload is reachable only
		 * through the int constructor.
		 */
		public DownloadTask(ServiceCommand serviceCommand, Class<? extends GenericNetworkResult<T>> clazz, boolean isGet) {
			mServiceCommand = serviceCommand;
			mClazz = clazz;
			type = isGet ? 3 : 1;
		}



		@Override
		public void run() {
			// Each run gets its own network handler, so the pool threads share no connection
			// state.
			AbsNetworkHandler networkHandler = new URLConnectionNetworkHandler();
			// The URL is built before the switch because, for POST and file commands, building it
			// is what writes the "params" entry read below.
			networkHandler.setUrl(buildUrlFromServiceCommand(mServiceCommand));
			LogUtils.logInfo("请求地址：" + networkHandler.getUrl());
			try {
				// result stays empty when type is not 1, 2 or 3; Gson then produces no object and
				// the request ends as a failure in the catch block.
				String result = "";
				switch (type){
					case 3:
						result = networkHandler.sendGetRequest();
						break;
					case 1:
						LogUtils.logInfo("post参数：" + mServiceCommand.mCmdParams.get("params"));
						// The POST body is the "params" string that buildUrlFromServiceCommand
						// just stored in the command.
						result = networkHandler.sendPostRequest(mServiceCommand.mCmdParams.get("params"));
						break;
					case 2:
						LogUtils.logInfo("post参数：" + mServiceCommand.mCmdParams.get("params"));
						LogUtils.logInfo("file参数：" + mServiceCommand.sendData);
						result = networkHandler.sendFileRequest(mServiceCommand.sendData, mServiceCommand.mCmdParams.get("params"));
				}

				LogUtils.logInfo("TiaoBaService返回：" + result);
				Gson gson = new Gson();
				// The raw type's class decides which getData type handleMessage will see after its
				// cast.
				GenericNetworkResult<T> networkResult = gson.fromJson(result, mClazz);
				// Only status 1 counts as success; any other status throws with the server's
				// message, which the catch block forwards as the error text.
				if (networkResult.getStatus() != 1) {
					throw new RuntimeException(networkResult.getMessage());
				}

				ContentValues colValueMap = new ContentValues();
				colValueMap.put("tag", 1);
				colValueMap.put("url", networkHandler.getUrl());
				colValueMap.put("content", result);
				colValueMap.put("rec_time_stamp", DateUtils.getMachineFormatTime());
				colValueMap.put("readed", 0);

				// The result is posted to mMainHandler, so handleMessage, the DataPool updates and
				// the broadcast all run on the main thread, not on the pool thread.
				Message msg = mMainHandler.obtainMessage(WHAT_SERVICE_COMMAND);
				msg.obj = new ServiceResult(mServiceCommand, networkResult, null);
				mMainHandler.sendMessage(msg);

			} catch (Exception e) {
				// Any failure, whether network, parsing or a non-1 status, becomes a ServiceResult
				// with a null result and the exception's message, which handleMessage reports with
				// the network flag set to false.
				e.printStackTrace();
				Message msg = mMainHandler.obtainMessage(WHAT_SERVICE_COMMAND);
				msg.obj = new ServiceResult(mServiceCommand, null, e.getMessage());
				mMainHandler.sendMessage(msg);
			}
		}
	}
}
