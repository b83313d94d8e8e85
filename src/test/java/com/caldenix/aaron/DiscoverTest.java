package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui3.RouterApp;
import com.caldenix.aaron.ui3.filter.FilterActivity;
import com.caldenix.aaron.ui3.filter.SpecialDetailsActivity;
import com.caldenix.aaron.ui3.filter.SpecialListActivity;
import com.caldenix.aaron.ui3.ranking.RankingActivity;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discover: the filter screen, the ranking and the special columns, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        // the screen the routes start from (RouterApp.context(): the top activity)
        Robolectric.buildActivity(Activity.class).setup();
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> settleUntil(Activity activity, String... texts) throws InterruptedException {
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < 100 && !seen.containsAll(Arrays.asList(texts)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            seen = texts(activity.getWindow().getDecorView(), new ArrayList<>());
        }
        return seen;
    }

    private static <T extends Activity> T open(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(started), started != null && type.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildActivity(type, started).setup().get();
    }

    @Test
    public void filterListsTheSchoolsOfTheChosenType() throws Exception {
        RouterApp.INSTANCE.filterSchool("");
        FilterActivity filter = open(FilterActivity.class);
        List<String> seen = settleUntil(filter, "爵士舞", "街舞", "零基础爵士舞入门", "街舞基础律动");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("全部", "暑期专题", "爵士舞", "街舞", "零基础爵士舞入门", "街舞基础律动")));

        RecyclerView left = filter.findViewById(R.id.leftRecyclerView);
        left.findViewHolderForAdapterPosition(3).itemView.performClick(); // 街舞
        seen = settleUntil(filter, "Breaking 地板动作");
        assertTrue(seen.toString(), seen.contains("Breaking 地板动作"));
        assertFalse(seen.toString(), seen.contains("零基础爵士舞入门"));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/app/schools?") && r.contains("type_id=5")));
    }

    @Test
    public void rankingShowsTheServersListsAndOpensOnTheAskedOne() throws Exception {
        RouterApp.ranking("新课榜");
        RankingActivity ranking = open(RankingActivity.class);
        List<String> seen = settleUntil(ranking, "热门榜", "新课榜", "Breaking 地板动作");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("热门榜", "新课榜", "Top.1", "Breaking 地板动作")));
        assertFalse(seen.toString(), seen.contains("Loading..."));
        assertEquals(1, ((ViewPager2) ranking.findViewById(R.id.viewPager2)).getCurrentItem());
    }

    @Test
    public void aSpecialOfTheListOpensItsDetails() throws Exception {
        RouterApp.INSTANCE.specialList("3");
        SpecialListActivity list = open(SpecialListActivity.class);
        List<String> seen = settleUntil(list, "街舞", "夏日热舞专题");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("推荐", "爵士舞", "街舞", "夏日热舞专题")));
        assertEquals(1, ((ViewPager2) list.findViewById(R.id.viewPager)).getCurrentItem());

        ViewGroup pageHost = (ViewGroup) ((RecyclerView) ((ViewPager2) list.findViewById(R.id.viewPager)).getChildAt(0))
                .findViewHolderForAdapterPosition(1).itemView;
        RecyclerView page = (RecyclerView) pageHost.getChildAt(0);
        for (int i = 0; i < 100 && !texts(page, new ArrayList<>()).contains("夏日热舞专题"); i++) { // the page's own request
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        SpecialDetailsActivity details = open(SpecialDetailsActivity.class);
        seen = settleUntil(details, "十支夏日热舞", "零基础爵士舞入门", "海边即兴作品");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("十支夏日热舞", "零基础爵士舞入门", "海边即兴作品")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/app/special?") && r.contains("spec_id=61")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/app/specials_intro?") && r.contains("type_id=3")));
    }
}
