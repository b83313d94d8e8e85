/*
 * Shows the chat blacklist and lets the user remove entries. loadData calls loading(), which asks
 * RongIMClient for the blocked user ids, sends them comma-joined to the "user/get_assign_user"
 * endpoint and hands the returned users to BlackListAdapter. Removal runs from the adapter's
 * delete callback through a confirmation dialog to deleteOnBlackList. That method calls
 * removeFromBlacklist and drops the row on success. Four small helpers switch the progress, empty
 * and list views between states, and the callbacks pick one per outcome.
 */
package com.caldenix.aaron.privateletter.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.adapter.layoutmanager.MLinearLayoutManager;
import com.caldenix.aaron.api.ApiTools;
import com.caldenix.aaron.mode.UserEntity;
import com.caldenix.aaron.privateletter.adapter.BlackListAdapter;
import com.caldenix.aaron.ui.base.BaseActivity;
import com.caldenix.aaron.widget.Navbar;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.rong.imkit.R;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.List;

import rx.Observer;

public class BlackListActivity extends BaseActivity {

    /**
     * View references bound in initUiAndListener. The show* helpers null-check each reference
     * before changing its visibility.
     */
    RecyclerView recyclerView;
    TextView tvEmpty;

    /**
     * Created in init(). It holds the loaded users and maps a row position to the blocked user id.
     */
    private BlackListAdapter blackListAdapter;
    RelativeLayout llEmpty;
    RelativeLayout rlProgress;
    Navbar navBar;


    /**
     * Starts this screen from the given context with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        // R here is io.rong.imkit.R, so this layout and the view ids below resolve from that
        // package's resources.
        return R.layout.chat_activity_black_list;
    }

    @Override
    public void initUiAndListener(Bundle saveInstanceState) {
        // The views must be found before init() runs, because init attaches listeners, the layout
        // manager and the adapter to navBar and recyclerView.
        navBar = (Navbar) findViewById(R.id.nav_bar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);
        llEmpty = (RelativeLayout) findViewById(R.id.llEmpty);
        rlProgress = (RelativeLayout) findViewById(R.id.rlProgress);
        init();
    }

    @Override
    public void loadData() {
        loading();
    }


    /**
     * Wires the back button to finish(), a confirmation dialog in front of each delete, and the
     * list's layout, divider and adapter.
     */
    private void init() {
        //设置导航栏
        navBar.setLeftBtnClick(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       finish();
                                   }
                               }
        );
        blackListAdapter = new BlackListAdapter();
        blackListAdapter.setDeletListener(new BlackListAdapter.OnDeleteListener() {
            @Override
            public void OnDelete(final int position) {
                new AlertDialog
                        .Builder(context)
                        .setTitle(getResources().getString(R.string.str_dialog_hint))
                        .setMessage(getResources().getString(R.string.str_dialog_hint_remove_balcklist))
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteOnBlackList(position);
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
        recyclerView.setLayoutManager(new MLinearLayoutManager(context));
        // A transparent divider of size 1 adds a one-unit gap between rows without drawing a
        // visible line.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.TRANSPARENT)
                .size(1).build());
        recyclerView.setAdapter(blackListAdapter);
    }

    /**
     * Shows the progress view, then fetches the blacklist. A null or empty id array goes straight
     * to the empty state without a server request.
     */
    private void loading() {
        showProgress();
        RongIMClient.getInstance().getBlacklist(new RongIMClient.GetBlacklistCallback() {
            @Override
            public void onSuccess(String[] strings) {
                if (strings != null && strings.length > 0){
                    getBlackUserinfos(strings);
                }else {
                    showEmpty();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // showError hides the list and the progress view.
                showError();
            }
        });

    }

    /**
     * Appends a comma after every id, so ["u1","u2"] becomes "u1,u2,", trailing comma included.
     * The result goes out as the uid entry of the map from helper.getMap().
     */
    private void getBlackUserinfos(String[] strings) {
        StringBuilder idsString = new StringBuilder();
        for (int i = 0;i< strings.length;i++){
            idsString.append(strings[i]+",");
        }
        HashMap<String, String> map = helper.getMap();
        map.put("uid",idsString.toString());
        // The users arrive as one List<UserEntity> in onNext. onCompleted does nothing, and
        // onError switches to the error state.
        api.getInterface(ApiTools.<UserEntity>getList(UserEntity.class),"user/get_assign_user",map).subscribe(new Observer<List<UserEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onNext(List<UserEntity> userEntities) {
                // A null adapter, a null list or an empty list all lead to the empty state. Only a
                // non-empty list replaces the adapter data and hides the overlays.
                if (blackListAdapter != null && userEntities != null&& userEntities.size() > 0){
                    blackListAdapter.setDataItem(userEntities);
                    showRecyclerView();
                }else {
                    showEmpty();
                }
            }
        });
    }


    /**
     * 从黑名单中移除好友
     */
    private void deleteOnBlackList(final int position) {
        showProgress();
        // Takes the current id from RongIMClient when getInstance() returns an instance, and from
        // userStorage otherwise. A null id shows the str_login_info_expression toast and returns
        // before any removal.
        String userId = RongIMClient.getInstance() != null ?
                RongIMClient.getInstance().getCurrentUserId() : userStorage.getUid();
        if (userId == null) {
            toast(recyclerView, R.string.str_login_info_expression);
            return;
        }
        // On success the row at position is removed. The screen shows the empty state once the
        // count reaches zero, for example after the only entry is removed. On failure only a toast
        // appears.
        RongIMClient.getInstance().removeFromBlacklist(blackListAdapter.getBlackUserId(position), new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                blackListAdapter.remove(position);
                if (blackListAdapter.getItemCount() == 0) {
                    showEmpty();
                } else {
                    showRecyclerView();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                toast(recyclerView, R.string.str_remove_from_balcklist_error);
            }
        });
    }


    /**
     * Hides only the progress and empty overlays and leaves recyclerView's own visibility
     * unchanged.
     */
    private void showRecyclerView() {
        if (rlProgress != null)
            rlProgress.setVisibility(View.GONE);
        if (llEmpty != null)
            llEmpty.setVisibility(View.GONE);
    }

    /**
     * Shows the progress overlay and hides the empty view; the list's visibility is left as it
     * was.
     */
    private void showProgress() {
        if (rlProgress != null)
            rlProgress.setVisibility(View.VISIBLE);
        if (llEmpty != null)
            llEmpty.setVisibility(View.GONE);
    }

    /**
     * Leaves llEmpty untouched, and INVISIBLE keeps the list's layout space.
     */
    private void showError() {
        if (rlProgress != null)
            rlProgress.setVisibility(View.GONE);
        if (recyclerView != null)
            recyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the progress view and shows the empty view over the list without hiding the list
     * itself.
     */
    private void showEmpty() {
        if (rlProgress != null)
            rlProgress.setVisibility(View.GONE);
        if (llEmpty != null)
            llEmpty.setVisibility(View.VISIBLE);
    }


}
