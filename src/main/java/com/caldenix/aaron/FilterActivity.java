/*
 * Search screen for courses. It starts on a FilterFragment of hot words, and when a query is
 * submitted by the Enter key or the search button it swaps the content area for a
 * CourseListFragment built from a search ServiceCommand. The content, progress and error layouts
 * are toggled so that one shows at a time. A tip line above them shows either a search-results
 * label or a styled message built from the current query. Its public show and set methods let
 * other code drive the screen.
 */
package com.caldenix.aaron;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.caldenix.aaron.fragment.CourseListFragment;
import com.caldenix.aaron.fragment.FilterFragment;
import com.caldenix.aaron.service.ServiceCommand;

public class FilterActivity extends BaseFragmentActivity implements View.OnClickListener {
    private EditText searchBar;
    private TextView tipText;
    /**
     * Holds the command built by the latest sendSearch call; each new search replaces it.
     */
    private ServiceCommand mSearchServiceCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_filter);
        setupViews();

        // The hot-word list is the first content shown; no search runs until the user submits one.
        showHotWords();
    }

    /**
     * 设置view
     */
    private void setupViews() {
        findViewById(R.id.btn_retry).setOnClickListener(this);

        searchBar = (EditText) findViewById(R.id.search_bar_text);
        searchBar.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter submits, so one press does not search twice on
                // the matching key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String key = searchBar.getText().toString();
                    // An empty field only shows a toast; nothing is sent.
                    if (key == null || key.isEmpty()) {
                        Toast.makeText(FilterActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        sendSearch(key);
                        hideKeyBoard();
                    }
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }

                return true;
            }
        });

        tipText = (TextView) findViewById(R.id.search_tips);
    }

    /**
     * 显示列表
     */
    public void showContent() {
        findViewById(R.id.layout_content).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_progress).setVisibility(View.GONE);
        findViewById(R.id.layout_errPage).setVisibility(View.GONE);
    }

    /**
     * 显示加载页面
     */
    public void showProgress() {
        findViewById(R.id.layout_content).setVisibility(View.GONE);
        findViewById(R.id.layout_progress).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_errPage).setVisibility(View.GONE);
    }

    /**
     * 显示错误信息
     */
    public void showErrPage() {
        findViewById(R.id.layout_content).setVisibility(View.GONE);
        findViewById(R.id.layout_progress).setVisibility(View.GONE);
        findViewById(R.id.layout_errPage).setVisibility(View.VISIBLE);
    }

    /**
     * 回调处理
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topBack:
                finish();
                break;
            case R.id.search_bar_search:
                String searchValue = searchBar.getText().toString();
                if (searchValue == null || searchValue.isEmpty()) {
                    Toast.makeText(FilterActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    sendSearch(searchValue);
                }
                break;
            case R.id.search_bar_cancel:
                // Clearing returns the screen to its starting state: an empty query, a hidden tip
                // and a fresh hot-word fragment, as in onCreate.
                searchBar.setText("");
                tipText.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, new FilterFragment()).commit();
                break;
            case R.id.btn_retry:
                // Retry only switches to the progress view; it does not resend a search itself.
                showProgress();
                break;
        }

    }

    /**
     * 发送搜索请求，请求数据包括搜索关键字和页数
     */
    public void sendSearch(String key) {
        tipText.setVisibility(View.GONE);

        // Every search builds a new command with the key as the tag parameter and the page fixed
        // at 1.
        mSearchServiceCommand = new ServiceCommand(ServiceCommand.CMD_SEARCH_COURSE);
        mSearchServiceCommand.mCmdParams.put("tag", key);
        mSearchServiceCommand.mCmdParams.put("page", "1");

        CourseListFragment fragment = new CourseListFragment();
        Bundle args = new Bundle();
        // The fragment receives the command under the key CMD, and replacing the content each time
        // drops the previous result list.
        args.putSerializable("CMD", mSearchServiceCommand);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();

        // Logs the query as the search_key analytics event through Baidu's StatService.
        StatService.onEvent(this, "search_key", key);
    }

    public void showHotWords() {
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, new FilterFragment()).commit();
    }

    public void showHotWordNoSearch() {
        tipText.setVisibility(View.VISIBLE);
        tipText.setTextSize(16);
        tipText.setTextColor(Color.BLACK);
        // The search_tips string is formatted with the current query. The red span runs from the
        // first occurrence of the query to the start of 的内容, so the text must contain both, with
        // the query first, for the indexes to form a valid range. With an empty query, indexOf
        // returns 0 and the span starts at the beginning.
        String text = getResources().getString(R.string.search_tips, searchBar.getText().toString());
        SpannableStringBuilder stringBuiler = new SpannableStringBuilder(text);
        stringBuiler.setSpan(new ForegroundColorSpan(Color.RED), text.indexOf(searchBar.getText().toString()), text.indexOf("的内容"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tipText.setText(stringBuiler);
        // Once the tip is set, the hot-word fragment replaces whatever the content area held.
        showHotWords();
    }

    public void showSearchResultTips() {
        tipText.setVisibility(View.VISIBLE);
        tipText.setText("搜索结果");
        tipText.setTextSize(14);
        tipText.setTextColor(getResources().getColor(R.color.selector_btn_filter_text));
    }

    public void setSearchText(String text) {
        searchBar.setText(text);
    }


    public void hideKeyBoard() {
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}
