/*
 * Runs a search screen that slides in, shows a grid of hot-word tags with a header and a
 * search-history footer, and switches to a results fragment when a search runs. A search starts
 * from the Enter key, the search button, a hot-word tag or a history row. Each of these reaches
 * sendSearch, which stores the text in the static searchTxt before asking the fragment to search.
 * History is kept three ways at once: the list history, the database via MyDBTools, and one
 * inflated row per entry in footLayout. finish is overridden so the exit animation plays first,
 * and the activity really closes only when the top bar animation ends.
 */
package com.caldenix.aaron;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.caldenix.aaron.adapter.mynew.TabTitleAdapter;
import com.caldenix.aaron.db.xutil.MyDBTools;
import com.caldenix.aaron.db.xutil.SearchItem;
import com.caldenix.aaron.fragment.mynew.SearchResultFragment;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.utils.AndroidUtils;
import com.caldenix.aaron.utils.ArrayUtils;
import com.caldenix.aaron.utils.StringUtils;
import com.caldenix.aaron.view.GridSpacingSerchDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseFragmentActivity implements View.OnClickListener {
    @ViewInject(R.id.recyerview_tab_search)
    RecyclerView recyerview_tab;
    TabTitleAdapter tabTitleAdapter;
    @ViewInject(R.id.search_bar_text)
    private EditText searchBar;
    /**
     * Created in initView1 and placed in search_layout_content. sendSearch calls it, so initView1
     * must run before any search can start.
     */
    SearchResultFragment task2;
    @ViewInject(R.id.search_layout_content)
    View search_layout_content;
    @ViewInject(R.id.frame_content)
    private View content;
    @ViewInject(R.id.layout_topBar)
    private View top;
    /**
     * Static, so it outlives this activity and is shared by every instance. sendSearch sets it
     * just before it calls task2.sendSearch.
     */
    public static String searchTxt = "";


    /**
     * Opens with no window transition, because startAnimator supplies the entry motion itself.
     */
    public static void start(Activity context, View view) {
        context.startActivity(new Intent(context, SearchActivity.class));
        context.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // its own layout: activity_filter is the V3 filter screen's (ui3/filter/FilterActivity)
        setContentView(R.layout.activity_search_v1m);
        ViewUtils.inject(this);
        // Views must be injected before the animation and the setup steps touch them. showTag runs
        // last so the screen opens on the tags with the results hidden.
        startAnimator();//动画
        initView1();
        initView();
        showTag();
        ToolsEventTrack.onEvent(context, "搜索_搜索点击");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * The top bar slides down from 100 px above its place over 300 ms. The content rises from a
     * full display height below over 400 ms. Both slow down as they end.
     */
    private void startAnimator() {
        //设置插值器
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        ObjectAnimator animator = ObjectAnimator.ofFloat(top, "translationY", new float[]{-100, 0}).setDuration(300);
        animator.setInterpolator(decelerateInterpolator);
        animator.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(content, "translationY", new float[]{getWindowManager().getDefaultDisplay().getHeight(), 0}).setDuration(400);
        animator2.setInterpolator(decelerateInterpolator);
        animator2.start();
    }

    /**
     * Reverses startAnimator. The end listener is on the 300 ms top bar animator, so the activity
     * closes while the 400 ms content slide still has about 100 ms to run.
     */
    private void startOverAnimator() {
        //设置插值器
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        ObjectAnimator animator = ObjectAnimator.ofFloat(top, "translationY", new float[]{0, -100}).setDuration(300);
        animator.setInterpolator(decelerateInterpolator);
        animator.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(content, "translationY", new float[]{0, getWindowManager().getDefaultDisplay().getHeight()}).setDuration(400);
        animator2.setInterpolator(decelerateInterpolator);
        animator2.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls the base finish directly, because this class's finish would only start the
                // exit animation again.
                SearchActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void initView1() {
        task2 = new SearchResultFragment();
        // Commits even if state has already been saved, where a plain commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.search_layout_content, task2).commitAllowingStateLoss();
        searchBar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // For Enter, the key-down event is consumed and ignored so the search fires once,
                // on key-up. Returning true keeps the edit text from acting on Enter itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() != KeyEvent.ACTION_UP) {
                        return true;
                    }
                    String ss = searchBar.getText().toString();
                    if (!StringUtils.isNull(ss)) {
                        sendSearchSave(ss);
                    } else {
                        Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK && StringUtils.isNull(searchBar.getText().toString())) {
                    finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Every close, whether from back, the top back button or the key listener, goes through the
     * exit animation. The real finish happens in that animation's end listener.
     */
    @Override
    public void finish() {
        startOverAnimator();
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        Log.i("tag::Cut", "keycode:" + keyCode);
        return super.onKeyShortcut(keyCode, event);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
            case R.id.search_bar_search:
                String ss = searchBar.getText().toString();
                if (!StringUtils.isNull(ss)) {
                    sendSearchSave(ss);
                } else {
                    Toast.makeText(SearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            // Clears the text and shows the tags again. The results fragment is kept as it is.
            case R.id.search_bar_cancel:
                searchBar.setText("");
                showTag();
                break;
        }
    }


    public void showTag() {
        recyerview_tab.setVisibility(View.VISIBLE);
        search_layout_content.setVisibility(View.GONE);
    }

    public void showContent() {
        search_layout_content.setVisibility(View.VISIBLE);
        recyerview_tab.setVisibility(View.GONE);
    }

    /**
     * Shared end point of every search path. It writes the text into the bar so tag and history
     * searches show it. It then hides the keyboard, starts the fragment's search, swaps to the
     * results view and logs the event. It does not touch history.
     */
    public void sendSearch(String text) {
        searchBar.setText(text);
        searchTxt = text;
        hideKeyBoard();
        task2.sendSearch();
        showContent();
        ToolsEventTrack.onEvent(SearchActivity.this, "搜索_搜索内容", text);
    }
    /**
     * History is saved before the search runs, so a typed search appears as a new top row.
     */
    public void sendSearchSave(String text) {
        saveDBSearchText(text);
        sendSearch(text);
        ToolsEventTrack.onEvent(SearchActivity.this, "搜索_搜索内容", text);
    }

    /**
     * The focused view supplies the window token. With nothing focused there is no keyboard to
     * hide, so the call is skipped.
     */
    public void hideKeyBoard() {
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    private void initView() {
        tabTitleAdapter = new TabTitleAdapter();
        // Four columns. Position 0 and the last position the adapter reports span the full width,
        // and every other item takes one cell. For example, with 8 items, positions 0 and 7 are
        // full rows and positions 1 to 6 fill rows of 4 and 2.
        final GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? manager.getSpanCount() : position == tabTitleAdapter.getItemCount() - 1 ? manager.getSpanCount() : 1;
            }
        });
        recyerview_tab.setLayoutManager(manager);
        // The 12 dp gap is converted to pixels for the decoration.
        recyerview_tab.addItemDecoration(new GridSpacingSerchDecoration(4, AndroidUtils.dip2Px(this, 12), tabTitleAdapter));
        recyerview_tab.setAdapter(tabTitleAdapter);
        tabTitleAdapter.setOnClick(new TabTitleAdapter.MyTabTitleOnclick() {
            @Override
            public void myClick(int position) {
                saveDBSearchText(tabTitleAdapter.getItemString(position));
                sendSearch(tabTitleAdapter.getItemString(position));
            }
        });
        // Header and footer are attached first. postTitle fills in the hot words later, when its
        // request returns.
        initHearder();
        initFoot();
        postTitle();
    }

    private View viewFoot;
    private LinearLayout footLayout;
    private View foot_search_clear;

    /**
     * Shows the clear button. It adds the entry only if history does not already contain an equal
     * SearchItem, and in that case it also prepends a row and saves the item to the database. A
     * repeated search changes nothing but the button.
     */
    public void saveDBSearchText(String text) {
        foot_search_clear.setVisibility(View.VISIBLE);
        SearchItem item = new SearchItem(text);
        if (!history.contains(item)) {
            history.add(item);
            addSearch(text);
            MyDBTools.getInstace(this).save(item);
        }
    }

    /**
     * Called after the row view has been removed, so zero children means the last row is gone and
     * the clear button is hidden. The item is dropped from both the list and the database by its
     * text.
     */
    private void deletDBSearchText(String text) {
        if (footLayout.getChildCount() == 0) {
            foot_search_clear.setVisibility(View.GONE);
        }
        SearchItem item = new SearchItem(text);
        if (history.contains(item)) {
            history.remove(item);
            MyDBTools.getInstace(this).deleteSearch(text);
        }
    }

    /**
     * Removes every SearchItem row from the database. The caller has already cleared the row views
     * and the list.
     */
    private void deletDBSearchAll() {
        foot_search_clear.setVisibility(View.GONE);
        MyDBTools.getInstace(this).deleteAll(SearchItem.class);
    }


    /**
     * The row is inflated without being attached and then inserted at index 0, so the newest
     * search sits on top. Tapping a row searches again without saving. Its close button removes
     * the row, then the entry.
     */
    public void addSearch(final String text) {
        final View footItem = LayoutInflater.from(this).inflate(R.layout.view_search_history, footLayout, false);
        TextView itemTxt = (TextView) footItem.findViewById(R.id.view_search_item);
        itemTxt.setText(text);
        itemTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSearch(text);
            }
        });
        final View view = footItem.findViewById(R.id.view_search_item_close);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footLayout.removeView(footItem);
                deletDBSearchText(text);
            }
        });

        footLayout.addView(footItem, 0);
    }

    /**
     * Loads history and builds its rows before the footer is handed to the adapter.
     */
    private void initFoot() {
        viewFoot = LayoutInflater.from(this).inflate(R.layout.view_foot_search, recyerview_tab, false);
        footLayout = (LinearLayout) viewFoot.findViewById(R.id.view_foot_search_layout);
        foot_search_clear = viewFoot.findViewById(R.id.view_foot_search_clear);

        initHistory();

        tabTitleAdapter.addFootView(viewFoot);
        foot_search_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footLayout.removeAllViews();
                history.clear();
                deletDBSearchAll();
            }
        });
    }

    /**
     * Header cell with 16 dp left padding and 10 dp above and below.
     */
    private void initHearder() {
        TextView textView = new TextView(this);
        textView.setText("热门搜索");
        textView.setTextSize(15);
        textView.setPadding(AndroidUtils.dip2Px(this, 16), AndroidUtils.dip2Px(this, 10), 0, AndroidUtils.dip2Px(this, 10));
        textView.setTextColor(getResources().getColor(R.color.StarTitle));
        tabTitleAdapter.addHeaderView(textView);
    }

    /**
     * In-memory copy of the saved searches, set in initHistory. saveDBSearchText and
     * deletDBSearchText check it, so they need initFoot to have run.
     */
    List<SearchItem> history;

    /**
     * Duplicates returned from the database are removed before rows are built. Rows are appended
     * in list order, unlike addSearch, which prepends. Each listener captures its entry's text in
     * a final local.
     */
    private void initHistory() {
        history = MyDBTools.getInstace(this).getList(SearchItem.class);
        history = ArrayUtils.removeSame(history);
        final LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < history.size(); i++) {
            final int index=i;
            final String item = history.get(index).getItem();
            final View footItem = inflater.inflate(R.layout.view_search_history, footLayout, false);
            TextView itemTxt = (TextView) footItem.findViewById(R.id.view_search_item);
            itemTxt.setText(history.get(i).getItem());
            itemTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendSearch(item);
                }
            });
            final View view = footItem.findViewById(R.id.view_search_item_close);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    footLayout.removeView(footItem);
                    deletDBSearchText(item);
                }
            });
            footLayout.addView(footItem);
        }
        // The clear button shows only when at least one entry loaded.
        if (history.size() > 0) {
            foot_search_clear.setVisibility(View.VISIBLE);
        } else {
            foot_search_clear.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the hot words. On success they are appended and the adapter is notified. On failure
     * nothing happens, so the grid keeps only its header and footer.
     */
    private void postTitle() {
        HttpTools.onGet(true, 3, TiaoBaApplication.protocol.getHotWordsUrl(), new OnResultListT<String>(String.class) {
            @Override
            public void onSuccess1(ArrayList<String> result) {
                tabTitleAdapter.addAllItemNotify(result);
            }

            @Override
            public void onFailure1(String msg) {

            }
        });
    }
}
