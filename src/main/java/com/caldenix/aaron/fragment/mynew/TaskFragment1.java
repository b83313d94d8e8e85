/*
 * Hosts two child fragments in R.id.contentFragment and switches between them with two top
 * buttons. The first tab is a StarFragment and the second an AttentionFragment. Each is created on
 * its first selection and then kept, and switching hides and shows them rather than replacing
 * them. mContent tracks the visible child, and switchContent needs it to know which one to hide. A
 * third button opens SearchActivity.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.caldenix.aaron.R;
import com.caldenix.aaron.SearchActivity;
import com.caldenix.aaron.fragment.AttentionFragment;
import com.caldenix.aaron.fragment.BaseFragment;

/**
 * 跳B
 */
public class TaskFragment1 extends BaseFragment {

    private View rootView;
    @ViewInject(R.id.btn_task_top1)
    TextView btn_task_top1;
    @ViewInject(R.id.btn_task_top2)
    TextView btn_task_top2;
    /**
     * Children are created lazily and kept for the life of this fragment, so each one's state
     * survives tab switches.
     */
    private Fragment task1;
    private Fragment task2;
    /**
     * The child currently shown, or null before the first switch.
     */
    private Fragment mContent;
    private String taskTag1 = "taskTag1";
    private String taskTag2 = "taskTag2";

    public TaskFragment1() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached; the first tab is selected only when the view is first inflated.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        } else {
            // its own layout: fragment_task1 is the V3 home tab's (ui/main/Task1Fragment)
            rootView = inflater.inflate(R.layout.fragment_task1_v1m, container, false);
            ViewUtils.inject(this, rootView);
            initFrist();
        }
        return rootView;
    }


    public void switchContent(Fragment to, String taskTag) {
        // Selecting the tab that is already shown does nothing.
        if (mContent != to) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // A child is added with its tag on first use; after that, only hide and show are used.
            if (!to.isAdded()) { // 先判断是否被add过
                if (mContent != null)
                    transaction.hide(mContent); // 隐藏当前的fragment
                // commitAllowingStateLoss lets the commit go through even after the state has been
                // saved, at the cost of the change possibly being lost on restore.
                transaction.add(R.id.contentFragment, to, taskTag).commitAllowingStateLoss(); // add下一个fragment
            } else {
                // mContent is non-null here: "to" could only have been added through this method,
                // which then set mContent, and mContent differs from "to".
                transaction.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    @OnClick({R.id.btn_task_top1, R.id.btn_taskFilter, R.id.btn_task_top2})
    public void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.btn_task_top1:
                initFrist();
                break;
            case R.id.btn_taskFilter:
                // The filter button's own view is passed to SearchActivity.start.
                SearchActivity.start(getActivity(), getView().findViewById(R.id.btn_taskFilter));
                break;
            case R.id.btn_task_top2:
                // The button selection is updated before the content switch.
                btn_task_top2.setSelected(true);
                btn_task_top1.setSelected(false);
                if (task2 == null) { //关注
                    task2 = new AttentionFragment();
                }
                switchContent(task2, taskTag2);
                break;
        }

    }

    /**
     * Used both at view creation and for clicks on the first button.
     */
    private void initFrist() {
        btn_task_top1.setSelected(true);
        btn_task_top2.setSelected(false);
        if (task1 == null) {  //推荐，广场
            task1 = new StarFragment();
        }
        switchContent(task1, taskTag1);
    }
}
