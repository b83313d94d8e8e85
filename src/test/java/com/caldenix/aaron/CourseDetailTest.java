/*
 * Robolectric tests of course detail screens backed by the stub ApiServer. Setup starts the stub,
 * stores the private-agreement flag, logs in and reports a connected Wi-Fi network. open() starts
 * the screen from the host activity, takes the recorded intent and builds CourseDetailsActivity
 * from it. received polls the stub's request log for a path plus parameter. The V1 tests put a
 * CourseDetail into the DataPool under the url built from a ServiceCommand before calling
 * CourseDetailJumper.onResponse with that same command.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.caldenix.aaron.cache.VideoCache;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.dao.HistoryDao;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.Video;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity;
import com.caldenix.aaron.ui.coursedetails2.job.JobListActivity;
import com.caldenix.aaron.utils.CourseDetailJumper;
import com.caldenix.aaron.video.list.manager.VideoPlayerWindowMaxView;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Course detail: a free course shows its lessons from the server and plays into the watch history; like and
 * collect; a course not bought shows its price over the player; a bought homework course opens a day's homework;
 * the older (V1) course detail opened from a message shows the course.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
        // on Wi-Fi the course plays without the mobile-data question
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected Wi-Fi network with type TYPE_WIFI.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static boolean received(String path, String param) throws InterruptedException {
        // Up to 100 rounds, each idling the main looper 50 ms of virtual time and sleeping 50 ms
        // of real time. The sleep lets background request threads progress while the idle runs
        // posted main-thread work. A request matches when it starts with the path followed by "?"
        // and contains the parameter text.
        for (int i = 0; i < 100; i++) {
            if (ApiServer.get().received().stream().anyMatch(r -> r.startsWith(path + "?") && r.contains(param))) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return false;
    }

    private static ActivityController<CourseDetailsActivity> open(String id) {
        Activity from = host();
        CourseDetailsActivity.Companion.start(from, id, "首页", null, null);
        // Robolectric records the started intent instead of launching it. Building the activity
        // from that intent keeps the extras that start() put in.
        Intent started = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(CourseDetailsActivity.class, started).setup();
    }

    @Test
    public void freeCourseShowsItsLessonsAndPlayingGoesIntoTheHistory() throws Exception {
        ActivityController<CourseDetailsActivity> controller = open("301");
        CourseDetailsActivity activity = controller.get();
        List<String> seen = settleUntil(activity, "爵士舞基础律动", "第一课 律动入门", "第二课 手臂组合");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("爵士舞基础律动", "老师阿杰", "第一课 律动入门", "第二课 手臂组合")));

        // the display hands the player its surface; the first lesson starts
        VideoPlayerWindowMaxView player = activity.findViewById(R.id.courseWindowMaxView);
        TextureView surface = player.findViewById(R.id.tvideoplayer);
        // Robolectric never delivers a surface to a TextureView, so the test calls the listener
        // itself with a new 640 x 360 SurfaceTexture to let playback begin.
        surface.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 640, 360);
        // Polls up to 60 rounds of 100 ms virtual idle plus 50 ms real sleep for the player to
        // report playing.
        for (int i = 0; i < 60 && !player.getPlayerBase().isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(player.getPlayerBase().isPlaying());

        // the user picks the second lesson, then leaves the course
        View lessons = activity.findViewById(R.id.schoolFree);
        ((ViewGroup) lessons).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, player.getCurrentIndex());
        // Running pause, stop and destroy lets the screen write its watch history. The record is
        // looked up by the id "1_301" for course 301, and its index 1 is the lesson that was
        // picked.
        controller.pause().stop().destroy();

        HistoryDao watched = DBTolls.getInstace().getDbManager().selector(HistoryDao.class).where("historyId", "=", "1_301").findFirst();
        assertEquals("爵士舞基础律动", watched.getTitle());
        assertEquals(1, watched.getHistoryIndex());
    }

    @Test
    public void likeAndCollectSendTheirRequestsAndFlip() throws Exception {
        CourseDetailsActivity activity = open("301").get();
        settleUntil(activity, "爵士舞基础律动");
        TextView like = activity.findViewById(R.id.amuse_heart);
        View collect = activity.findViewById(R.id.amuse_collection);
        // The like count starts at 12. One click must select the heart and raise the count to 13
        // immediately, while the request goes to the server in the background.
        assertEquals("12", like.getText().toString());

        like.performClick();
        collect.performClick();
        assertTrue(like.isSelected());
        assertEquals("13", like.getText().toString());
        assertTrue(collect.isSelected());
        // Both requests carry the course id 301 and are checked only after polling, since they are
        // sent asynchronously.
        assertTrue(received("school/like_update", "id=301"));
        assertTrue(received("school/collection_update", "id=301"));
    }

    @Test
    public void courseNotBoughtShowsItsPriceOverThePlayer() throws Exception {
        CourseDetailsActivity activity = open("302").get();
        List<String> seen = settleUntil(activity, "爵士舞进阶特训营", "980 购买课程");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("爵士舞进阶特训营", "零基础到登台", "980 购买课程", "12 课时")));
        VideoPlayerWindowMaxView player = activity.findViewById(R.id.courseWindowMaxView);
        assertEquals(View.VISIBLE, player.findViewById(R.id.video_max_pay_layout).getVisibility());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        seen = settleUntil(activity, "报名了，期待开课");
        assertTrue(seen.toString(), seen.contains("报名了，期待开课"));
    }

    @Test
    public void boughtHomeworkCourseOpensTheHomeworkOfADay() throws Exception {
        CourseDetailsActivity activity = open("303").get();
        // The pager exists only after the detail answer arrives, so the test waits for it before
        // switching to page 1.
        assertTrue(Screens.settleUntil(() -> activity.findViewById(R.id.viewPager) != null)); // built once the detail has come
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        settleUntil(activity, "律动");
        activity.findViewById(R.id.job_more).performClick();

        // The click on job_more starts JobListActivity. Its recorded intent is built into the
        // screen, which must request task_details with id=77.
        Intent homework = shadowOf(activity).getNextStartedActivity();
        JobListActivity jobs = Robolectric.buildActivity(JobListActivity.class, homework).setup().get();
        List<String> seen = settleUntil(jobs, "学员阿花", "第一天的律动作业");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("学员阿花", "第一天的律动作业")));
        assertTrue(received("v6/school/task_details", "id=77"));
    }

    /**
     * The V1 course detail as a message opens it: once the service has put the course's detail in the DataPool,
     * CourseDetailJumper starts the screen with the course and its detail, which shows the course, its teacher,
     * its parts and the comment count on its tab.
     */
    @Test
    public void oldCourseDetailOpenedFromAMessageShowsTheCourse() throws Exception {
        CourseDetail detail = new Gson().fromJson("{\"teach\":{\"id\":\"501\",\"uid\":\"7\",\"title\":\"爵士入门\","
                + "\"content\":\"基本步\",\"nicheng\":\"老师安\",\"channel\":\"school\",\"length\":\"12\",\"islike\":\"0\","
                + "\"comment_count\":\"3\"},\"video\":[{\"id\":\"v1\",\"title\":\"第一节\"},{\"id\":\"v2\",\"title\":\"第二节\"}],"
                + "\"like\":[]}", CourseDetail.class);
        ServiceCommand answered = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL, "501");
        // The cache key is the url built from the same command that is passed to onResponse, so
        // the jumper finds this detail.
        DataPool.getInstance().putCourseDetailToCache(TiaoBaService.buildUrlFromServiceCommand(answered), detail);

        // The "network" extra is set to true on the response intent handed to the jumper.
        new CourseDetailJumper(host(), "501").onResponse(answered, new Intent().putExtra("network", true));
        CourseDetailTabActivity screen = Screens.nextThroughParcel(CourseDetailTabActivity.class);

        List<String> shown = settleUntil(screen, "爵士入门", "老师安", "第一节", "第二节", "评论 (3)");
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("爵士入门", "老师安", "第一节", "第二节", "评论 (3)")));
    }

    /** The V1 list player plays the course's downloaded part it is asked for, once its display is there. */
    @Test
    public void oldListPlayerPlaysTheDownloadedPartAskedFor() throws Exception {
        Video first = new Video("v1", "第一节", "60", "501", "1", null, 0, 0, true, 1);
        Video second = new Video("v2", "第二节", "60", "501", "1", null, 0, 0, true, 2);
        // ShadowMediaPlayer only accepts a data source that has media info registered. Here that
        // is a 60000 ms duration with a 0 ms preparation delay, on the path VideoCache gives for
        // course 501, part v2.
        String file = VideoCache.getVedioFile(RuntimeEnvironment.getApplication(), "501", "v2").getAbsolutePath();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(60000, 0));

        // Index 1 asks for the second part, so the title shown must be "第二节".
        VideoPlayActivity.playVideoList(host(), "501", Arrays.asList(first, second), 1);
        VideoPlayActivity screen = Screens.nextThroughParcel(VideoPlayActivity.class);
        // The surface callback is invoked directly because Robolectric does not create the
        // SurfaceView's surface.
        screen.surfaceCreated(((SurfaceView) screen.findViewById(R.id.surfaceView)).getHolder());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("第二节", ((TextView) screen.findViewById(R.id.txt_videoName)).getText().toString());
    }

    /** A V1 course that has no parts yet: a tap on its info plays nothing, and the screen stays. */
    @Test
    public void oldCourseDetailWithoutPartsTakesATapOnItsInfo() throws Exception {
        CourseDetail detail = new Gson().fromJson("{\"teach\":{\"id\":\"502\",\"uid\":\"7\",\"title\":\"街舞入门\","
                + "\"content\":\"律动\",\"nicheng\":\"老师安\",\"channel\":\"school\",\"length\":\"0\",\"islike\":\"0\","
                + "\"comment_count\":\"0\"},\"video\":[],\"like\":[]}", CourseDetail.class);
        ServiceCommand answered = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_TEACH_DETAIL, "502");
        DataPool.getInstance().putCourseDetailToCache(TiaoBaService.buildUrlFromServiceCommand(answered), detail);
        new CourseDetailJumper(host(), "502").onResponse(answered, new Intent().putExtra("network", true));
        CourseDetailTabActivity screen = Screens.nextThroughParcel(CourseDetailTabActivity.class);
        settleUntil(screen, "街舞入门");

        // The course has an empty video list. The tap must neither finish the screen nor start
        // another activity.
        screen.findViewById(R.id.info_view).performClick();
        Screens.settle();
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
