package com.caldenix.aaron;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.apistub.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.caldenix.aaron.Screens.next;
import static com.caldenix.aaron.Screens.settleUntil;
import static org.junit.Assert.assertTrue;

/**
 * The V1m main screen (MainActivity1) as the host starts it: it opens on its 练习室 tab, whose star home shows the
 * stand-in's top course and stars (c=school&m=teach_complete); the 发现 tab shows its entries. The V2 main screen
 * (ui.main.MainActivity), which the manifest holds, opens on its home list.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderMainScreenTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
    }

    @Test
    public void opensOnTheStarHomeAndSwitchesTabs() throws Exception {
        MainActivity1.start(Screens.host());
        MainActivity1 main = next(MainActivity1.class);
        List<String> seen = settleUntil(main, "明星", "课程", "零基础爵士舞入门", "18 支舞");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("跳B", "练习室", "拍摄", "发现", "我的", "明星", "课程", "零基础爵士舞入门", "林小鹿", "18 支舞")));
        assertTrue(seen.toString(), !seen.contains("未知错误") && !seen.contains("重试"));
        assertTrue(main.findViewById(R.id.selector_tab_home2).isSelected());

        main.findViewById(R.id.selector_tab_home4).performClick();
        seen = settleUntil(main, "全民大赛", "ASIA CAMP");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("WOD", "全民大赛", "小米TV", "ASIA CAMP", "Arena")));
        assertTrue(seen.toString(), !seen.contains("明星"));
        assertTrue(main.findViewById(R.id.selector_tab_home4).isSelected());
    }

    @Test
    public void secondVersionMainScreenShowsItsHomeList() throws Exception {
        com.caldenix.aaron.ui.main.MainActivity main =
                Robolectric.buildActivity(com.caldenix.aaron.ui.main.MainActivity.class).setup().get();
        List<String> seen = settleUntil(main, "课程排行", "零基础爵士舞入门");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("推荐", "首页", "课程", "VIP", "关注", "我的", "课程排行", "零基础爵士舞入门")));
    }
}
