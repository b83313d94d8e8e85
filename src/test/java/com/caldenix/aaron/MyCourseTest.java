/*
 * Logs in with Screens.logIn(), opens the my-courses screen through RouterApp, and checks both of
 * its tabs. A course in the added tab is deleted through its row's button, and the test checks
 * both the server request and the list redrawn without it.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui3.RouterApp;
import com.caldenix.aaron.ui3.my.MyCourseActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My courses of a logged-in user: the courses added (and removing one) and the courses bought. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    @Before
    public void logIn() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Screens.logIn();
        // A plain activity is set up before each test, ahead of the RouterApp call below.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void logOut() {
        Screens.logOut();
    }

    @Test
    public void addedCoursesListRemoveOneAndBoughtCoursesShow() throws Exception {
        RouterApp.INSTANCE.myAddCourse();
        // The router's start is read back from the shadow application as an intent, and the screen
        // is built from it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MyCourseActivity my = Robolectric.buildActivity(MyCourseActivity.class, started).setup().get();

        List<String> seen = settleUntil(my, "零基础爵士舞入门", "Breaking 地板动作");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("我的添加", "我的购买", "零基础爵士舞入门", "Breaking 地板动作")));
        // The list request must carry the signed-in user's token.
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("feature/my_school?") && r.contains("apptoken=token-10086")));

        View row = my.findViewById(R.id.item_course_title);
        // Walks up from the title view to the direct child of the RecyclerView, which is the row
        // that holds it. That way the delete button found next is in the same row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rightItem).performClick(); // the row's delete button
        // This makes up to 100 rounds of settling while the deleted title is still shown. The
        // assertion after it then fails if the title never went away.
        for (int i = 0; i < 100 && seen.contains("零基础爵士舞入门"); i++) {
            seen = settleUntil(my);
        }
        assertFalse(seen.toString(), seen.contains("零基础爵士舞入门"));
        // The delete request must name course 301.
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("feature/my_school_delete?") && r.contains("school_id=301")));

        ((ViewGroup) my.getBinding().tabLayout.getChildAt(0)).getChildAt(1).performClick(); // 我的购买
        seen = settleUntil(my, "大师爵士课");
        assertTrue(seen.toString(), seen.contains("大师爵士课"));
    }
}
