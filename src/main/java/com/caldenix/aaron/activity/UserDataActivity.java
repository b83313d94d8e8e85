/*
 * Lets the logged-in user view and edit their profile, then save it to the server. onCreate loads
 * the user from TiaoBaApplication and fills the views. For users with auth 1 it also fetches
 * VisitingVinfo, which locks some fields and shows the teaching section. Edits from dialogs or
 * onActivityResult are written into tiaoBaUser, and nothing is sent until save. Avatar changes go
 * from gallery or camera through cropPhoto to CROP_REQUEST. There pathFile and thumbChange are
 * set, so save uploads the image first and posts the user with the returned key, then refreshes
 * the login state, the RongIM cache and SharedPreferences before finishing.
 */
package com.caldenix.aaron.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.goonear.crop.CropImage;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.mrwujay.cascade.service.MyCaseacdeDialog;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.EditUserDataActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.SharedPreferenceCache;
import com.caldenix.aaron.cache.UploadingFileLogic;
import com.caldenix.aaron.dialog.UserDataPickDialogFragment;
import com.caldenix.aaron.model.TiaoBaUser;
import com.caldenix.aaron.model.level.VisitingVinfo;
import com.caldenix.aaron.privateletter.utils.RongUtils;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.service.UploadImageCallBack;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResult;
import com.caldenix.aaron.tools.OnResultT;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.ImageViewX;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class UserDataActivity extends BaseFragmentActivity {
	public static final String USER = "user";
	/**
	 * Extra key under which the name, signature and summary results are read back in
	 * onActivityResult.
	 */
	public static final String USER_DATA = "user_data";
	public static final String USER_ICON = "user_icon";

	/**
	 * Arrow indicators next to editable rows; initDataInfo hides all three once the auth data
	 * arrives.
	 */
	@ViewInject(R.id.user_arrow1)
	private View user_arrow1;
	@ViewInject(R.id.user_arrow2)
	private View user_arrow2;
	@ViewInject(R.id.user_arrow3)
	private View user_arrow3;

	@ViewInject(R.id.edit_user_icon)
	private ImageView userIcon;
	@ViewInject(R.id.edit_user_name)
	private TextView userName;
	@ViewInject(R.id.edit_user_sign)
	private TextView userSign;
	@ViewInject(R.id.edit_user_address)
	private TextView userAddress;
	@ViewInject(R.id.edit_user_sex)
	private TextView userSex;

	@ViewInject(R.id.edit_progressBar)
	private ProgressBar progressBar;

	@ViewInject(R.id.user_auth_info)
	private TextView auth_summary;

	@ViewInject(R.id.user_auth_adept_dance)
	private TextView adept_dance;

	@ViewInject(R.id.user_auth_course)
	private TextView offLineCourse;

	@ViewInject(R.id.layout_edit_auth_root)
	private View edit_auth_root;

	/**
	 * Holds every edit made on this screen; save posts this object and then stores it as the
	 * logged-in user.
	 */
	private TiaoBaUser tiaoBaUser;// 原始数据
	/**
	 * Set only when a new avatar image has been saved to pathFile; save needs it and a non-null
	 * pathFile to take the upload path.
	 */
	private boolean thumbChange = false;

	@ViewInject(R.id.visiting_thumb_heard)
	private ImageViewX visiting_thumb_heard;

	@ViewInject(R.id.visiting_title)
	private TextView visiting_title;// 昵称
	@ViewInject(R.id.visiting_info)
	private TextView visiting_info;// 签名
	@ViewInject(R.id.visiting_address)
	private TextView visiting_address;// 城市

	/**
	 * Loaded in onCreate before viewInit runs, because viewInit applies them at its end.
	 */
	private Typeface zhonghi;
	private Typeface lanting;

	/**
	 * Static, so it outlives this activity: onResume can show the count left by an earlier
	 * instance before the new fetch returns.
	 */
	public static List<VisitingVinfo.TeachEntity> teach;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_data);
		// Injection must come first; every @ViewInject field is null until this runs.
		ViewUtils.inject(this);
		// Without a login there is no user to show, so the activity closes before tiaoBaUser is
		// read or any view is filled.
		if (!TiaoBaApplication.isLogin()) {
			this.finish();
			return;
		}
		tiaoBaUser = TiaoBaApplication.getLoginUser();
		zhonghi = Typeface.createFromAsset(context.getAssets(),
				"fonts/zhonghi.TTF");
		lanting = Typeface.createFromAsset(context.getAssets(),
				"fonts/lanting.TTF");
		viewInit();
	}

	@SuppressLint("SetTextI18n")
	private void viewInit() {

		HttpTools.setBitmap(this, tiaoBaUser.getFace(),
				R.drawable.rc_default_portrait, userIcon);

		HttpTools.setBitmap(this, tiaoBaUser.getCover(),
				R.drawable.img_user_icon_default_big, visiting_thumb_heard);

		userName.setText(tiaoBaUser.getName());
		visiting_title.setText(tiaoBaUser.getName());
		// The placeholder signature is only shown. It is never written into the user object.
		String sign = tiaoBaUser.getDescription();
		if (StringUtils.isNull(sign)) {
			sign = "快给自己添加一个给力的签名吧...";
		}
		userSign.setText(sign);
		visiting_info.setText(sign);
		userSex.setText(tiaoBaUser.getSex());
		// Province falls back to a fixed text when empty; the city is appended unchanged with
		// three spaces, e.g. province "A", city "B" gives "A   B".
		String add;
		if (StringUtils.isNull(tiaoBaUser.getProvince()))
			add = "火星";
		else
			add = tiaoBaUser.getProvince();
		visiting_address.setText(add + "   " + tiaoBaUser.getCity());
		userAddress.setText(add + "   " + tiaoBaUser.getCity());

		// Only auth 1 starts the network fetch; for others the whole teaching section is hidden,
		// and only initDataInfo makes it visible again.
		if (tiaoBaUser.getAuth() == 1) {// 是老师初始化老师列表
			initPostInfo();
		} else {// 不是 隐藏
			edit_auth_root.setVisibility(View.GONE);
		}

		// Set for every user, even when its section is hidden.
		auth_summary.setText(tiaoBaUser.getSummary());

		visiting_title.setTypeface(zhonghi);
		visiting_info.setTypeface(lanting);
		visiting_address.setTypeface(lanting);
	}

	/**
	 * Runs on the fetch's success only. It locks name, signature and sex in the views as well, and
	 * onClick also blocks those rows for auth 1.
	 */
	private void initDataInfo(VisitingVinfo resultT) {
		edit_auth_root.setVisibility(View.VISIBLE);

		userName.setEnabled(false);
		user_arrow1.setVisibility(View.INVISIBLE);
		user_arrow2.setVisibility(View.INVISIBLE);
		user_arrow3.setVisibility(View.INVISIBLE);

		teach = resultT.getTeach();

		userSign.setEnabled(false);
		userSex.setEnabled(false);
		adept_dance.setText(resultT.getDance());

		// Course count shown as the list size plus a unit suffix, e.g. 4 entries give "4节".
		offLineCourse.setText(resultT.getTeach().size()+"节");
	}

	private void initPostInfo() {

		// On failure the callback does nothing, so the teaching section keeps its layout state and
		// teach keeps its previous value.
		HttpTools.onGet(TiaoBaApplication.protocol.getVisitingMore(tiaoBaUser.getUid()),
				new OnResultT<VisitingVinfo>(VisitingVinfo.class) {

					@Override
					public void onSuccess1(VisitingVinfo resultT) {
						UserDataActivity.this.initDataInfo(resultT);
					}

					@Override
					public void onFailure1(String Tmsg) {

					}
				});

	}

	/**
	 * Request codes handed to EditUserDataActivity and matched in onActivityResult; they must not
	 * collide with 1, 2, 1002, 1003 or 1004.
	 */
	private static final int EDIT_NAME = 3;
	private static final int EDIT_SIGN = 5;
	private static final int EDIT_SUMMARY = 6;
	public static final int EDIT_COURSE = 7;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed result is dropped before data is touched, so the user object stays
		// as it was.
		if (resultCode != RESULT_OK) {
			return;
		}
		String content;
		switch (requestCode) {
		// Takes the bitmap from the "data" extra if present, otherwise decodes the returned URI.
		// It is saved as a JPG straight into pathFile with no crop step.
		case 1:
			Bitmap editIconData;
			Bundle bundle = data.getExtras();
			if (bundle != null && bundle.containsKey("data")) {
				editIconData = (Bitmap) bundle.get("data");
			} else {
				editIconData = Tools
						.getBitmapFromUri(data.getData(), context);
			}
			if (editIconData == null) {
				Toast.makeText(context, "图片获取错误", Toast.LENGTH_SHORT).show();

			} else {
				pathFile = Tools.saveJPG(this, editIconData);
				Glide.with(this).load(pathFile).into(userIcon);
				Glide.with(this).load(pathFile).into(visiting_thumb_heard);
				LogUtils.i("pathFile=" + pathFile);
				thumbChange = true;
			}

			break;
		// Same handling as request code 1.
		case 2:
			Bitmap editIconData1;
			Bundle bundle1 = data.getExtras();
			if (bundle1 != null && bundle1.containsKey("data")) {
				editIconData1 = (Bitmap) bundle1.get("data");
			} else {
				editIconData1 = Tools
						.getBitmapFromUri(data.getData(), context);
			}
			if (editIconData1 == null) {
				Toast.makeText(context, "图片获取错误", Toast.LENGTH_SHORT).show();

			} else {
				pathFile = Tools.saveJPG(this, editIconData1);
				Glide.with(this).load(pathFile).into(userIcon);
				Glide.with(this).load(pathFile).into(visiting_thumb_heard);
				thumbChange = true;
				LogUtils.i("pathFile=" + pathFile);

			}
			break;

		// The new value is written into the user first, and both name views are then filled from
		// the user.
		case EDIT_NAME:
			content = data.getStringExtra(USER_DATA);

			tiaoBaUser.setName(content);
			userName.setText(tiaoBaUser.getName());
			visiting_title.setText(tiaoBaUser.getName());
			break;

		case EDIT_SIGN:
			content = data.getStringExtra(USER_DATA);
			tiaoBaUser.setDescription(content);
			userSign.setText(tiaoBaUser.getDescription());
			visiting_info.setText(tiaoBaUser.getDescription());
			break;

		case EDIT_SUMMARY:
			content = data.getStringExtra(USER_DATA);
			tiaoBaUser.setSummary(content);
			auth_summary.setText(tiaoBaUser.getSummary());

			break;
		// 相册
		case SELECT_PIC:

			// A gallery pick does not change the avatar yet; only the crop result does.
			Uri imageFileUri = data.getData();
			cropPhoto(imageFileUri);

			break;
		// 照相
		case CAMERA_REQUEST:

			// The camera app wrote into cameraFile through EXTRA_OUTPUT. insertImage copies it
			// into MediaStore and returns a content URI string or null. A null ends in cropPhoto
			// doing nothing.
			if (cameraFile.exists()) {
				// 将拍摄图片的路径插入到系统图库
				try {
					String insertedUri = MediaStore.Images.Media
							.insertImage(getContentResolver(),
									cameraFile.getAbsolutePath(), null, null);
					Uri imageFileUri2 = insertedUri == null ? null : Uri.parse(insertedUri);
					cropPhoto(imageFileUri2);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {

				Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
			}
			break;
		// The crop screen writes its result to the file chosen in cropPhoto. imageFilePath
		// already points at it, pathFile is set to it here, and thumbChange makes save() upload it.
		case CROP_REQUEST:
			pathFile = new File(imageFilePath);
			thumbChange = true;
			Glide.with(this).load(imageFilePath).into(userIcon);
			Glide.with(this).load(imageFilePath).into(visiting_thumb_heard);
			break;
		}
	}

	/**
	 * One handler for all nine ids, bound by the xUtils annotation after ViewUtils.inject.
	 */
	@OnClick({ R.id.btn_topBack, R.id.btn_edit_and_save,
			R.id.layout_user_icon, R.id.layout_user_name,
			R.id.layout_user_address, R.id.layout_sign, R.id.layout_sex,
			R.id.layout_auth_info, R.id.layout_auth_course })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_topBack:
			finish();
			break;
			
		case R.id.btn_edit_and_save:
			save();
			break;
			
		case R.id.layout_user_icon:
			// Position 0 opens the gallery, any other position the camera; both end in cropPhoto.
			UserDataPickDialogFragment.showLoginDialog(this,
					new UserDataPickDialogFragment.OnDialogItemClickListener() {
						@Override
						public void onItemClick(int position) {
							if (position == 0) {
								openPhotos();
							} else {
								openCamera();
							}
						}
					});

			break;

		case R.id.layout_user_name:
			// Users with auth 1 cannot open the name editor; the numbers 10, 20 and 300 in these
			// calls go to EditUserDataActivity unchanged.
			if (tiaoBaUser.getAuth() != 1) {
				EditUserDataActivity.startActivity(this, "编辑昵称",
						tiaoBaUser.getName(), 10, EDIT_NAME);
			}

			break;

		case R.id.layout_sex:
			if (tiaoBaUser.getAuth() != 1) {
				// The chosen label is written to the view and the user at once; the server sees it
				// only on save.
				final ArrayList<String> sexs = new ArrayList<String>();
				sexs.add("男生");
				sexs.add("女生");
				UserDataPickDialogFragment.showLoginDialog2(this,
						new UserDataPickDialogFragment.OnDialogItemClickListener() {

							@Override
							public void onItemClick(int position) {
								userSex.setText(sexs.get(position));
								tiaoBaUser.setSex(sexs.get(position));
							}

						});
			}

			break;

		case R.id.layout_user_address:
			new MyCaseacdeDialog(this).show();
			break;

		case R.id.layout_sign:
			if (tiaoBaUser.getAuth() != 1) {
				EditUserDataActivity.startActivity(this, "编辑签名",
						tiaoBaUser.getDescription(), 20, EDIT_SIGN);
			}
			break;

		case R.id.layout_auth_info:
			// Summary stays editable for every user, unlike name, sex and signature.
			EditUserDataActivity.startActivity(this, "编辑资料",
					tiaoBaUser.getSummary(), 300, EDIT_SUMMARY);
			break;

		case R.id.layout_auth_course:
			startActivity(new Intent(this, CourseEditActivity.class));
			break;

		}
	}

	/**
	 * Two paths: with a new avatar, upload first and post from the upload callback; otherwise post
	 * the user directly.
	 */
	private void save() {

		if (thumbChange && pathFile != null) {// 上传修改过的头像
			uploadUserFace();
		} else {
			postInfoSave();

		}
	}

	private void uploadUserFace() {
		// The progress bar is hidden by postInfoSave's callbacks on success, or here on upload
		// failure, where the user data is not posted.
		progressBar.setVisibility(View.VISIBLE);
		new UploadingFileLogic()
				.setUploadImageCallBack(new UploadImageCallBack() {

					@Override
					public void onSuccess(String key) {
						UserDataActivity.this.postInfoSave(key);
					}

					@Override
					public void onFailure(String strMsg) {
						super.onFailure(strMsg);
						toast("网络不佳! 上传头像失败");
						progressBar.setVisibility(View.GONE);
					}
				}).uploadImage(pathFile.getAbsolutePath());
	}

	/**
	 * Same as postInfoSave() plus the uploaded image key. It also sets faceChanged; it does not
	 * show the progress bar itself because uploadUserFace already did.
	 */
	private void postInfoSave(String key) {
		HttpTools.onPost(new Protocol().postSaveUserData(),
				new Protocol().getUpdataUser(tiaoBaUser, key),
				new OnResult() {

					@Override
					public void onSuccess2(String result) {
						LogUtils.i("save  result=" + result);
						// Order of success steps: mark as logged in, refresh the RongIM user
						// cache, persist locally, then close. An empty face URL gives the cache a
						// null portrait Uri.
						TiaoBaApplication.login(tiaoBaUser);
						TiaoBaApplication.faceChanged = true;
						RongIM.getInstance().refreshUserInfoCache(new UserInfo(tiaoBaUser.getUid(),
								tiaoBaUser.getName(), TextUtils.isEmpty(tiaoBaUser.getFace()) ? null : Uri.parse(tiaoBaUser.getFace())));
						if(RongIM.getInstance() != null){
						}
						SharedPreferenceCache.saveTiaoBaUser(
								UserDataActivity.this, tiaoBaUser);
						progressBar.setVisibility(View.GONE);
						finish();
					}

					@Override
					public void onFailure1(String msg) {
						Toast.makeText(UserDataActivity.this, msg,
								Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
					}
				});
	}

	private void postInfoSave() {
		// Called directly from save, so it shows the progress bar that its callbacks later hide.
		progressBar.setVisibility(View.VISIBLE);

		HttpTools.onPost(new Protocol().postSaveUserData(),
				new Protocol().getUpdataUser(tiaoBaUser),
				new OnResult() {
					@Override
					public void onSuccess2(String result) {
						LogUtils.i("save  result=" + result);
						TiaoBaApplication.login(tiaoBaUser);
						RongIM.getInstance().refreshUserInfoCache(new UserInfo(tiaoBaUser.getUid(),
								tiaoBaUser.getName(), TextUtils.isEmpty(tiaoBaUser.getFace()) ? null : Uri.parse(tiaoBaUser.getFace())));
						SharedPreferenceCache.saveTiaoBaUser(
								UserDataActivity.this, tiaoBaUser);
						progressBar.setVisibility(View.GONE);
						finish();
					}

					@Override
					public void onFailure1(String msg) {
						Toast.makeText(UserDataActivity.this, msg,
								Toast.LENGTH_SHORT).show();
						progressBar.setVisibility(View.GONE);
					}
				});
	}

	/**
	 * Writes the same "province   city" text as viewInit, but without the empty-province fallback,
	 * and updates the user for the next save.
	 */
	public void setCity(String selectProv, String selectCity) {
		visiting_address.setText(selectProv + "   " + selectCity);
		userAddress.setText(selectProv + "   " + selectCity);
		tiaoBaUser.setProvince(selectProv);
		tiaoBaUser.setCity(selectCity);
	}

	private static final int CAMERA_REQUEST = 1003;
	private static final int CROP_REQUEST = 1004;
	/**
	 * Camera output target, created in openCamera and checked on CAMERA_REQUEST.
	 */
	private File cameraFile;
	/**
	 * Avatar file that save uploads; set by request codes 1 and 2 or by the crop result.
	 */
	private File pathFile;
	/**
	 * Crop output path, replaced in cropPhoto before each crop starts.
	 */
	private String imageFilePath;
	private final int SELECT_PIC = 1002;

	/**
	 * 打开相机
	 */
	private void openCamera() {

		try {
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);

			// A millisecond timestamp keeps each capture in its own file in the image cache.
			String fileName = System.currentTimeMillis() + ".jpg";

			cameraFile = new File(new FileRoot(this).getImageCache2(),
					fileName);
			// The authority is the package name plus ".fileprovider" and must match the
			// FileProvider declared for this app, or getUriForFile fails.
			Uri imageFileUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
			cameraIntent.putExtra("orientation", 0);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
			// The grant flags let the camera app write into the FileProvider URI.
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			startActivityForResult(cameraIntent, CAMERA_REQUEST);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "没有找到储存目录", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 打开相册
	 */
	private void openPhotos() {
		// Any openable image from a content provider; the result returns under SELECT_PIC.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		startActivityForResult(intent, SELECT_PIC);
	}

	private void cropPhoto(Uri uri) {
		// A null URI, e.g. from a failed MediaStore insert, starts no crop and shows no message.
		if (uri != null) {


			// Each crop gets its own timestamped target file. imageFilePath is replaced before
			// the crop starts; pathFile is set only when the crop returns.
			String fileName = System.currentTimeMillis() + ".jpg";

			File cropFile = new File(new FileRoot(this).getImageCache2(), fileName);
			imageFilePath = cropFile.getAbsolutePath();
			Intent intent = new Intent(this, CropImage.class);
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("output", Uri.fromFile(cropFile));
			intent.putExtra("outputFormat",
					Bitmap.CompressFormat.JPEG.toString());
			
			// Square 1:1 crop scaled to 750 by 750 JPEG. With return-data false the image comes
			// back only through the output file, which is why CROP_REQUEST reads imageFilePath.
			intent.putExtra("crop", true);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 750);
			intent.putExtra("outputY", 750);
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded", true);
			intent.putExtra("return-data", false);
			intent.putExtra("noFaceDetection", true);
			startActivityForResult(intent, CROP_REQUEST);
			Log.i("TAG__", "crop");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, e.g. from CourseEditActivity, and refreshes the
		// course count from the static list; a null list leaves the text unchanged.
		if (teach != null) {
			offLineCourse.setText(teach.size()+"节");
		}
	}
}
