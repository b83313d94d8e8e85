/*
 * Hosts one downloaded-file list in a RecyclerView and forwards every command from the activity to
 * its adapter. The adapter is made through createAdapter, the one point a subclass overrides, and
 * exists only between initUI and onDestroyView. Each forwarding method checks for null, so a call
 * before the view exists or after it is gone does nothing.
 */
package com.caldenix.aaron.ui.download;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.ui.base.BaseFragment;

/**
 * One tab of FileListActivity: the downloaded courses, listed by FileAdapterBaseCourse
 * (CircleFileFragment lists the works with another adapter).
 * Edit mode, select-all and delete are passed on to the adapter.
 */
public class CourseFileFragment extends BaseFragment {

    private FileAdapterBase<?> adapter;

    @Override
    public int initContentView() {
        return R.layout.pull_list;
    }

    @Override
    public void initUI(View view) {
        // The host must be a FileListActivity; any other host makes this cast throw
        // ClassCastException.
        adapter = createAdapter((FileListActivity) getActivity());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        showContent(true);
    }

    /**
     * Default list kind; a subclass returns another FileAdapterBase to change what is listed while
     * keeping all the forwarding below.
     */
    protected FileAdapterBase<?> createAdapter(FileListActivity activity) {
        return new FileAdapterBaseCourse(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        // The adapter is told first and then dropped, so later calls from the activity fall into
        // the null checks instead of reaching an adapter that has been shut down.
        if (adapter != null) {
            adapter.onDestroy();
            adapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Before the view exists there is nothing listed, which counts as finished.
     */
    public boolean isDownloadOver() {
        return adapter == null || adapter.isDownloadOver();
    }

    public void openEdit() {
        if (adapter != null) {
            adapter.openEdit();
        }
    }

    public void closeEdit() {
        if (adapter != null) {
            adapter.closeEdit();
        }
    }

    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll();
        }
    }

    public void deleteSelect(View view) {
        if (adapter != null) {
            adapter.deleteSelect(view);
        }
    }
}
