/*
 * Checks two list screens: history, fed by a course saved locally through HistoryController, and
 * the collection, fed by user/collection_list requests with one ViewPager tab per kind. Each
 * screen is launched from a host activity through its companion start method and then built from
 * the started intent by nextThroughParcel, after which settleUntil waits for the named texts. No
 * login happens here; only the API server and the privacy flag are set before each test.
 */
package com.caldenix.aaron;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.cache.HistoryController;
import com.caldenix.aaron.mode.dao.CourseDetail;
import com.caldenix.aaron.ui.coursedetails2.CourseDetailsActivity;
import com.caldenix.aaron.ui.download.CollectActivity;
import com.caldenix.aaron.ui.history.HistoryActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.caldenix.aaron.Screens.host;
import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.nextThroughParcel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watch history (local DB) and the collection (user/collection_list, a tab per kind). */
@RunWith(RobolectricTestRunner.class)
public class HistoryCollectTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    @Test
    public void historyListsTheWatchedCourseUnderThisWeek() throws Exception {
        CourseDetail course = new CourseDetail();
        course.setId("102");
        course.setTitle("街舞进阶第二课");
        // Saved only to local history; the history screen lists it with no request to the server.
        HistoryController.saveHistory(course, 3);

        HistoryActivity.Companion.start(host());
        HistoryActivity history = nextThroughParcel(HistoryActivity.class);
        List<String> seen = settleUntil(history, "一周以内", "街舞进阶第二课");
        // The header is checked without being waited for, since it appears together with the list.
        assertTrue(seen.toString(), seen.contains("最近浏览"));
        assertTrue(seen.toString(), seen.contains("一周以内"));
        assertTrue(seen.toString(), seen.contains("街舞进阶第二课"));
    }

    @Test
    public void collectionShowsCoursesThenWorksOnTheSecondTab() throws Exception {
        CollectActivity.Companion.start(host());
        CollectActivity collect = nextThroughParcel(CollectActivity.class);
        List<String> seen = settleUntil(collect, "爵士舞基础收藏课");
        assertTrue(seen.toString(), seen.contains("爵士舞基础收藏课"));
        assertTrue(seen.toString(), seen.contains("舞蹈工作室"));
        // The first tab's request uses type=school.
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("user/collection_list?") && r.contains("type=school")));

        // a collected course opens its course page
        RecyclerView courses = collect.findViewById(R.id.collectView);
        // Clicking the first row only records a started intent, which is read from the application
        // shadow.
        courses.getChildAt(0).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ((ViewPager) collect.findViewById(R.id.viewPager)).setCurrentItem(1);
        seen = settleUntil(collect, "收藏的街舞作品");
        assertTrue(seen.toString(), seen.contains("收藏的街舞作品"));
    }
}
