/*
 * Collects a profile (nickname, sex and optional avatar) for a user passed in from the previous
 * screen, submits it, and logs that user in on success. onCreate fills the nickname and avatar
 * from the intent's user. Tapping the avatar offers the gallery or the camera, and either result
 * goes through a crop screen. The crop result sets pathFile and thumbChange. The submit button is
 * on only when upEnterBtn sees a name and exactly one sex; judgeInfo then uploads the cropped file
 * and registers with its key, or registers without one.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.goonear.crop.CropImage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.cache.UploadingFileLogic;
import com.caldenix.aaron.dialog.UserDataPickDialogFragment;
import com.caldenix.aaron.model.LoginInfo;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.UploadImageCallBack;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.L;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.NetworkUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 完善信息界面
 */
public class LoginInfoActivity extends BaseFragmentActivity {
	private String tag = LoginInfoActivity.class.getSimpleName();

	@ViewInject(R.id.login_info_icon)
	CircleImageView login_info_icon;
	@ViewInject(R.id.input_nicheng)
	EditText nicheng;
	@ViewInject(R.id.login_info_man)
	LinearLayout login_info_man;
	@ViewInject(R.id.selector_btn_man_left)
	ImageView selector_btn_man_left;
	@ViewInject(R.id.login_info_woman)
	LinearLayout login_info_woman;
	@ViewInject(R.id.selector_btn_man_right)
	ImageView selector_btn_man_right;
	@ViewInject(R.id.enter_tiaobo)
	Button enter_tiaobo;
	@ViewInject(R.id.login_info_progress)
	ProgressBar login_info_progress;
	@ViewInject(R.id.selector_btn_text_left)
	TextView selector_btn_text_left;
	@ViewInject(R.id.selector_btn_text_right)
	TextView selector_btn_text_right;
	@ViewInject(R.id.login_tip3)
	TextView sex_tip;

	private TiaoBaUser user;
	private Bitmap editIcon;
	/**
	 * Holds the JPG written by the request-code 1 and 2 branches of onActivityResult.
	 */
	private File getfilePath = null;
	/**
	 * Set to true only when a crop returns; judgeInfo uploads the avatar only when this is set and
	 * pathFile still exists, so an avatar that was only filled in from the intent is not uploaded.
	 */
	boolean thumbChange;
	/**
	 * Passes the user under the "TiaoBaUser" key, the same key onCreate reads back and
	 * LoginRegister also uses.
	 */
	public static void start(Context context, TiaoBaUser user) {
		Intent mIntent = new Intent(context, LoginInfoActivity.class);
		mIntent.putExtra("TiaoBaUser", user);
		context.startActivity(mIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_info);
		ViewUtils.inject(this);
		user = (TiaoBaUser) getIntent().getSerializableExtra("TiaoBaUser");
		L.i(tag, "user=" + user);
		// Every edit re-runs upEnterBtn, so the submit button follows the nickname field as it is
		// typed.
		nicheng.addTextChangedListener(new MyChange());
		loadInfo();
	}

	private void loadInfo() {

		// Glide loads the face URL asynchronously and shows the default portrait drawable if the
		// load fails.
		if (user != null && !StringUtils.isNull(user.getFace()))
			Glide.with(context).load(user.getFace()).error(R.drawable.rc_default_portrait).into(login_info_icon);
		if (user != null && user.getName() != null)
			nicheng.setText(user.getName());
	}

	@OnClick({ R.id.btn_back, R.id.login_info_icon, R.id.login_info_man,
			R.id.login_info_woman, R.id.enter_tiaobo ,R.id.login_main_background})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.login_main_background:
			Tools.collapseSoftInputMethod(this);
			break;
		case R.id.login_info_icon:
			showDialog();
			break;
		case R.id.login_info_man:
			// Both the layout and its first child are marked selected so their selectors change
			// together; the two sexes are kept mutually exclusive, which is the state judgeInfo
			// and upEnterBtn test.
			login_info_man.setSelected(true);
			login_info_man.getChildAt(0).setSelected(true);
			login_info_woman.setSelected(false);
			login_info_woman.getChildAt(0).setSelected(false);
			selector_btn_text_left.setTextColor(Color.WHITE);
			selector_btn_text_right.setTextColor(Color.rgb(1, 7, 1));
			upEnterBtn();
			break;
		case R.id.login_info_woman:
			login_info_man.setSelected(false);
			login_info_man.getChildAt(0).setSelected(false);
			login_info_woman.setSelected(true);
			login_info_woman.getChildAt(0).setSelected(true);
			selector_btn_text_left.setTextColor(Color.rgb(1, 7, 1));
			selector_btn_text_right.setTextColor(Color.WHITE);
			upEnterBtn();
			break;
		case R.id.enter_tiaobo:
			judgeInfo();
			break;
		default:
			break;
		}
	}

	private void judgeInfo() {
		// When the network check fails, submission stops here and no field is validated.
		if (NetworkUtils.isNetworkConnectedToast(context)) {
			String name = nicheng.getText().toString();
			if (!StringUtils.isUserNiCheng(name)) {
				Toast.makeText(this, "昵称仅支持中文、字母、数字和下划线", Toast.LENGTH_SHORT).show();
			} else if (login_info_man.isSelected() == login_info_woman
					.isSelected()) {
				Toast.makeText(this, "请选择你的性别", Toast.LENGTH_SHORT).show();
			} else {
				// The name is trimmed. The format check above ran on the untrimmed text.
				user.setName(name.trim());
				// The sex is stored as one of two fixed strings, picked by which layout is
				// selected.
				user.setSex(login_info_man.isSelected() ? "男生" : "女生");
				// Upload only after a fresh crop whose file is still on disk; otherwise register
				// is posted without an image key.
				if (thumbChange && pathFile != null && pathFile.exists()) {
					getSaveFace(pathFile);
				} else {
					register();
				}
			}
		}
	}

	/**
	 * 上传头像
	 *
	 * @param pathFile
	 */
	private void getSaveFace(File pathFile) {
		login_info_progress.setVisibility(View.VISIBLE);
		// The callback chains into registration: a returned key goes to register(key), and a
		// failed upload still registers, without a key.
		new UploadingFileLogic().setUploadImageCallBack(new UploadImageCallBack() {

			@Override
			public void onSuccess(String key) {
				register(key);
			}

			@Override
			public void onFailure(String strMsg) {
				login_info_progress.setVisibility(View.GONE);
				toast("网络不佳! 上传头像失败");
				register(); //上传头像失败不影响注册账号
			}
		}).uploadImage(pathFile.getAbsolutePath());
	}

	/**
	 * 注册
	 */
	private void register(String key) {
		login_info_progress.setVisibility(View.VISIBLE);
		// Posts the user's fields plus the uploaded image key to the user-info endpoint.
		HttpTools.onPost(new Protocol().getUserInfo(), new Protocol()
				.getUserInfoParams(user, key),
				new OnResultT<LoginInfo>(LoginInfo.class) {

					@Override
					public void onSuccess1(LoginInfo responseInfo) {
						login_info_progress.setVisibility(View.GONE);
						// This local shadows the user field; the server's version becomes the
						// logged-in user, starts the chat connection if needed and is persisted
						// before the screen closes.
						TiaoBaUser user = TiaoBaUser
								.getLoginInfo(responseInfo);
						TiaoBaApplication.login(user);
						RongUtils.conectIfNeed();
						SharedPreferenceCache.saveTiaoBaUser(context, user);
						finish();
					}

					@Override
					public void onFailure1(String msg) {
						Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
						login_info_progress.setVisibility(View.GONE);
					}
				});
	}

	private void register() {
		login_info_progress.setVisibility(View.VISIBLE);
		// Same request and success handling as register(String), but the parameters are built
		// without an image key.
		HttpTools.onPost(new Protocol().getUserInfo(), new Protocol()
				.getUserInfoParams(user),
				new OnResultT<LoginInfo>(LoginInfo.class) {

					@Override
					public void onSuccess1(LoginInfo responseInfo) {
						login_info_progress.setVisibility(View.GONE);
						TiaoBaUser user = TiaoBaUser
								.getLoginInfo(responseInfo);
						TiaoBaApplication.login(user);
						RongUtils.conectIfNeed();
						SharedPreferenceCache.saveTiaoBaUser(context, user);
						finish();
					}

					@Override
					public void onFailure1(String msg) {
						Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
						login_info_progress.setVisibility(View.GONE);
					}
				});
	}


	private void showDialog() {
		// Item 0 opens the document picker; any other position opens the camera.
		UserDataPickDialogFragment.showLoginDialog(this, new UserDataPickDialogFragment.OnDialogItemClickListener() {
			@Override
			public void onItemClick(int position) {
				if (position == 0){
					openPhotos();
				} else {
					openCamera();
				}
			}
		});
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results are ignored, leaving the current avatar, pathFile and thumbChange
		// unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// These request codes take either a bitmap in the "data" extra or a URI to decode;
				// the bitmap is saved as JPG and shown, but pathFile and thumbChange are not
				// changed, so judgeInfo does not upload it.
				case 1:
					Bundle bundle = data.getExtras();
					if (bundle != null && bundle.containsKey("data")) {
						editIcon = (Bitmap) bundle.get("data");
					} else {
						editIcon = Tools.getBitmapFromUri(data.getData(), context);
					}
					if (editIcon == null) {
						Toast.makeText(context, "图片获取错误", Toast.LENGTH_SHORT).show();
						return;
					}
					getfilePath = Tools.saveJPG(this, editIcon);
					login_info_icon.setImageBitmap(editIcon);
					break;
				case 2:
					Bundle bundles= data.getExtras();
					if (bundles != null && bundles.containsKey("data")) {
						editIcon =  (Bitmap) bundles.get("data");
					} else {
						editIcon = Tools.getBitmapFromUri(data.getData(), context);
					}
					if (editIcon == null) {
						Toast.makeText(context, "图片获取错误", Toast.LENGTH_SHORT).show();
						return;
					}
					getfilePath = Tools.saveJPG(this, editIcon);
					login_info_icon.setImageBitmap(editIcon);
					break;
				case SELECT_PIC:
					// A picked image goes straight to cropping; cropPhoto returns at once on a
					// null URI.
					imageFileUri = data.getData();
					cropPhoto(imageFileUri);
					break;
				// The camera wrote to cameraFile through EXTRA_OUTPUT, so data is not read; the
				// file is inserted into the media store and the returned URI is cropped, and a
				// null return makes cropPhoto do nothing.
				case CAMERA_REQUEST:
					if (cameraFile.exists()) {
						try {
							String insertedUri = MediaStore.Images.Media.insertImage(getContentResolver(), cameraFile.getAbsolutePath(), null, null);
							imageFileUri = insertedUri == null ? null : Uri.parse(insertedUri);
							cropPhoto(imageFileUri);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
					}
					break;
				// The crop output was written to imageFilePath (see cropPhoto); pathFile is set to
				// it here, and thumbChange is what later lets judgeInfo upload that file.
				case CROP_REQUEST:
					pathFile = new File(imageFilePath);
					thumbChange = true;
					Glide.with(this).load(imageFilePath).into(login_info_icon);
					break;
			}
		}

	}

	/**
	 * Only onTextChanged acts; it re-evaluates the submit button after every edit.
	 */
	private class MyChange implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			upEnterBtn();
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	}

	/**
	 * 输入完毕允许提交
	 */
	private void upEnterBtn() {
		// Disabled first so any failed check leaves it off; a name typed with no sex chosen gives
		// false != false, which keeps it disabled.
		enter_tiaobo.setEnabled(false);
		String nichen = nicheng.getText().toString();
		if (!StringUtils.isNulls(nichen)) {
			if (login_info_man.isSelected() != login_info_woman.isSelected()) {
				enter_tiaobo.setEnabled(true);
			}
		}
	}

	/**
	 * Request codes for the gallery, camera and crop screens; onActivityResult switches on them.
	 */
	private final int SELECT_PIC = 1002;
	private static final int CAMERA_REQUEST = 1003;
	/**
	 * pathFile is the cropped avatar to upload; cameraFile is where the camera app writes the raw
	 * photo.
	 */
	private File pathFile,cameraFile;
	private Uri imageFileUri;
	/**
	 * Set by cropPhoto before the crop starts and read when CROP_REQUEST returns, since the crop
	 * result carries no data.
	 */
	private String imageFilePath;
	private static final int CROP_REQUEST = 1004;

	private void openCamera() {
		// Both capture and crop write into the image cache, so the camera is offered only when
		// external storage is mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				// A millisecond timestamp gives each capture its own file name.
				cameraFile = new File(new FileRoot(this).getImageCache2(), System.currentTimeMillis() + ".jpg");
				// The FileProvider URI plus the read and write grants let the external camera app
				// write into this app's file.
				Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				startActivityForResult(intent, CAMERA_REQUEST);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
		}
	}

	private void openPhotos() {
		// ACTION_GET_CONTENT with CATEGORY_OPENABLE asks only for images that can be opened as
		// streams.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, SELECT_PIC);
	}


	/**
	 * 裁剪图片
	 * @param uri
	 */
	public void cropPhoto(Uri uri) {
		if (uri == null) {
			return;
		}
		// Each crop gets a new output file. imageFilePath keeps its path for CROP_REQUEST;
		// pathFile is set only when the crop returns.
		File cropFile = new File(new FileRoot(this).getImageCache2(), System.currentTimeMillis() + ".jpg");
		imageFilePath = cropFile.getAbsolutePath();
		// Crop extras ask for a square aspect, JPEG output into cropFile, scaling allowed and no
		// bitmap in the result, so the file is the only output.
		Intent intent = new Intent(this, CropImage.class);
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("output", Uri.fromFile(cropFile));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 750);
		intent.putExtra("outputY", 650);
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("return-data", false);
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, CROP_REQUEST);
		Log.i("TAG__", "crop");
	}
}
