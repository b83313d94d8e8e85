/*
 * Checks SearchActivity against ApiServer. Before each test the stored search history is cleared.
 * The screen is opened through RouterApp and built from the Intent it started, and each step
 * settles until the expected strings show. The tests cover hot words before typing, suggestions
 * while typing, results after pressing search, the word kept in the history for a new screen, and
 * a later search with no results replacing earlier ones.
 */
package com.caldenix.aaron;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.caldenix.aaron.db.DBTolls;
import com.caldenix.aaron.mode.dao.SearchDao;
import com.caldenix.aaron.ui.search.SearchActivity;
import com.caldenix.aaron.ui3.RouterApp;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: suggestions while typing, the results of the stand-in, and the history kept for next time. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void server() throws Exception {
        ApiServer.start();
        SPStaticUtils.put(App.KEY_PRIVATE_AGREE, true);
        Robolectric.buildActivity(Activity.class).setup();
        DBTolls.getInstace().delecte(SearchDao.class); // no words searched before (the database outlives a test)
    }

    private static SearchActivity openSearch() {
        // Starts SearchActivity through RouterApp, then builds it from the Intent that call
        // started, as Android would.
        RouterApp.INSTANCE.search("", false);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, started).setup().get();
    }

    @Test
    public void searchShowsTheResultsAndKeepsTheWordInTheHistory() throws Exception {
        SearchActivity search = openSearch();
        // Before typing, the hot words show; the keyword is not among them yet, since the history
        // was cleared.
        List<String> hot = settleUntil(search, "街舞", "韩舞", "古典舞");
        assertTrue(hot.toString(), hot.containsAll(Arrays.asList("街舞", "韩舞", "古典舞")));
        assertFalse(hot.toString(), hot.contains("爵士"));

        ((EditText) search.findViewById(R.id.search_bar_text)).setText("爵士");
        // Typing alone brings the suggestions, with no search pressed; a suggestion that does not
        // match the typed word must not show.
        List<String> suggested = settleUntil(search, "爵士舞入门", "爵士舞组合");
        assertTrue(suggested.toString(), suggested.containsAll(Arrays.asList("爵士舞入门", "爵士舞组合")));
        assertFalse(suggested.toString(), suggested.contains("街舞律动"));

        search.findViewById(R.id.search_bar_search).performClick();
        // After searching, the course and topic results show, and the suggestion list is gone.
        List<String> seen = settleUntil(search, "课程", "零基础爵士舞入门", "#爵士舞打卡#");
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList("课程", "零基础爵士舞入门", "话题", "#爵士舞打卡#")));
        assertFalse(seen.toString(), seen.contains("爵士舞组合"));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("search/index?") && r.contains("key=爵士")));
        assertTrue(ApiServer.get().received().toString(), ApiServer.get().received().stream()
                .anyMatch(r -> r.startsWith("search/get_suggest?") && r.contains("key=爵士")));
        // Finishing makes the next open a new screen, which has to read the history from the
        // database.
        search.finish();

        SearchActivity again = openSearch();
        // The history was cleared in setup, so the keyword showing now can only come from this
        // test's search.
        List<String> history = settleUntil(again, "街舞", "爵士");
        assertTrue(history.toString(), history.contains("爵士"));
    }

    @Test
    public void aWordWithoutResultsAfterAnotherShowsTheEmptyState() throws Exception {
        SearchActivity search = openSearch();
        settleUntil(search, "街舞", "韩舞");
        ((EditText) search.findViewById(R.id.search_bar_text)).setText("爵士");
        search.findViewById(R.id.search_bar_search).performClick();
        assertTrue(settleUntil(search, "零基础爵士舞入门").contains("零基础爵士舞入门"));
        // a second search's answer is the whole list, not added to the first one's
        ((EditText) search.findViewById(R.id.search_bar_text)).setText("芭蕾");
        search.findViewById(R.id.search_bar_search).performClick();
        // The empty answer to the second word replaces the list, so the earlier course row must
        // not show alongside the empty state.
        List<String> seen = settleUntil(search, "暂无搜索结果");
        assertTrue(seen.toString(), seen.contains("暂无搜索结果"));
        assertFalse(seen.toString(), seen.contains("零基础爵士舞入门"));
    }
}
