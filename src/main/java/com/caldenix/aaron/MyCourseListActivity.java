/*
 * Hosts a MyCourseListFragment; the "title" extra becomes the screen title when present and is
 * passed to the fragment as its argument, even when null.
 */
package com.caldenix.aaron;

import android.os.Bundle;

import com.caldenix.aaron.fragment.MyCourseListFragment;

public class MyCourseListActivity extends NavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }

        MyCourseListFragment courseFragment = new MyCourseListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        courseFragment.setArguments(args);

        // After a restore the fragment manager re-adds the earlier fragment, so this one is only
        // added on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.li_frame, courseFragment)
                    .commit();
        }
    }

}
