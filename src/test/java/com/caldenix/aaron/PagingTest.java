/*
 * Drives a BaseListAdapter through its paging calls with no network involved. refreshUI and
 * onPullRefresh start again from page one, loadMoreUI asks for the next page, and loadPage or
 * loadPageError hand in the answer. The callback set in setUp records each page number the adapter
 * asks for. The tests then check those numbers against the list contents, the load-more status and
 * what the State view was last told to show, after good pages, an empty page and errors.
 */
package com.caldenix.aaron;

import android.app.Application;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.welranix.adapter.adapter.BaseHolder;
import com.welranix.adapter.adapter.BaseListAdapter;
import com.welranix.adapter.view.StatusListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;

/** Paging of the lists' adapter base (BaseListAdapter / BaseRefreshAdapter / BasePageInfo). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagingTest {

    /**
     * A minimal concrete adapter whose convert draws nothing, because only the data list and the
     * paging state are checked.
     */
    static class Adapter extends BaseListAdapter<String> {
        Adapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseHolder holder, String item) {
        }
    }

    /** The state view: remembers what it was last told to show. */
    static class State implements StatusListener {
        String shown = "";

        @Override public void showLoading(String msg) { shown = "loading"; }
        /**
         * Keeps the message, so a test can check which error text reached the view.
         */
        @Override public void showError(String msg) { shown = "error " + msg; }
        @Override public void showEmpty(String msg) { shown = "empty"; }
        @Override public void showContent() { shown = "content"; }
        @Override public void setCallBackStatus(OnCallBackStatus callBack) { }
    }

    private final Adapter adapter = new Adapter();
    private final State state = new State();
    /**
     * Page numbers in the order the adapter asked for them, one entry per request callback.
     */
    private final List<Integer> asked = new ArrayList<>();

    @Before
    public void setUp() {
        adapter.setStatusView(state);
        // Returning Unit.INSTANCE satisfies the Kotlin function type of the callback; the page is
        // only recorded, and the test itself feeds the answer through loadPage.
        adapter.setOnCallRequestPage(info -> {
            asked.add(info.getPage());
            return Unit.INSTANCE;
        });
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndAnEmptyPageEnds() {
        // The list is filled first, so the test can show that the answer to page one replaces it
        // rather than appending to it.
        adapter.setList(Arrays.asList("old"));
        adapter.refreshUI();
        adapter.loadPage(Arrays.asList("a", "b"));
        adapter.loadMoreUI();
        adapter.loadPage(Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        assertEquals("content", state.shown);
        adapter.loadMoreUI();
        // An empty page ends paging: three requests were made, so asked is 1, 2, 3 and the
        // load-more status goes to End.
        adapter.loadPage(Collections.emptyList());
        assertEquals(Arrays.asList(1, 2, 3), asked);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        // A pull refresh starts again at page one, so its answer replaces a, b and c, and the page
        // counter moves on to 2 for the next load more.
        adapter.onPullRefresh();
        adapter.loadPage(Arrays.asList("d"));
        assertEquals(Arrays.asList("d"), adapter.getData());
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        assertEquals(2, adapter.getPageInfo().getPage());
    }

    @Test
    public void anErrorKeepsTheListAndTheSamePageIsAskedAgain() {
        adapter.refreshUI();
        adapter.loadPage(Arrays.asList("a", "b"));
        adapter.loadMoreUI();
        // A failed page 2 leaves the rows and the page counter as they were, so the next
        // loadMoreUI asks for page 2 again.
        adapter.loadPageError("网络错误");
        assertEquals(LoadMoreStatus.Fail, adapter.getLoadMoreModule().getLoadMoreStatus());
        adapter.loadMoreUI();
        // A failed refresh after page 1 still keeps the two rows shown, which is why asked ends 2,
        // 1 and the data is still a, b.
        adapter.onPullRefresh();
        adapter.loadPageError("网络错误");
        assertEquals(Arrays.asList("a", "b"), adapter.getData());
        assertEquals(Arrays.asList(1, 2, 2, 1), asked);

        // After setList(null), a failed first page goes to the state view, and its text carries
        // the message.
        adapter.setList(null);
        adapter.refreshUI();
        adapter.loadPageError("网络错误");
        assertEquals("error 网络错误", state.shown);
    }
}
