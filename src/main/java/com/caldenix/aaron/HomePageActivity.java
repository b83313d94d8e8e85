/*
 * Hosts a HomePageFragment for a user given in the "ExtraUserInfo" extra, with an optional
 * starting "tab" that defaults to 0. Attention results delivered to this activity are forwarded to
 * the fragment. The two start helpers build the UserInfo from a recommendation or from a course
 * detail's teacher fields.
 */
package com.caldenix.aaron;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.caldenix.aaron.fragment.HomePageFragment;
import com.caldenix.aaron.model.AttentionReslut;
import com.caldenix.aaron.model.CourseDetail;
import com.caldenix.aaron.model.RecommentInfo;
import com.caldenix.aaron.model.UserInfo;

public class HomePageActivity extends BaseActivity {

    /**
     * After a restore this points at the fragment already on screen, not at the new one created in
     * onCreate.
     */
    HomePageFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_fragment);

        homeFragment = new HomePageFragment();

        Bundle args = new Bundle();
        // Extras are copied unchanged into the fragment arguments; a missing tab becomes 0.
        args.putSerializable("ExtraUserInfo", getIntent().getSerializableExtra("ExtraUserInfo"));
        args.putInt("tab", getIntent().getIntExtra("tab", 0));
        homeFragment.setArguments(args);

        // Only the first creation adds the fragment; after a restore homeFragment is taken from
        // the fragment already attached to the screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.li_frame, homeFragment).commit();
        } else {
            homeFragment = (HomePageFragment) getSupportFragmentManager().findFragmentById(R.id.li_frame);
        }
        // Called after homeFragment is assigned, since onAttentionResult forwards to it.
        loadAttentionState();
    }

    @Override
    protected void onAttentionResult(AttentionReslut result) {
        homeFragment.onAttentionResult(result);
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of this activity forward instead
     * of stacking a new one.
     */
    public static void start(RecommentInfo recommentInfo, Context context) {
        UserInfo userInfo = new UserInfo(recommentInfo.getUid(), recommentInfo.getNicheng(), recommentInfo.getFace());
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("ExtraUserInfo", userInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    /**
     * Same launch as above, with the user taken from the course detail's teacher id, name and
     * face.
     */
    public static void start(CourseDetail courseDetail, Context context) {
        UserInfo userInfo = new UserInfo(courseDetail.getTeach().getUid(), courseDetail.getTeach().getNicheng(),
                courseDetail.getTeach().getFace());
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("ExtraUserInfo", userInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
