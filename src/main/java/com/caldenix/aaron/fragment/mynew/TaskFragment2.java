/*
 * A two-tab child-fragment host using org.xutils injection. Its layout is fragment_task2 and its
 * container is task2contentFragment. The first tab is SupuerStarHomeFragment2 and the second is
 * CourseTabFragment. Children are created lazily, and switchContent hides and shows them, tracking
 * the visible one in mContent. A filter button opens SearchActivity.
 */
package com.caldenix.aaron.fragment.mynew;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldenix.aaron.R;
import com.caldenix.aaron.SearchActivity;
import com.caldenix.aaron.fragment.BaseFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 跳B
 */
@ContentView(R.layout.fragment_task2)
public class TaskFragment2 extends BaseFragment {


    @ViewInject(R.id.btn_task_top1)
    TextView btn_task_top1;
    /**
     * Bound to btn_task_top22, the id this class uses for its second button.
     */
    @ViewInject(R.id.btn_task_top22)
    TextView btn_task_top2;
    private Fragment task1;
    private Fragment task2;
    private Fragment mContent;
    private String taskTag1 = "taskTag1";
    private String taskTag2 = "taskTag2";
    /**
     * Records whether onCreateView already injected the fields, so onViewCreated injects only when
     * it did not.
     */
    private boolean injected = false;


    public TaskFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injected = true;
        // Inflates the @ContentView layout and binds the fields and click events in one call.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!injected) {
            x.view().inject(this, getView());
        }
        // Runs on every onViewCreated, so each new view starts on the first tab.
        initFrist();
    }


    public void switchContent(Fragment to, String taskTag) {
        // Nothing happens when the requested child is already shown.
        if (mContent != to) {
            // Uses the child fragment manager, like TaskFragment1.
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                if (mContent != null)
                    transaction.hide(mContent); // 隐藏当前的fragment
                transaction.add(R.id.task2contentFragment, to, taskTag).commitAllowingStateLoss(); // add下一个fragment
            } else {
                // mContent is non-null here, because "to" could only have been added by an earlier
                // call, which set mContent.
                transaction.hide(mContent).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    /**
     * The inject call binds this private method to clicks on the three ids.
     */
    @Event(type = View.OnClickListener.class, value = {R.id.btn_task_top1, R.id.btn_taskFilter, R.id.btn_task_top22})
    private void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_task_top1:
                initFrist();
                break;
            case R.id.btn_taskFilter:
                SearchActivity.start(getActivity(), getView().findViewById(R.id.btn_taskFilter));
                break;
            case R.id.btn_task_top22:
                btn_task_top2.setSelected(true);
                btn_task_top1.setSelected(false);
                // Created on the first click and reused after that.
                if (task2 == null) { //课程
                    task2 = new CourseTabFragment();
                }
                switchContent(task2, taskTag2);
                break;
        }
    }

    private void initFrist() {
        btn_task_top1.setSelected(true);
        btn_task_top2.setSelected(false);
        if (task1 == null) {  //超星列表
            task1 = new SupuerStarHomeFragment2();
        }
        switchContent(task1, taskTag1);
    }
}
