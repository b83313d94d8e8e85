/*
 * Shows one contest: a header built from a MegaGameItem passed as a Serializable "item" extra,
 * above a two-column staggered grid of entries from MegaGameAdapterRanking. The header layout is
 * inflated separately, and its @ViewInject fields are bound by injecting into that header view.
 * Only after that can initView fill the header and the adapter add it. Two tabs switch the adapter
 * between type 0 and type 1 for the same contest id. The join button and its look depend on the
 * contest's start and stop times compared with the current time, and sharing loads the thumbnail
 * through Glide before opening a share dialog.
 */
package com.caldenix.aaron.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.BaseFragmentActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.MegaGameAdapterRanking;
import com.caldenix.aaron.dialog.ShareDialogFragment;
import com.caldenix.aaron.model.MegaGameItem;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.ui.HtmlActivity;
import com.caldenix.aaron.view.ImageViewX;
import com.caldenix.arron.camera.ChoiceCamera;

public class MegaGameActivity extends BaseFragmentActivity {
    public static void startActivity(Context context, MegaGameItem item) {
        Intent intent = new Intent(context, MegaGameActivity.class);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    MegaGameAdapterRanking adapter;
    @ViewInject(R.id.mega_thumb)
    private ImageViewX mega_thumb;
    @ViewInject(R.id.mega_prize_img)
    private ImageViewX mega_prize_img;
    @ViewInject(R.id.mega_title)
    private TextView mega_title;
    @ViewInject(R.id.megagame_top_broad)
    private TextView megagame_top_broad;
    @ViewInject(R.id.mega_stoptime)
    private ImageButton mega_stoptime;//时间
    @ViewInject(R.id.megagame_new_production)
    private TextView megagame_new_production;
    @ViewInject(R.id.mega_summary)
    private TextView mega_summary;
    /**
     * Read from the intent in onCreate and used by every handler; its start and stop times are in
     * seconds, since the code multiplies them by 1000L to compare with milliseconds.
     */
    private MegaGameItem item;

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_megagame1);
        item = (MegaGameItem) getIntent().getSerializableExtra("item");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new MegaGameAdapterRanking(this, recyclerView);
        recyclerView.setAdapter(adapter);
        // Inflated with the list as parent but not attached, so its layout params fit the list
        // while the adapter places it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_megagame, recyclerView, false);
        // Binds the @ViewInject fields to views inside the header, since they live there and not
        // in the activity layout; without this, initView would find them unset.
        ViewUtils.inject(this, view);
        initView();
        adapter.addHeaderView(view);
        // Starts on type 0, matching initView marking the top tab as selected.
        adapter.setType(0, item.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.onDestroy();
    }

    private void initView() {
        HttpTools.setBitmap(context, item.getThumb(), mega_thumb);
        HttpTools.setBitmap(context, item.getPrize(), mega_prize_img);
        mega_title.setText(item.getTitle());
        // Selecting the top tab here makes it the one shown as active when the screen opens.
        megagame_top_broad.setSelected(true);

        // The time button is shown only when getIspin is 1. With start 100 and stop 200 seconds, a
        // current time of 150,000 ms means running and the button is selected; 250,000 ms
        // deselects it; 50,000 ms gives it the not-started image.
        if (item.getIspin() == 1) {
            if (item.getStarttime() * 1000L < System.currentTimeMillis()) {
                if (item.getStoptime() * 1000L > System.currentTimeMillis()) {
                    mega_stoptime.setSelected(true);
                } else {
                    mega_stoptime.setSelected(false);
                }
            } else {//未开始
                mega_stoptime.setImageResource(R.drawable.btn_megagame2);
            }
        } else {
            mega_stoptime.setVisibility(View.GONE);
        }
        mega_summary.setText(item.getSummary());
    }

    public void myClickBack(View view) {
        finish();
    }

    @OnClick(R.id.mega_game_html5)
    public void myClickHTML5(View view) {
        HtmlActivity.startActivity(this, "http://m.app.example/views/#/match/more/" + item.getId(), "", false);
    }

    @OnClick(R.id.mega_stoptime)
    public void myClickTime(View view) {
        // 只有在比赛进行中才能参赛
        if (item.getStarttime() * 1000L < System.currentTimeMillis() && item.getStoptime() * 1000L > System.currentTimeMillis()) {
            ChoiceCamera.startMyActivity(this, item.getId());
            ToolsEventTrack.onEvent(context, "发现_全民大赛_立即参赛按钮点击", item.getId());
        }
    }

    public void myShare(View view) {
        // The thumbnail is requested at 640 by 480 and scaled by 0.3 in each direction before
        // going to the share dialog; for example, a 640x480 bitmap becomes 192x144.
        Glide.with(this)
                .load(item.getThumb())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(640, 480) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if (resource != null) {
                            Matrix matrix = new Matrix();
                            matrix.postScale(0.3f, 0.3f); //长和宽放大缩小的比例
                            resource = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                        }
                        ShareDialogFragment mShareDialogFragment = ShareDialogFragment.newInstance(item.getId(), "http://m.app.example/views/#/match/" + item.getId(), item.getId(), item.getTitle(), item.getSummary(), resource, item.getThumb(), false, false, true, 2);
                        mShareDialogFragment.show(getSupportFragmentManager(), null);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On a load failure the dialog still opens with a null bitmap, because
                        // onResourceReady skips scaling when given null.
                        onResourceReady(null, null);
                    }
                });
    }

    @OnClick({R.id.megagame_top_broad, R.id.megagame_new_production})
    public void myClick(View view) {
        // Both tabs are cleared before the tapped one is selected, so only the tapped tab shows as
        // selected.
        megagame_top_broad.setSelected(false);
        megagame_new_production.setSelected(false);
        view.setSelected(true);
        switch (view.getId()) {
            case R.id.megagame_top_broad:
                adapter.setType(0, item.getId());
                break;
            case R.id.megagame_new_production:
                adapter.setType(1, item.getId());
                break;

        }
    }

    public void onEvent() {

        // Asks the adapter to refresh its list.
        adapter.refresh();//刷新
    }


}
