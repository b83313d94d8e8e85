/*
 * Lists stars with a side BubbleScroller that jumps between prefix sections and highlights the
 * section at the top of the list. The three overlay views act as a hand-rolled state switcher.
 * loadData shows progress, then shows either the error view or the content once
 * api.searchSuperStar answers. Jumps made from the sidebar set isScroll, so the next onScrolled
 * callback does not recompute the highlight the user just picked. The reload button reruns
 * loadData through onClickStar.
 */
package com.caldenix.aaron.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.adapter.search.SuperStarAdapter;
import com.caldenix.aaron.mode.SearchSuperStarBean;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.RecyclerViewUtils;
import com.caldenix.utils.slidebar.BubbleScroller;
import com.caldenix.utils.slidebar.ScrollerListener;
import com.valletor.media.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class SuperStarActivity extends BaseActivity {
    RecyclerView superstarRecyclerview;
    BubbleScroller sidebar;
    Navbar tvNavbar;
    private SuperStarAdapter adapter;

    /**
     * The recycler and the sidebar listener share this one manager, so sidebar jumps move the list
     * that is displayed.
     */
    private LinearLayoutManager lm = new LinearLayoutManager(this);

    View rlProgress;
    View rlError;
    View llEmpty;
    /**
     * This starts as true, so the first onScrolled call is skipped. Each sidebar jump sets it to
     * true again.
     */
    private boolean isScroll = true;

    /**
     * The argument is ignored: all three overlays are always hidden. Like showError, this returns
     * early before the views are bound.
     */
    protected void showContent(boolean visible) {
        if (rlError == null) return;
        rlError.setVisibility(View.GONE);
        rlProgress.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }

    protected void showError(boolean visible) {
        if (rlError == null) return;
        rlError.setVisibility(visible ? View.VISIBLE : View.GONE);
        rlProgress.setVisibility(View.GONE);
        llEmpty.setVisibility(View.GONE);
    }

    /**
     * There is no null check here, so this must only run after initUiAndListener has bound the
     * overlays.
     */
    protected void showProgress(boolean visible) {
        rlError.setVisibility(View.GONE);
        rlProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        llEmpty.setVisibility(View.GONE);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SuperStarActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        rlProgress = findViewById(R.id.rlProgress);
        rlError = findViewById(com.caldenix.aaron.R.id.rlError);
        llEmpty = findViewById(com.caldenix.aaron.R.id.llEmpty);
        tvNavbar = (Navbar) findViewById(com.caldenix.aaron.R.id.tv_navbar);
        superstarRecyclerview = (RecyclerView) findViewById(com.caldenix.aaron.R.id.superstar_recyclerview);
        sidebar = (BubbleScroller) findViewById(com.caldenix.aaron.R.id.sidebar);
        // The reload button goes through onClickStar, which acts only for btnReload's id.
        findViewById(com.caldenix.aaron.R.id.btnReload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickStar(v);
            }
        });
        superstarRecyclerview.setLayoutManager(lm);
        RecyclerViewUtils.setUpOverScroll(superstarRecyclerview);
        tvNavbar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new SuperStarAdapter();
        superstarRecyclerview.setAdapter(adapter);
        superstarRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This consumes the callback caused by a programmatic jump, then clears the flag
                // so that later user scrolls update the highlight.
                if (isScroll) {
                    isScroll = false;
                    return;
                }
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This can be RecyclerView.NO_POSITION (-1) when no row is fully visible. It is
                // passed to sectionFromPosition unchanged.
                int firstVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
                sidebar.showSectionHighlight(adapter.sectionFromPosition(firstVisibleItemPosition));
            }
        });
        sidebar.setScrollerListener(mScrollerListener);
        // The adapter is set on the sidebar here, and again after data arrives, so the sidebar
        // sees the loaded sections.
        sidebar.setSectionScrollAdapter(adapter);

    }

    @Override
    public void loadData() {
        showProgress(true);
        // On success the beans are added to the adapter, the sidebar is rebound, section 0 is
        // highlighted, and the overlays are hidden. On failure the stack trace is printed and the
        // error view is shown.
        api.searchSuperStar()
                .subscribe(new Observer<List<SearchSuperStarBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showError(true);
                    }

                    @Override
                    public void onNext(List<SearchSuperStarBean> superStarBeans) {
                        List<String> section = new ArrayList<>();
                        for (int i = 0; i < superStarBeans.size(); i++) {
                            String prefix = superStarBeans.get(i).getPrefix();
                            if (!StringUtils.isNull(prefix)) {
                                if (prefix.length() > 1) {
                                    prefix = "" + prefix.charAt(0);
                                }
                                section.add(prefix);
                            }
                        }
                        adapter.addAllItemNotify(superStarBeans);
                        sidebar.setSectionScrollAdapter(adapter);
                        sidebar.showSectionHighlight(0);
                        showContent(true);
                    }
                });
    }

    /**
     * Both callbacks put the first row of the chosen section at the very top (offset 0) and mark
     * the move as programmatic.
     */
    private final ScrollerListener mScrollerListener = new ScrollerListener() {
        // When a section is clicked, scroll to it's matching position
        @Override
        public void onSectionClicked(int sectionIndex) {
            lm.scrollToPositionWithOffset(adapter.positionFromSection(sectionIndex), 0);
            isScroll = true;
        }


        @Override
        public void onScrollPositionChanged(float positionOffset, int sectionIndex) {
            lm.scrollToPositionWithOffset(adapter.positionFromSection(sectionIndex), 0);
            isScroll = true;
        }
    };

    /**
     * Only the reload button triggers loadData. Any other view id is ignored.
     */
    public void onClickStar(View view) {
        if (view.getId() == com.caldenix.aaron.R.id.btnReload) {
            loadData();
        }
    }

    @Override
    public int initContentView() {
        return com.caldenix.aaron.R.layout.activity_superstar;
    }
}
