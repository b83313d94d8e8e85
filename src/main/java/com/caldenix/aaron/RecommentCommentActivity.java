/*
 * Full-screen host for a RecommentCommentFragment that receives the "recommentInfo" extra as its
 * argument.
 */
package com.caldenix.aaron;

import android.os.Bundle;
import android.view.WindowManager;

import com.caldenix.aaron.fragment.RecommentCommentFragment;
import com.caldenix.aaron.model.RecommentInfo;

public class RecommentCommentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_single_fragment);
        RecommentInfo recommentInfo = (RecommentInfo) getIntent().getSerializableExtra("recommentInfo");
        // Without the extra the activity is finished.
        if (recommentInfo == null) {
            finish();
        }
        RecommentCommentFragment commentFragment = new RecommentCommentFragment();
        Bundle args = new Bundle();
        args.putSerializable("recommentInfo", recommentInfo);
        commentFragment.setArguments(args);

        // After a restore the fragment manager re-adds the earlier fragment, so this one is only
        // added on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.li_frame, commentFragment)
                    .commit();
        }

    }
}
