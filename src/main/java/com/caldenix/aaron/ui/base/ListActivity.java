/*
 * Deprecated list screen template that uses the shared activity_list layout. initUiAndListener
 * finds the root, list container, navigation bar and RecyclerView. It then sets the bar's title
 * from getNavTitle, makes the left button finish the screen and the title tap scroll the list to
 * the top. Last it calls initUi so subclasses can set up the list.
 */
package com.caldenix.aaron.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.widget.Navbar;
import com.caldenix.utils.R;

@Deprecated
public abstract class ListActivity extends BaseActivity {

    protected RelativeLayout root;
    protected FrameLayout list_root;
    protected Navbar navBar;
    protected RecyclerView recyclerView;

    @Override
    public int initContentView() {
        return R.layout.activity_list;
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        // These fields are null until here, so subclasses should use them from initUi onward.
        root = (RelativeLayout) findViewById(R.id.root);
        list_root = (FrameLayout) findViewById(R.id.list_root);
        navBar = (Navbar) findViewById(R.id.nav_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        navBar.setConterText(getNavTitle());
        navBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navBar.setConterTextClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // Called last, after all fields and nav actions are set.
        initUi();
    }

    protected abstract String getNavTitle();

    protected abstract void initUi();
}
