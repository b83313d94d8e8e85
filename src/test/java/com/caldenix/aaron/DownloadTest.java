/*
 * Robolectric tests of course download and of parceling a downloaded music entry. Setup starts the
 * API stub and a loopback HttpServer that answers any /video/ path with VIDEO_BYTES zero bytes. It
 * also grants storage permissions, marks external storage mounted, registers StatFs figures for
 * "/", reports Wi-Fi, logs in and starts FileDownServer; tearDown stops the download server and
 * the video server. The first test clicks a DownloadStateView, waits for the stored course to
 * reach file state 2, checks the saved file, then walks the download manager screens to the
 * offline player.
 */
package com.caldenix.aaron;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.FileRoot;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.mode.dao.FileBaseDao;
import com.caldenix.aaron.mode.dao.MusicDao;
import com.caldenix.aaron.server.FileDownServer;
import com.caldenix.aaron.ui.download.FileListActivity;
import com.caldenix.aaron.ui.download.FileListDetailActivity;
import com.caldenix.aaron.video.VideoFileFullActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.caldenix.aaron.view.details.DownloadStateView;
import com.caldenix.apistub.ApiServer;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.logIn;
import static com.caldenix.aaron.Screens.nextThroughParcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Course download: the detail page's download button queues the course, the download queue
 * (FileDownServer, DController, FileLogic) fetches its video over HTTP into the course's folder and
 * marks it done, and the download manager lists it as cached.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * The same size is announced in the response header and written as the body, so the saved
     * file's length can be compared with it.
     */
    private static final int VIDEO_BYTES = 20000;
    private HttpServer videos;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        // Port 0 on the loopback address picks a free port. The backlog of 0 leaves the system
        // default.
        videos = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        videos.createContext("/video/", exchange -> {
            exchange.sendResponseHeaders(200, VIDEO_BYTES);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[VIDEO_BYTES]);
            }
        });
        videos.start();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers one million total, free and available blocks for "/", so free-space checks
        // made before downloading see room.
        ShadowStatFs.registerStats(new File("/"), 1000000, 1000000, 1000000);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        logIn();
        // FileDownServer is started last, after permissions, storage state, network and login are
        // in place.
        FileDownServer.startServer(app);
    }

    @After
    public void tearDown() {
        FileDownServer.stopServer(RuntimeEnvironment.getApplication());
        videos.stop(0);
    }

    @Test
    public void queuedCourseDownloadsAndIsListedAsCached() throws Exception {
        String address = "http://127.0.0.1:" + videos.getAddress().getPort() + "/video/9201.mp4";
        // One video item whose file url points at the local video server, so the download fetches
        // VIDEO_BYTES bytes.
        CourseDetail course = new Gson().fromJson("{\"id\":\"9101\",\"title\":\"爵士舞离线课\",\"nicheng\":\"老师阿杰\","
                + "\"video_items\":[{\"id\":\"9201\",\"sid\":\"9101\",\"title\":\"第一节\",\"file\":\"" + address + "\"}]}", CourseDetail.class);

        Activity detail = host();
        DownloadStateView button = new DownloadStateView(detail);
        button.setData(course);
        // The click queues the course with the download service. Progress is then observed only
        // through the database.
        button.performClick();

        DBTolls db = DBTolls.getInstace();
        assertTrue("course not downloaded", settleUntil(() -> {
            CourseDetail stored = db.getCourseDetail("9101");
            // A stored course with file state 2 counts as finished.
            return stored != null && stored.getFileState() == 2;
        }));
        // FileRoot gives the path where course 9101's video 9201 is expected. Both the bytes on
        // disk and the play list entry in the database must match it.
        File video = new FileRoot(detail).getVideoFile("9101", "9201");
        assertEquals(VIDEO_BYTES, video.length());
        assertEquals(video.getAbsolutePath(), db.getPlayListVideoDao("9101").get(0).getFile());

        FileListActivity.startCourseFile(detail);
        FileListActivity files = nextThroughParcel(FileListActivity.class);
        // The subtitle joins the teacher name and "已缓存" with two spaces on each side of the bar.
        List<String> seen = settleUntil(files, "爵士舞离线课", "老师阿杰  |  已缓存");
        assertTrue(seen.toString(), seen.contains("爵士舞离线课"));
        assertTrue(seen.toString(), seen.contains("老师阿杰  |  已缓存"));

        // the cached course opens its videos, and a cached video opens the offline player
        RecyclerView courses = files.findViewById(R.id.listView);
        Screens.rowWith(courses, "爵士舞离线课").performClick();
        FileListDetailActivity cachedCourse = nextThroughParcel(FileListDetailActivity.class);
        RecyclerView cachedVideos = cachedCourse.findViewById(R.id.file_detail_recyclerView);
        assertTrue(settleUntil(() -> cachedVideos.getChildCount() == 1));
        Screens.rowWith(cachedVideos, "第一节").performClick();
        // The offline player is started on the application context, so the intent is taken from
        // the application's shadow.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoFileFullActivity.class.getName(), play.getComponent().getClassName());
    }

    /** A downloaded music entry handed to another component in an Intent arrives still downloaded. */
    @Test
    public void downloadedMusicHandedOverInAnIntentStaysDownloaded() {
        MusicDao music = new MusicDao();
        music.setId("m9301");
        music.setFileState(FileBaseDao.STATE_OVER);
        music.setExists(true);
        music.setTime(1720000000000L);
        // The Parcelable cast selects the Parcelable overload of putExtra.
        Intent sent = new Intent().putExtra("music", (Parcelable) music);
        Parcel parcel = Parcel.obtain();
        try {
            // Writing the Intent to a Parcel and reading it back through Intent.CREATOR mimics a
            // hand-over between components. The extras class loader must be set before reading, or
            // MusicDao cannot be unparceled.
            sent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent received = Intent.CREATOR.createFromParcel(parcel);
            received.setExtrasClassLoader(MusicDao.class.getClassLoader());
            MusicDao arrived = received.getParcelableExtra("music");
            assertEquals("m9301", arrived.getId());
            assertEquals(FileBaseDao.STATE_OVER, arrived.getFileState());
            assertTrue(arrived.isExists());
            assertEquals(1720000000000L, arrived.getTime());
        } finally {
            // The Parcel is recycled in finally, so it is returned even when an assertion fails.
            parcel.recycle();
        }
    }
}
