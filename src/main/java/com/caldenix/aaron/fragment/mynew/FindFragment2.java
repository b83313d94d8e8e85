/*
 * Shows a discovery page of fixed entry tiles and a search button. The root view is inflated once,
 * kept in a field, and detached from any old parent on later onCreateView calls. Every tile and
 * the search button use this fragment as their click listener. onClick routes by view id: search
 * opens the search screen with the button view passed along; three tiles open a web page or the
 * contest activity and record a tracking event under "发现"; the last two build a local
 * Advertisement and open its jump address in the web page screen.
 */
package com.caldenix.aaron.fragment.mynew;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldenix.aaron.R;
import com.caldenix.aaron.SearchActivity;
import com.caldenix.aaron.activity.FindMegagameAcivity;
import com.caldenix.aaron.fragment.BaseFragment;
import com.caldenix.aaron.model.Advertisement;
import com.caldenix.aaron.tools.ToolsEventTrack;
import com.caldenix.aaron.ui.HtmlActivity;

/**
 * 发现Fragment
 */

public class FindFragment2 extends BaseFragment implements View.OnClickListener {

    /**
     * Held strongly, so the view lives as long as the fragment, unlike the weak caches in the
     * course fragments.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is detached from its previous container, since a view with a parent cannot
        // be added to a new one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.fragment_find2, container, false);
            // Click listeners are attached only when the view is first inflated.
            initView();
        }
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.iv1).setOnClickListener(this);
        rootView.findViewById(R.id.iv2).setOnClickListener(this);
        rootView.findViewById(R.id.iv3).setOnClickListener(this);
        rootView.findViewById(R.id.iv4).setOnClickListener(this);
        rootView.findViewById(R.id.iv5).setOnClickListener(this);
        rootView.findViewById(R.id.btn_taskFilter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_taskFilter://放大镜
                // getView() returns the cached root, so the button is found in the same hierarchy
                // that received the click.
                SearchActivity.start(getActivity(), getView().findViewById(R.id.btn_taskFilter));
                break;
            case R.id.iv1://WOD
                HtmlActivity.startActivity(getActivity(), "http://m.dance-site.example/activity/wod", "", false);
                ToolsEventTrack.onEvent(getActivity(), "发现", "WOD");
                break;

            case R.id.iv2://全民大赛
                // Opens the contest screen directly rather than a web page.
                startActivity(new Intent(getContext(), FindMegagameAcivity.class));
                ToolsEventTrack.onEvent(getActivity(), "发现", "全民大赛");
                break;

            case R.id.iv3://小米TV
                HtmlActivity.startActivity(getActivity(), "http://m.dance-site.example/activity/xmtv", "", false);
                ToolsEventTrack.onEvent(getActivity(), "发现", "小米TV");
                break;
            case R.id.iv4://ASIA CAMP
                // A local Advertisement is built; its jump URL opens in the web page screen.
                Advertisement advertisement4 = new Advertisement("asia", "ASIA CAMP", "", "", "", "bgcolor");
                advertisement4.setJump("http://m.dance-site.example/?c=activity&m=asia_camp");
                advertisement4.thumbResid=R.drawable.find_four;
                HtmlActivity.startActivity(context, advertisement4.getJump(), advertisement4.getTitle(), false);
                break;
            case R.id.iv5://Arena
                // Same pattern as the ASIA CAMP tile. Only the first three tiles record tracking
                // events; this one and ASIA CAMP do not.
                Advertisement advertisement = new Advertisement("arena", "Arena", "", "", "", "bgcolor");
                advertisement.setJump("http://m.dance-site.example/activity/arena/?");
                advertisement.thumbResid=R.drawable.btn_arena;
                HtmlActivity.startActivity(context, advertisement.getJump(), advertisement.getTitle(), false);
                break;
        }
    }
}
