package com.caldenix.aaron;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.adapter.ViewPagerAdapter;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.cache.UploadingFileController;
import com.caldenix.aaron.cache.UploadingFileEventBus;
import com.caldenix.aaron.cache.UploadingFileLogic;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.model.VideoInfo;
import com.caldenix.aaron.tools.Tools;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.apistub.ApiServer;
import com.caldenix.arron.camera.activity.MediaPreviewActivity;
import com.valletor.media.R;
import com.valletor.media.activity.PictureActivity;
import com.valletor.media.activity.VideoSelectActivity;
import com.valletor.media.model.PhotoBean;
import com.valletor.media.ui.ChoiceMediaActivity;
import com.valletor.media.ui.LabelActivity;
import com.valletor.media.ui.photo.PreviewPhotoActivity;
import com.valletor.media.ui.photo.PushPhotoActivity;
import com.valletor.media.ui.video.PushVideoActivity;
import com.valletor.media.ui.video.VideoShearActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.logIn;
import static com.caldenix.aaron.Screens.nextThroughParcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Posting photos: the chooser opens the picker over the device's pictures (MediaStore), the picked
 * ones go to the post screen, a hot tag is added to the text, the cover is made in the preview, a
 * channel is chosen, and the upload asks the server for the upload token (file/get_upload_token).
 * It goes no further here: Qiniu's hosts can't be reached, and the preview's snapshot cover is empty
 * under Robolectric (nothing is drawn), which Qiniu's UploadManager refuses before connecting; either
 * way the upload ends in the app's failure message. Posting a video: the picker over the device's
 * videos, the cut, then the cover and the transcoding by the ffmpeg engine (the machine's ffmpeg), and
 * the upload, which ends at Qiniu's host as well.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UploadTest.OnlineDevice.class)
public class UploadTest {
    private static final long VIDEO_MS = 8000;
    private static String[] photos;
    private static String[] videos = new String[0];

    /**
     * The upload first checks that the internet answers (utilcode's NetworkUtils.isAvailable looks up
     * www.baidu.com and pings 223.5.5.5); this host has no internet, so it answers as a device online.
     */
    @Implements(NetworkUtils.class)
    public static class OnlineDevice {
        @Implementation
        protected static boolean isAvailable() {
            return true;
        }
    }

    /** The device's media store: the photos, or the videos with their length, newest first. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            boolean video = uri.getPathSegments().contains("video");
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String file : video ? videos : photos) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? file : VIDEO_MS;
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dcim = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM");
        dcim.mkdirs();
        photos = new String[2];
        for (int i = 0; i < photos.length; i++) {
            File photo = new File(dcim, "IMG_" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[2048]);
            }
            photos[i] = photo.getAbsolutePath();
        }
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aVideoIsCutGetsItsCoverAndGoesAsFarAsTheUpload() throws Exception {
        cutAndPostVideo(VIDEO_MS);
    }

    @Test
    @Config(qualifiers = "de")
    public void aCutOfEightAndAHalfSecondsIsTranscodedOnADeviceWritingDecimalCommas() throws Exception {
        // 8.5 s, which the device's numbers write "8,5"
        cutAndPostVideo(8500);
    }

    private void cutAndPostVideo(long videoMs) throws Exception {
        // a video the device recorded (made by the machine's ffmpeg), known to its media reader
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/VID_0.mp4");
        Process made = new ProcessBuilder("ffmpeg", "-v", "quiet", "-f", "lavfi", "-i", "testsrc=duration=8:size=320x240:rate=10",
                "-pix_fmt", "yuv420p", "-y", video.getPath()).start();
        assertEquals(0, made.waitFor());
        videos = new String[]{video.getPath()};
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "" + videoMs);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");

        RouterApp.startChoiceMediaAty(host(), null, null);
        ChoiceMediaActivity chooser = nextThroughParcel(ChoiceMediaActivity.class);
        chooser.findViewById(R.id.ll_video).performClick();
        VideoSelectActivity picker = nextThroughParcel(VideoSelectActivity.class);
        RecyclerView grid = picker.findViewById(R.id.content_view);
        // the camera tile, then the device's videos
        assertTrue(settleUntil(() -> grid.getChildCount() >= 1 + videos.length));
        grid.getChildAt(1).performClick();

        VideoShearActivity cut = nextThroughParcel(VideoShearActivity.class);
        // the display hands the player its surface; the video plays and its length shows
        TextureView player = cut.findViewById(R.id.mPlayer);
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 320, 240);
        assertTrue(settleUntil(cut, "时长 00:08").contains("时长 00:08"));
        ((Navbar) cut.findViewById(R.id.nav_bar)).getRightTitle().performClick();

        PushVideoActivity post = nextThroughParcel(PushVideoActivity.class);
        ((EditText) post.findViewById(R.id.pp_edit_text)).setText("今天的练习");
        ((Navbar) post.findViewById(R.id.pp_navbar)).getRightBtn().performClick();
        // the cover is taken and the cut transcoded by the engine, then the upload starts
        assertTrue(new File(post.getVideoBean().thumbnailPath).length() > 0);
        assertTrue(settleUntil(post::isFinishing));
        assertTrue(settleUntil(() -> "上传封面图失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(new File(post.getVideoBean().covertVideoPath).length() > 0);
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("file/get_upload_token?") && r.contains("apptoken=token-10086")));
    }

    @Test
    public void aRecordedClipIsEncodedAndGoesToTheEditStepWithItsLength() throws Exception {
        // a clip of 8 s the old camera recorded, previewed and encoded on the title's next button
        File clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/REC_0.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        Activity host = host();
        host.startActivity(new Intent(host, MediaPreviewActivity.class).putExtra("output", clip.getPath()));
        MediaPreviewActivity preview = nextThroughParcel(MediaPreviewActivity.class);
        shadowOf((VideoView) preview.findViewById(com.caldenix.aaron.R.id.videoView)).setDuration(8000);
        preview.findViewById(com.caldenix.aaron.R.id.txt_right).performClick();

        assertTrue(settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        VideoInfo info = (VideoInfo) nextThroughParcel(ShootEditActivity.class).getIntent().getSerializableExtra("video_info");
        assertEquals(clip.getPath(), info.getFile());
        assertEquals("8", info.getLength());
        // the time it was saved, as the draft list shows it
        assertTrue(info.getTime(), String.valueOf(info.getTime()).matches("\\d{4}\\.\\d{2}\\.\\d{2}  \\d{2}:\\d{2}"));
    }

    @Test
    public void takingAPhotoOnAndroid7OrNewerHandsTheCameraAContentUri() throws Exception {
        // as Android 7 and newer do for an app that targets them: a file address handed to another app ends the app
        ReflectionHelpers.callStaticMethod(StrictMode.class, "enableDeathOnFileUriExposure");
        try {
            Activity host = host();
            Tools.getPhotoAndroid(host, 750, 750);
            Intent camera = shadowOf(host).getNextStartedActivity();
            // the app's own address of a file in its photo folder, which the camera may write
            Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertEquals("content", photo.getScheme());
            assertTrue(photo.getPath().contains("/" + FileRoot.getImageCache2().getName() + "/"));
            assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);

            // the photo picker's camera tile
            // as on a device, the public pictures folder stands in the external storage
            ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
            RouterApp.startChoiceMediaAty(host, null, null);
            nextThroughParcel(ChoiceMediaActivity.class).findViewById(R.id.ll_photo).performClick();
            PictureActivity picker = nextThroughParcel(PictureActivity.class);
            RecyclerView grid = picker.findViewById(R.id.content_view);
            assertTrue(settleUntil(() -> grid.getChildCount() >= 1));
            grid.getChildAt(0).performClick();
            Intent tile = shadowOf(picker).getNextStartedActivity();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, tile.getAction());
            assertEquals("content", ((Uri) tile.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        } finally {
            ReflectionHelpers.callStaticMethod(StrictMode.class, "disableDeathOnFileUriExposure");
        }
    }

    @Test
    public void pickedPhotosArePostedAsFarAsTheUpload() throws Exception {
        RouterApp.startChoiceMediaAty(host(), null, null);
        ChoiceMediaActivity chooser = nextThroughParcel(ChoiceMediaActivity.class);
        chooser.findViewById(R.id.ll_photo).performClick();

        PictureActivity picker = nextThroughParcel(PictureActivity.class);
        RecyclerView grid = picker.findViewById(R.id.content_view);
        // the camera tile, then the device's pictures
        assertTrue(settleUntil(() -> grid.getChildCount() >= 1 + photos.length));
        grid.getChildAt(1).performClick();
        Navbar pickerBar = picker.findViewById(R.id.nav_bar);
        assertEquals("(1/9) 完成", pickerBar.getRightTitle().getText().toString());
        pickerBar.getRightTitle().performClick();

        PushPhotoActivity post = nextThroughParcel(PushPhotoActivity.class);
        assertEquals(Arrays.asList(photos[0]), post.getPictureAdapter().selectList);
        EditText text = post.findViewById(R.id.pp_edit_text);
        text.setText("今天的练习");
        // a topic tag from the server's hot tags goes into the text
        post.findViewById(R.id.pp_label).performClick();
        LabelActivity labels = nextThroughParcel(LabelActivity.class);
        RecyclerView tags = labels.findViewById(R.id.recyclerView);
        // the "new tag" header, then the hot tags
        assertTrue(settleUntil(() -> tags.getChildCount() == 3));
        tags.getChildAt(1).performClick();
        assertEquals("今天的练习#爵士舞打卡# ", text.getText().toString());
        Navbar postBar = post.findViewById(R.id.pp_navbar);
        postBar.getRightBtn().performClick();
        // a new selection needs its cover first: the preview makes it on leaving
        PreviewPhotoActivity preview = nextThroughParcel(PreviewPhotoActivity.class);
        preview.onBackPressed();
        assertTrue(settleUntil(() -> !post.getPhotoBean().isChangeCover));

        postBar.getRightBtn().performClick();
        View channels = window(R.id.popup_group_list);
        assertTrue(settleUntil(() -> ((RecyclerView) channels).getChildCount() == 2));
        ((RecyclerView) channels).getChildAt(1).findViewById(R.id.groupName).performClick();
        window(R.id.popup_group_ok).performClick();
        assertEquals("8", post.getPhotoBean().group);

        assertTrue(settleUntil(() -> "网络不佳,上传图片失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("file/get_upload_token?") && r.contains("apptoken=token-10086")));
    }

    @Test
    public void theEmojiPanelsLastPageEndsWithTheLastEmoji() throws Exception {
        PushPhotoActivity.Companion.start(host(), new ArrayList<>(Arrays.asList(photos[0])));
        PushPhotoActivity post = nextThroughParcel(PushPhotoActivity.class);
        EditText text = post.findViewById(R.id.pp_edit_text);
        text.setText("");
        post.findViewById(R.id.pp_expression).performClick();
        assertTrue(settleUntil(() -> post.findViewById(R.id.expressions) != null));
        ViewPager pages = post.findViewById(R.id.expressions);
        assertTrue(settleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0));
        int last = pages.getAdapter().getCount() - 1;
        pages.setCurrentItem(last, false);
        assertTrue(settleUntil(() -> ((ViewPagerAdapter) pages.getAdapter()).getItem(last).getView() != null));
        RecyclerView grid = ((ViewPagerAdapter) pages.getAdapter()).getItem(last).getView().findViewById(R.id.recyclerView);
        // the page's emojis, then the delete key
        assertTrue(settleUntil(() -> grid.getChildCount() > 1 && grid.getChildCount() == grid.getAdapter().getItemCount()));
        grid.getChildAt(grid.getChildCount() - 2).performClick();
        assertEquals("[/OK]", text.getText().toString());
    }

    @Test
    public void thePostScreenShowsTheLocationChosenBefore() throws Exception {
        PhotoBean.instance.address = "朝阳公园";
        PhotoBean.instance.longitude = 116.48;
        PushPhotoActivity.Companion.start(host(), new ArrayList<>(Arrays.asList(photos[0])));
        PushPhotoActivity post = nextThroughParcel(PushPhotoActivity.class);
        assertEquals("朝阳公园", ((TextView) post.findViewById(R.id.pp_location)).getText().toString());
        PhotoBean.instance.clear();
    }

    /**
     * The older upload queue, set up as FileDownServer sets it up: a draft posted after a cancel,
     * while the upload before it still runs, is sent once that upload has ended.
     */
    @Test
    public void aDraftPostedAfterACancelIsSentWhenTheRunningUploadEnds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MyDBTools db = MyDBTools.getInstace(app);
        UploadingFileController uploads = new UploadingFileController(app, db);
        UploadingFileEventBus bus = new UploadingFileEventBus(db, uploads);
        try {
            UploadingFileEventBus.uploadVideo(draft(photos[0], "VID_A.mp4"));
            // the first upload asks for its token (the answer waits for the main looper)
            for (int i = 0; i < 100 && !UploadingFileLogic.isIsRun(); i++) {
                Thread.sleep(50);
            }
            assertTrue(UploadingFileLogic.isIsRun());
            uploads.onCancel();
            UploadingFileEventBus.uploadVideo(draft(photos[1], "VID_B.mp4"));
            Thread.sleep(500);
            assertTrue(ApiServer.get().received().toString(), settleUntil(() -> !UploadingFileLogic.isIsRun()
                    && ApiServer.get().received().stream().filter(r -> r.contains("m=upload_token")).count() == 2));
        } finally {
            bus.onDestroy();
        }
    }

    private static VideoInfo draft(String thumb, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/" + name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[4096]);
        }
        VideoInfo draft = new VideoInfo();
        draft.setThumb(thumb);
        draft.setFile(file.getAbsolutePath());
        draft.setContent("今天的练习");
        return draft;
    }

    /** A view in any window shown (the channel chooser is a PopupWindow). */
    private static View window(int id) {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                UploadTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.callInstanceMethod(global, "getWindowViews");
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = roots.get(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no view " + id + " shown");
    }
}
