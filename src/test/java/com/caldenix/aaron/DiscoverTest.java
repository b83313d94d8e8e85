/*
 * Robolectric tests of discovery screens opened through RouterApp and the list screens' start
 * methods, against the stub ApiServer. Setup starts the stub, stores the agreement flag and builds
 * a plain Activity to act as the top activity that routes start from. next() picks up the started
 * screen. settleUntil and scrollUntil wait until the given texts appear, and the stub's request
 * log confirms which query parameters were sent.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.ui.courselist.SchoolHotNewList;
import com.caldenix.aaron.ui.vip.details.VipListActivity;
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

import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.next;
import static com.caldenix.aaron.Screens.scrollUntil;
import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void filterListsTheSchoolsOfTheChosenType() throws Exception {
        // An empty type opens the filter on "全部", which lists courses of every type.
        RouterApp.INSTANCE.filterSchool("");
        FilterActivity filter = next(FilterActivity.class);
        List<String> seen = settleUntil(filter, "爵士舞", "街舞", "零基础爵士舞入门", "街舞基础律动");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("全部", "暑期专题", "爵士舞", "街舞", "零基础爵士舞入门", "街舞基础律动")));

        RecyclerView left = filter.findViewById(R.id.leftRecyclerView);
        // Adapter position 3 in the left list is "街舞", and choosing it sends type_id=5 to
        // v6/app/schools.
        left.findViewHolderForAdapterPosition(3).itemView.performClick(); // 街舞
        // "全部" listed every course: wait for the chosen type's answer to replace it
        Screens.settleUntil(() -> !Screens.texts(filter).contains("零基础爵士舞入门"));
        seen = settleUntil(filter, "Breaking 地板动作");
        assertTrue(seen.toString(), seen.contains("Breaking 地板动作"));
        assertFalse(seen.toString(), seen.contains("零基础爵士舞入门"));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/app/schools?") && r.contains("type_id=5")));
    }

    @Test
    public void rankingShowsTheServersListsAndOpensOnTheAskedOne() throws Exception {
        // Asking for "新课榜" must open the pager on page 1, and the lists must no longer show
        // "Loading...".
        RouterApp.ranking("新课榜");
        RankingActivity ranking = next(RankingActivity.class);
        List<String> seen = settleUntil(ranking, "热门榜", "新课榜", "Breaking 地板动作");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("热门榜", "新课榜", "Top.1", "Breaking 地板动作", "1200")));
        assertFalse(seen.toString(), seen.contains("Loading..."));
        assertEquals(1, ((ViewPager2) ranking.findViewById(R.id.viewPager2)).getCurrentItem());
    }

    @Test
    public void aSpecialOfTheListOpensItsDetails() throws Exception {
        // Type "3" opens the special list on page 1 ("街舞") and requests specials_intro with
        // type_id=3.
        RouterApp.INSTANCE.specialList("3");
        SpecialListActivity list = next(SpecialListActivity.class);
        List<String> seen = settleUntil(list, "街舞", "夏日热舞专题");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("推荐", "爵士舞", "街舞", "夏日热舞专题")));
        assertEquals(1, ((ViewPager2) list.findViewById(R.id.viewPager)).getCurrentItem());

        // A ViewPager2's first child is its internal RecyclerView. The item at adapter position 1
        // hosts the current page, whose first child is that page's list.
        ViewGroup pageHost = (ViewGroup) ((RecyclerView) ((ViewPager2) list.findViewById(R.id.viewPager)).getChildAt(0))
                .findViewHolderForAdapterPosition(1).itemView;
        RecyclerView page = (RecyclerView) pageHost.getChildAt(0);
        settleUntil(page, "夏日热舞专题"); // the page's own request
        // The first special on the page opens its details, which request v6/app/special with
        // spec_id=61.
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        SpecialDetailsActivity details = next(SpecialDetailsActivity.class);
        seen = settleUntil(details, "十支夏日热舞", "零基础爵士舞入门", "海边即兴作品");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("十支夏日热舞", "零基础爵士舞入门", "海边即兴作品")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/app/special?") && r.contains("spec_id=61")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/app/specials_intro?") && r.contains("type_id=3")));
    }

    @Test
    public void aBlocksHotListMarksOnlyThePaidCourses() throws Exception {
        // Channel "12" and sort "hot" are the arguments that later appear as channel_id=12 and
        // sort=hot in the request.
        SchoolHotNewList.Companion.start(Screens.host(), "12", "hot", "", "人气爆款", "", "");
        SchoolHotNewList hot = next(SchoolHotNewList.class);
        settleUntil(hot, "零基础爵士舞入门", "街舞基础律动");
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        // 零基础爵士舞入门 costs 99, 街舞基础律动 is free
        assertEquals(View.VISIBLE, Screens.rowWith(list, "零基础爵士舞入门").findViewById(R.id.tv_boutique).getVisibility());
        assertEquals(View.GONE, Screens.rowWith(list, "街舞基础律动").findViewById(R.id.tv_boutique).getVisibility());
    }

    @Test
    public void aBlocksHotListAndAVipBlocksListShowTheServersCourses() throws Exception {
        SchoolHotNewList.Companion.start(Screens.host(), "12", "hot", "", "人气爆款", "", "");
        SchoolHotNewList hot = next(SchoolHotNewList.class);
        // scrollUntil scrolls the screen, so rows below the first screenful are reached too.
        List<String> seen = scrollUntil(hot, "全部舞种", "零基础爵士舞入门", "Breaking 地板动作");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("人气爆款", "全部舞种", "零基础爵士舞入门", "Breaking 地板动作")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("v6/school/hot_new_details?") && r.contains("sort=hot") && r.contains("channel_id=12")));

        // "school_count_5" is sent as the type parameter, and the list opens sorted by "hot".
        VipListActivity.Companion.start(Screens.host(), "会员专区", "", "会员精选", "school_count_5");
        VipListActivity vip = next(VipListActivity.class);
        seen = settleUntil(vip, "最热", "零基础爵士舞入门", "街舞基础律动");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("会员精选", "最热", "最新", "零基础爵士舞入门", "街舞基础律动")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("vip/school_list?") && r.contains("type=school_count_5") && r.contains("sort=hot")));
    }
}
