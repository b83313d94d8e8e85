/*
 * Swaps in the works adapter through the createAdapter hook; the inherited fragment then drives
 * its life cycle, edit mode and deletion.
 */
package com.caldenix.aaron.ui.download;

/**
 * One tab of FileListActivity: the downloaded works, listed by FileAdapterBaseCircle.
 * Edit mode, select-all and delete are passed on to the adapter, as in CourseFileFragment.
 */
public class CircleFileFragment extends CourseFileFragment {

    @Override
    protected FileAdapterBase<?> createAdapter(FileListActivity activity) {
        return new FileAdapterBaseCircle(activity);
    }
}
