/*
 * Shows a description in a list. start puts the uid and the description text into the intent
 * extras, and initUiAndListener reads them back. It also wires the back button and hands the
 * description to a StarDesAdapter attached to the list. loadData then resets the adapter's data.
 */
package com.caldenix.aaron.ui.starsdetail;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopupext.R;
import com.caldenix.aaron.adapter.StarDesAdapter;
import com.caldenix.aaron.adapter.layoutmanager.MLinearLayoutManager;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.widget.Navbar;

public class StarDesActivity extends BaseActivity {

    private static final String DES = "des";
    private static final String UID = "uid";
    RecyclerView recyclerView;
    Navbar navBar;
    StarDesAdapter starDesAdapter;
    private String des;
    private String uid;
    private ProgressBar progressBar;
    private ProgressDialog progressDialog;

    /**
     * There is no null check, so context must be non-null, since startActivity is called on it
     * directly.
     */
    public static void start(Context context, String uid, String des) {
        Intent intent = new Intent(context, StarDesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DES, des);
        bundle.putString(UID, uid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return com.caldenix.aaron.R.layout.activity_star_des;
    }

    @Override
    public void initUiAndListener(Bundle savedInstanceState) {
        // These keys match the ones written by start.
        des = savedInstanceState.getString(DES);
        uid = savedInstanceState.getString(UID);
        navBar = findViewById(com.caldenix.aaron.R.id.nav_bar);
        recyclerView = findViewById(R.id.recyclerView);
        navBar.setLeftBtnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is created and given the description here, before loadData uses it.
        starDesAdapter = new StarDesAdapter();
        starDesAdapter.setSub(des);
        recyclerView.setLayoutManager(new MLinearLayoutManager(context));
        recyclerView.setAdapter(starDesAdapter);

    }


    @Override
    public void loadData() {
        // starDesAdapter is only assigned in initUiAndListener, so this must run after that method
        // or the call hits a null field.
        starDesAdapter.reSetData();
    }


}
