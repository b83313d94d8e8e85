/*
 * Walks the first-run profile against ApiServer: UserBaseInfoActivity2 loads three questions, the
 * test picks one answer to each and confirms, and the form sends feature/update and finishes. The
 * Intent it started is built into SelectInterestActivity, which lists courses; picking the first
 * and confirming sends feature/receive_school. Requests are checked through the list ApiServer
 * records, and the screens through the texts Screens collects.
 */
package com.caldenix.aaron;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui2.info.UserBaseInfoActivity2;
import com.caldenix.aaron.ui2.splash.SelectInterestActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.settleUntil;
import static com.caldenix.aaron.Screens.settleUntilIncludingHidden;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * First-run profile: the three questions of feature/get are answered, feature/update gets
 * the three ids, then a course of feature/get_school is picked and sent with feature/receive_school.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileSetupTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    /**
     * True when one recorded request has this path before its query and contains the single
     * fragment given.
     */
    private static boolean received(String path, String param) {
        return ApiServer.get().received().stream().anyMatch(r -> r.startsWith(path + "?") && r.contains(param));
    }

    @Test
    public void answersGoToTheServerThenTheChosenCourse() throws Exception {
        UserBaseInfoActivity2 info = Robolectric.buildActivity(UserBaseInfoActivity2.class).setup().get();
        // Counts views that are not VISIBLE as well, so texts loaded into parts of the form not
        // shown yet still count.
        List<String> seen = settleUntilIncludingHidden(info, "女生", "有一点基础", "街舞");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("男生", "女生", "你的舞蹈基础", "有一点基础", "爵士舞", "街舞")));

        info.findViewById(R.id.sex2).performClick();
        info.findViewById(R.id.selectItem2).performClick();
        RecyclerView styles = info.findViewById(R.id.recyclerView);
        // The three picks, sex2, selectItem2 and the second style row, are what feature/update is
        // expected to receive as 12-22-32.
        styles.getChildAt(1).performClick();
        // Runs the work the row click posted before the ok button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.select_info_ok).performClick();
        // The form finishes after it has sent feature/update; settleUntil waits up to about five
        // seconds for that.
        assertTrue(settleUntil(info::isFinishing));
        assertTrue(ApiServer.get().received().toString(), received("feature/update", "feature_id=12-22-32"));

        // The Intent the form started, used to build the interest screen as Android would.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SelectInterestActivity.class.getName(), started.getComponent().getClassName());
        SelectInterestActivity interest = Robolectric.buildActivity(SelectInterestActivity.class, started).setup().get();
        seen = settleUntilIncludingHidden(interest, "零基础爵士舞入门", "老师阿杰");
        assertTrue(seen.toString(), seen.contains("零基础爵士舞入门"));

        RecyclerView courses = interest.findViewById(R.id.interestPage);
        // The first course row, whose id 101 is checked in the request below.
        courses.getChildAt(0).performClick();
        interest.findViewById(R.id.interestOK).performClick();
        assertTrue(settleUntil(interest::isFinishing));
        assertTrue(received("feature/receive_school", "school_id=101"));
    }
}
