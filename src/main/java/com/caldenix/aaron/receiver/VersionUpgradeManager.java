/*
 * Runs the in-app upgrade flow for one screen. checkUpgrade asks TiaoBaService to run the version
 * command, and the answer comes back as a local broadcast carrying that same command. If the
 * network flag is set and DataPool holds a version with a URL, a dialog offers the update.
 * Accepting downloads the APK into the cache directory behind a progress dialog. The installer
 * gets it only when its package name and signatures match the installed app. onCreate must come
 * before checkUpgrade and onDestroy.
 */
package com.caldenix.aaron.receiver;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import com.caldenix.aaron.R;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.NewVersion;
import com.caldenix.aaron.network.FileDownloader;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.utils.IntentUtils;
import com.caldenix.aaron.utils.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

/**
 * 版本升级  服务命令广播接收器
 * 
 * <p>
 * 需要在{@link Activity}或者{@link Fragment}的{@link #onCreate(Context)}方法中调用  {@link #onCreate(Context)}方法
 * <p>
 * 在{@link Activity}或者{@link Fragment}的{@link #onDestroy()}方法中调用  {@link #onDestroy()}方法
 * 
 */
public class VersionUpgradeManager extends BroadcastReceiver {

	/**
	 * Set while a check, prompt or download is under way; checkUpgrade does nothing while it is
	 * true. The decline button, dialog cancel, the cancel button, the end of a download or
	 * onDestroy clear it.
	 */
	private boolean mCheckingFlag;
	/**
	 * A weak reference, so the screen's context can be collected while this object lives; each get
	 * result is null-checked before use.
	 */
	private WeakReference<Context> mContextRef;
	private FileDownloader mUpdateFileDownloader;
	private ProgressDialog mUpdateProgressDialog;
	/**
	 * Sent to the service, then compared by equals with each broadcast's serviceCommand extra, so
	 * only answers to this command go on.
	 */
	private ServiceCommand mVersionServiceCommand = new ServiceCommand(ServiceCommand.CMD_VERSION, null);
	
	/**
	 * 在{@link Activity}或者{@link Fragment}的{@link #onCreate(Context)}方法中调用此方法
	 * 
	 * @param context {@link Context}
	 */
	public void onCreate(Context context) {
		if(context != null) {
			mContextRef = new WeakReference<>(context);
			// Registered with the in-process LocalBroadcastManager for this exact action, so
			// system-wide broadcasts do not reach this receiver.
			LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("action.finished."));
		}
	}
	
	/**
	 * 在{@link Activity}或者{@link Fragment}的{@link #onDestroy()}方法中调用此方法
	 */
	public void onDestroy() {
		if(mContextRef == null) {
			throw new IllegalStateException("Please call VersionUpgradeManager.onCreate first!");
		}
		if(mUpdateFileDownloader != null) {
			mUpdateFileDownloader.cancel();
			// A callback already posted must not reach the destroyed Activity.
			mUpdateFileDownloader.setFileDownloadListener(null);
			mUpdateFileDownloader = null;
		}
		if(mUpdateProgressDialog != null) {
			mUpdateProgressDialog.dismiss();
			mUpdateProgressDialog = null;
		}
		// Cleared so a later onCreate and checkUpgrade can start again.
		mCheckingFlag = false;
		Context context = mContextRef.get();
		if(context != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
		}
	}
	
	/**
	 * 检查版本升级
	 */
	public void checkUpgrade() {
		if(!mCheckingFlag) {
			if(mContextRef == null) {
				throw new IllegalStateException("Please call VersionUpgradeManager.onCreate first!");
			}
			Context context = mContextRef.get();
			if(context != null) {
				// Set only once the command is really sent, so a collected context leaves the
				// manager free to check again.
				mCheckingFlag = true;
				TiaoBaService.sendCommand(context, mVersionServiceCommand);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final Context ctx = mContextRef.get();
		// Broadcasts that answer other commands, or that arrive after the context is gone, are
		// ignored here.
		if(ctx == null || mVersionServiceCommand == null || !mVersionServiceCommand.equals(intent.getSerializableExtra("serviceCommand"))) {
			return;
		}
		boolean networkFlag = intent.getBooleanExtra("network", false);
		final NewVersion versionResult = DataPool.getInstance().getVersionResult();
		if(networkFlag && versionResult != null && versionResult.getUrl() != null) {
			// Any exception while building or showing the dialog is printed, not rethrown.
			try {
				new AlertDialog.Builder(ctx)
						.setTitle(R.string.tip)
						.setMessage(R.string.version_hint)
						.setPositiveButton(R.string.version_update_now, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Only this button starts a download; the decline button and a
								// cancelled dialog clear mCheckingFlag instead.
								downloadNewVersion(ctx, versionResult.getUrl());
							}
						})
						.setNegativeButton(R.string.version_next_time, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mCheckingFlag = false;
							}
						})
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialog) {
								mCheckingFlag = false;
							}
						})
						.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else {
			// With no network or no update URL, the check ends at once.
			mCheckingFlag = false;
		}
	}

	//下载新版本应用
	private void downloadNewVersion(final Context context, String updateUrl) {
		if(mUpdateFileDownloader == null || context == null || updateUrl == null) {
			LogUtils.logErr("updateUrl: " + updateUrl);
			// The file name is fixed, so every download writes to the same path under the cache
			// root.
			final File apkFile = new File(VideoCache.getRootCacheDir(context), "TiaoBa.apk");
			mUpdateFileDownloader = new FileDownloader(updateUrl, apkFile);
			mUpdateFileDownloader.setFileDownloadListener(new FileDownloader.FileDownloadListener() {
				@Override
				public void downloading(int contentLength, int downloadLength) {
					if(mUpdateProgressDialog != null) {
						// downloadLength uses the same units as contentLength, which set the
						// dialog's maximum in downloadBegin.
						mUpdateProgressDialog.setProgress(downloadLength);
					}
				}

				@Override
				public void downloadEnd(boolean isCanceled, boolean successful) {
					// Cleared first, so the cancel button and onDestroy no longer see a running
					// download.
					mUpdateFileDownloader = null;
					if(!isCanceled) {
						// A failed download, or an APK that fails the package and signature check,
						// shows the failure toast; a cancelled one shows nothing.
						if (successful && isSignedLikeInstalledApp(context, apkFile.getAbsolutePath())) {
							IntentUtils.installApk(context, apkFile.getAbsolutePath());
						} else {
							Toast.makeText(context, R.string.download_failure, Toast.LENGTH_SHORT).show();
						}
					}
					if(mUpdateProgressDialog != null) {
						mUpdateProgressDialog.dismiss();
						mUpdateProgressDialog = null;
					}
					mCheckingFlag = false;
				}

				@Override
				public void downloadBegin(int contentLength) {
					// A dialog left from an earlier download is dismissed before a new one is
					// made.
					if(mUpdateProgressDialog != null) {
						mUpdateProgressDialog.dismiss();
						mUpdateProgressDialog = null;
					}
					mUpdateProgressDialog = new ProgressDialog(context);
					mUpdateProgressDialog.setIndeterminate(false);
					mUpdateProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
					// Back and outside touches cannot close it, so the positive button labelled
					// cancel is the one way to stop.
					mUpdateProgressDialog.setCancelable(false);
					mUpdateProgressDialog.setCanceledOnTouchOutside(false);
					mUpdateProgressDialog.setTitle(R.string.app_name);
					mUpdateProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							if (mUpdateFileDownloader != null) {
								// This path nulls the downloader and clears the flag itself.
								mUpdateFileDownloader.cancel();
								mUpdateFileDownloader = null;
								mCheckingFlag = false;
							}
						}
					});
					mUpdateProgressDialog.setMax(contentLength);
					mUpdateProgressDialog.setProgress(0);
					mUpdateProgressDialog.show();
				}
			});
			mUpdateFileDownloader.downloadAsync();
		}
	}

	//下载的安装包须与当前应用包名、签名一致
	private static boolean isSignedLikeInstalledApp(Context context, String apkPath) {
		try {
			PackageManager pm = context.getPackageManager();
			// getPackageArchiveInfo parses the downloaded file. A null result, no signatures or a
			// different package name rejects it before the installed app is read.
			PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Arrays.equals compares the two signature arrays element by element in order, so both
			// must hold the same signatures in the same order.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			// getPackageInfo throws this when the package is not found, and that counts as a
			// mismatch.
			return false;
		}
	}
}
