/*
 * Abstract base that joins the shared list adapter with the download-state callback and holds the
 * progress fields its subclasses update. The abstract methods are the whole set the fragments
 * call, so a new list kind only has to implement them.
 */
package com.caldenix.aaron.ui.download;

import android.view.View;

import com.caldenix.aaron.adapter.BaseAdapter;
import com.caldenix.aaron.download.RefreshDownloadFileState;

/**
 * Common face of the two download-list adapters (courses, works) that FileListActivity drives
 * through its fragments: life cycle, edit mode, select-all and delete.
 */
public abstract class FileAdapterBase<T> extends BaseAdapter<T> implements RefreshDownloadFileState {

    /**
     * Id of the file being downloaded, as last reported by DownloadEvent.
     */
    protected String currentDownloadID;
    /**
     * Progress redraw throttle: time of the last progress event and the time gathered since the
     * last redraw.
     */
    protected long timeCurrent;
    protected long refreshTime;
    /**
     * Bytes downloaded so far and in all of the file being downloaded, as last reported.
     */
    protected int courent;
    protected int max;

    /**
     * The fragment calls onResume and onPause from its own, and onDestroy from onDestroyView, so
     * the adapter follows the life of the view.
     */
    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();

    public abstract void deleteSelect(View view);

    public abstract void selectAll();

    public abstract void openEdit();

    public abstract void closeEdit();

    public abstract boolean isDownloadOver();
}
