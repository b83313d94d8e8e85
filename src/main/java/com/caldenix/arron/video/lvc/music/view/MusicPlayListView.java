/*
 * A vertical RecyclerView that creates and owns its MusicPlayListAdapter. addData passes songs to
 * the adapter, and onDestory passes teardown to it.
 */
package com.caldenix.arron.video.lvc.music.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.caldenix.aaron.adapter.mynew.MusicPlayListAdapter;
import com.caldenix.aaron.model.level.MusicDao;

import java.util.List;

/**
 * The background-music list under a video: one row per song, played and downloaded through
 * MusicPlayListAdapter. Call {@link #onDestory()} when the screen goes.
 */
public class MusicPlayListView extends RecyclerView {

    /**
     * Created in the constructor and never swapped, so addData and onDestory always reach the same
     * adapter.
     */
    private final MusicPlayListAdapter adapter;

    public MusicPlayListView(Context context) {
        // Delegates with null attributes, so views built in code and inflated views are set up the
        // same way.
        this(context, null);
    }

    public MusicPlayListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new MusicPlayListAdapter(context);
        setAdapter(adapter);
    }

    public void addData(List<MusicDao> music) {
        adapter.addMusicList(music);
    }

    public void onDestory() {
        adapter.onDestory();
    }
}
