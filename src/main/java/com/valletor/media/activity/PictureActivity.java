/*
 * Lets the user pick images from a three-column grid of device photos, up to a limit set by the
 * caller, and hands the picks back by one of three routes chosen by the key extra. The adapter
 * pulls pages of 50 images through an Rx chain on the IO scheduler. This activity resets that list
 * on restart and keeps the counter in the finish button current. A camera pick runs openCamera,
 * then onActivityResult for the capture and again for the crop, and finally onResume inserts the
 * cropped file at the front of the grid after a delay. cameraPhoto is the state these steps share,
 * and it survives instance-state saving.
 */
package com.valletor.media.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.adapter.LoadMoreListener;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.event.SelectImageEvent;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.DisplayUtils;
import com.caldenix.aaron.utils.IntentUtils;
import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.ToastUtils;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.view.StatusView;
import com.valletor.media.R;
import com.valletor.media.adapter.PictureAdapter;
import com.valletor.media.model.MediaBean;
import com.valletor.media.ui.photo.PushPhotoActivity;
import com.valletor.media.utils.MediaUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选择图片的，1、关于进入图片列表的效果，2、关于使用相机拍照的
 */

public class PictureActivity extends BaseActivity {
    /**
     * Extra key for both the incoming preselected paths and the returned selection, so callers
     * read results back with getResultData.
     */
    public static final String imgList = "images";
    public static final int CAMERA_CODE = 3;
    public static final int CROP_PHOTO_CODE = 4;

    /**
     * Single-pick entry that allows one image and uses the key "0", which is neither "upload" nor
     * chat-prefixed, so finishing only returns the result to the caller.
     */
    public static void start(Activity ctx, int requestCode) {
        Intent intent = new Intent(ctx, PictureActivity.class);
        intent.putExtra("maxCount", 1);
        intent.putExtra("key", "0");
        ctx.startActivityForResult(intent, requestCode);
    }

    /**
     * key 以 chat 开头时，完成选择后还会通过 EventBus 发送选中结果
     *
     * @param ctx
     * @param imgList     已选中的图片
     * @param maxCount    最多可选数量
     * @param requestCode
     * @param key         用于区分调用方，会随结果一起返回
     */
    public static void startReslut(Activity ctx, ArrayList<String> imgList, int maxCount, int requestCode, String
            key) {
        // The list may be null, in which case initUiAndListener shows a count of 0.
        Intent intent = new Intent(ctx, PictureActivity.class);
        intent.putExtra("maxCount", maxCount);
        intent.putExtra("key", key);
        intent.putStringArrayListExtra(PictureActivity.imgList, imgList);
        ctx.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts without expecting a result; with the key "upload" the finish button hands up to 9
     * picks to PushPhotoActivity instead of returning them.
     */
    public static void startUploadPhoto(Context ctx) {
        Intent intent = new Intent(ctx, PictureActivity.class);
        intent.putExtra("maxCount", 9);
        intent.putExtra("key", "upload");
        ctx.startActivity(intent);
    }

    /**
     * Reads the list the finish button put under imgList, or null if the result intent carries
     * none.
     */
    public static ArrayList<String> getResultData(Intent intent) {
        return intent.getStringArrayListExtra(PictureActivity.imgList);
    }

    public static String getResultKey(Intent intent) {
        return intent.getStringExtra("key");
    }


    Navbar navBar;
    RecyclerView contentView;
    StatusView statusView;
    private PictureAdapter pictureAdapter;
    private int maxCount;
    private String key;
    /**
     * Absolute path of the camera output file, set before the camera opens and kept through
     * instance-state saving, so the result handler can find the capture.
     */
    private String cameraPhoto;
    /**
     * Path returned by the crop step, later inserted at the front of the grid.
     */
    private String photoFile;
    /**
     * Set when a crop finishes; onResume consumes it once.
     */
    private boolean tryReload;

    @Override
    public int initContentView() {
        return R.layout.activity_picture_select;
    }

    @Override
    public boolean getThemeMode() {
        return false;
    }

    /**
     * Created together with the activity, so the delayed insert in onResume runs on the main
     * thread.
     */
    Handler mainHanlder = new Handler();

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        navBar = findViewById(R.id.nav_bar);
        contentView = findViewById(R.id.content_view);
        statusView = findViewById(R.id.status_view);
        // These keys match the extras the start methods put, so the bundle here carries the
        // caller's limit, key and preselected paths.
        maxCount = savedInstanceState.getInt("maxCount");
        key = savedInstanceState.getString("key");
        LogUtils.i(tag, "key=" + key + "   maxCount=" + maxCount);
        final ArrayList<String> imgList = savedInstanceState.getStringArrayList(PictureActivity.imgList);


        navBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navBar.setRightTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload mode needs at least one pick and forwards the selection to the posting
                // screen without setting a result or finishing.
                if ("upload".equals(key)) {
                    if (pictureAdapter.selectList.size() == 0) {
                        ToastUtils.showToast(v, "至少选择一张");
                        return;
                    }
                    PushPhotoActivity.Companion.start(context, pictureAdapter.selectList);
                } else {
                    // Chat-prefixed keys get the selection both as an EventBus event and as the
                    // activity result.
                    if (key.startsWith("chat")) {
                        EventBus.getDefault().post(new SelectImageEvent(pictureAdapter.selectList, key));
                    }
                    Intent intent = new Intent();
                    intent.putExtra("key", key);
                    intent.putStringArrayListExtra(PictureActivity.imgList, pictureAdapter.selectList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        contentView.setLayoutManager(new GridLayoutManager(context, 3));
        final int dp2 = DisplayUtils.dp2;
        contentView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //每行3列：前两列留右侧和底部间距，最后一列只留底部间距
                int position = parent.getChildLayoutPosition(view);
                // Worked example: position 5 gives index 2, the third column, so that cell gets
                // only bottom spacing and no right gap at the grid edge.
                int index = position % 3;
                if (index == 0) {
                    outRect.set(0, 0, dp2, dp2);
                } else if (index == 1) {
                    outRect.set(0, 0, dp2, dp2);
                } else if (index == 2) {
                    outRect.set(0, 0, 0, dp2);
                }
            }
        });
        pictureAdapter = new PictureAdapter(this, maxCount);
        contentView.setAdapter(pictureAdapter);
        // Each page request queries 50 images on the IO scheduler and delivers the list to the
        // adapter's observer on the main thread.
        pictureAdapter.setLoadListData(new LoadMoreListener() {
            @Override
            public void loadData(final int page) {
                Observable.just(page)
                        .map(new Func1<Integer, List<MediaBean>>() {
                            @Override
                            public List<MediaBean> call(Integer integer) {
                                return MediaUtils.getMediaWithImageList(PictureActivity.this.context, integer, 50);
                            }
                        })
                        .map(new Func1<List<MediaBean>, List<MediaBean>>() {
                            @Override
                            public List<MediaBean> call(List<MediaBean> mediaBeen) {
                                // Only page 1 gets an empty MediaBean at index 0, so the first
                                // grid cell is a blank entry that later pages never repeat.
                                if (page == 1) {
                                    mediaBeen.add(0, new MediaBean());
                                }
                                return mediaBeen;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pictureAdapter.getObserverItems());
            }
        });
        pictureAdapter.setSelectList(imgList);
        // For example, two preselected paths with maxCount 9 show "(2/9) 完成", and a null list
        // shows "(0/9) 完成".
        int count = imgList == null ? 0 : imgList.size();
        navBar.setRightTitleTxt("(" + count + "/" + maxCount + ") 完成");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to a stopped screen resets the adapter's data so media added in the meantime
        // is listed.
        if (pictureAdapter != null) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pictureAdapter != null) {
            pictureAdapter.onDestroy();
        }
    }

    @Override
    public void loadData() {
        pictureAdapter.reSetData();
    }

    /**
     * Keeps the finish button's counter in the same "(count/maxCount) 完成" form set at startup.
     */
    public void checkImg(int count) {
        navBar.setRightTitleTxt("(" + count + "/" + maxCount + ") 完成");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERA_CODE:
                    LogUtils.i("tempPhoto=" + cameraPhoto);
                    // If the recorded path is empty, the data URI string from the camera result is
                    // used instead; with neither, no crop starts.
                    if (TextUtils.isEmpty(cameraPhoto)) {
                        cameraPhoto = data.getDataString();
                        LogUtils.i("tempPhoto  getData=" + cameraPhoto);
                        if (!TextUtils.isEmpty(cameraPhoto)) {
                            IntentUtils.onActivityResultStartCropPhoto(context, cameraPhoto, CROP_PHOTO_CODE);
                        }
                    } else {
                        IntentUtils.onActivityResultStartCropPhoto(context, cameraPhoto, CROP_PHOTO_CODE);
                    }
                    break;
                case CROP_PHOTO_CODE:
                    // The uncropped capture is deleted before the crop result is read, so only the
                    // cropped file remains.
                    if (!TextUtils.isEmpty(cameraPhoto)) {
                        File file = new File(cameraPhoto);
                        file.delete();
                    }
                    photoFile = IntentUtils.onActivityResultCropPhoto(context, data);
                    LogUtils.i("photoFile=" + photoFile);
                    // onActivityResult runs before onResume, so the next onResume sees this flag
                    // and inserts the cropped photo.
                    tryReload = true;
                    break;
            }
        }
        LogUtils.i("onActivityResult requestCode=" + requestCode + "  resultCode=" + resultCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (tryReload) {
            // The flag is cleared before posting so later resumes do not insert the same photo
            // again, and the isDestroy check skips the insert if the screen closed during the 800
            // ms delay.
            tryReload = false;
            mainHanlder.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroy) {
                        return;
                    }
                    pictureAdapter.addCameraFrist(photoFile);
                }
            }, 800);
        }
    }

    public void openCamera() {
        // The path is recorded before the camera launches because onActivityResult reads it both
        // to start cropping and to delete the capture afterwards.
        FileRoot root = new FileRoot(context);
        File file = root.getDCIMPathTemp();
        cameraPhoto = file.getAbsolutePath();
        IntentUtils.openCamera(this, file, CAMERA_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the path lets a recreated activity still find the capture when the camera
        // returns.
        if (!TextUtils.isEmpty(cameraPhoto)) {
            outState.putString("cameraPhoto", cameraPhoto);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A path already set is kept; only an empty one is filled from the saved state.
        if (TextUtils.isEmpty(cameraPhoto)) {
            cameraPhoto = savedInstanceState.getString("cameraPhoto");
        }
    }
}
