/*
 * Shows dance types as rows of check boxes inside a FilterActivity and turns a tap on one into a
 * search. When the view is created it reads the list from the DataPool singleton. If that list is
 * empty, it registers a local broadcast receiver, shows the activity's progress view and sends a
 * download command to TiaoBaService, then builds the rows when a broadcast carrying that same
 * command arrives. The receiver is unregistered in onDestroy. One box stays checked at a time, and
 * its text becomes both the search text and the search that is sent.
 */
package com.caldenix.aaron.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.caldenix.aaron.FilterActivity;
import com.caldenix.aaron.R;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FilterFragment extends Fragment {

    public FilterActivity filterActivity;
    private View layout;


    private DanceTypeBroadcastReceiver mDanceTypeBroadcastReceiver;
    private ServiceCommand mDanceTypeServiceCommand;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment only works inside a FilterActivity; any other host throws
        // ClassCastException here.
        filterActivity = (FilterActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        layout = inflater.inflate(R.layout.fragment_filter,null);

        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        List<String> danceTypes = DataPool.getInstance().getDanceTypeList();
        // The receiver is registered before the command is sent, so an early reply is not missed.
        // UserFragment listens to the same generic action, so onReceive has to match the command
        // itself.
        if (danceTypes.isEmpty()) {
            mDanceTypeBroadcastReceiver = new DanceTypeBroadcastReceiver(this);
            LocalBroadcastManager.getInstance(filterActivity).registerReceiver(mDanceTypeBroadcastReceiver,
                    new IntentFilter("action.finished."));

            filterActivity.showProgress();

            requestDanceTypes();
        } else {
            setupDanceType(DataPool.getInstance().getDanceTypeList());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mDanceTypeBroadcastReceiver != null){
            LocalBroadcastManager.getInstance(filterActivity).unregisterReceiver(mDanceTypeBroadcastReceiver);
        }
    }


    private void requestDanceTypes() {
        // The command object is kept so the receiver can pick out its own reply with equals.
        mDanceTypeServiceCommand = new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_DANCE_TYPE, null);
        TiaoBaService.sendCommand(filterActivity, mDanceTypeServiceCommand);
    }


    /**
     * A static class that reaches the fragment only through a WeakReference, so a registered
     * receiver does not keep a destroyed fragment alive.
     */
    private static class DanceTypeBroadcastReceiver extends BroadcastReceiver {

        private WeakReference<FilterFragment> mFragmentRef;

        public DanceTypeBroadcastReceiver(FilterFragment activity) {
            mFragmentRef = new WeakReference<FilterFragment>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            FilterFragment activity = mFragmentRef.get();
            // The broadcast is dropped once the fragment has been collected or its activity is
            // finishing, so no UI is touched on a closing screen.
            if (activity == null || activity.filterActivity.isFinishing()) {
                return;
            }

            // Only the reply to this fragment's own pending command is handled. Setting the field
            // to null afterwards makes a repeat broadcast for that command fall through this
            // check.
            if (activity.mDanceTypeServiceCommand != null
                    && activity.mDanceTypeServiceCommand.equals(intent.getSerializableExtra("serviceCommand"))) {
                // The network extra defaults to false, so a reply without it shows the error page.
                // On success the list is read afresh from DataPool.
                boolean networkFlag = intent.getBooleanExtra("network", false);
                if (networkFlag) {
                    activity.setupDanceType(DataPool.getInstance().getDanceTypeList());
                    activity.filterActivity.showContent();
                } else {
                    activity.filterActivity.showErrPage();
                }
                activity.mDanceTypeServiceCommand = null;
            }
        }
    }

    /**
     * Holds each check box made by setupDanceType; the click listener walks it to keep a single
     * box checked.
     */
    private List<CheckBox> mDanceTypeCheckBoxList = new ArrayList<CheckBox>();

    private void setupDanceType(List<String> danceTypes) {
        // The loop works on its own list, so later changes to the list passed in cannot alter it
        // mid-loop.
        List<String> duplicateDanceTypeList = new ArrayList<String>();
        duplicateDanceTypeList.addAll(danceTypes);

        ViewGroup linearLayout = (ViewGroup) layout.findViewById(R.id.layout_danceType);
        // Earlier rows are cleared so that building again does not stack duplicate lines.
        linearLayout.removeAllViews();
        ViewGroup lineLayout = null;
        CheckBox checkBox = null;
        // Four check boxes per line; a line is added once it is full or the list ends.
        for (int i = 0, size = duplicateDanceTypeList.size(); i < size; ++i) {
            // Example with 6 types: i=0 inflates line A and fills column 0; i=1 to 3 fill columns
            // 1 to 3, and at i=3 line A is added. i=4 inflates line B and i=5 fills column 1, so
            // the loop ends with B pending and the check after the loop adds it. Only the filled
            // columns are made visible.
            switch (i % 4) {
                case 0:
                    lineLayout = (ViewGroup) filterActivity.getLayoutInflater().inflate(R.layout.dance_type_line, linearLayout, false);
                    checkBox = (CheckBox) lineLayout.findViewById(R.id.checkBox_col0);
                    break;
                case 1:
                    checkBox = (CheckBox) lineLayout.findViewById(R.id.checkBox_col1);
                    break;
                case 2:
                    checkBox = (CheckBox) lineLayout.findViewById(R.id.checkBox_col2);
                    break;
                case 3:
                    checkBox = (CheckBox) lineLayout.findViewById(R.id.checkBox_col3);
                    linearLayout.addView(lineLayout);
                    // Setting the line to null marks it as already added, so the check after the
                    // loop does not add it twice.
                    lineLayout = null;
                    break;
            }
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setText(duplicateDanceTypeList.get(i));
            checkBox.setOnClickListener(mDanceTypeCheckBoxOnClickListener);
            mDanceTypeCheckBoxList.add(checkBox);
        }
        if (lineLayout != null) {
            linearLayout.addView(lineLayout);
        }
    }

    /**
     * Works like a radio group: the tapped box is set checked even if the tap had just cleared it,
     * and every other box in mDanceTypeCheckBoxList is unchecked.
     */
    private View.OnClickListener mDanceTypeCheckBoxOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            CheckBox buttonView = (CheckBox) v;
            for (CheckBox checkBox : mDanceTypeCheckBoxList) {
                if (checkBox != buttonView) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
            // The box text is passed both to the activity's search field and as the query it
            // sends.
            filterActivity.setSearchText(((CheckBox) v).getText().toString());
            filterActivity.sendSearch(((CheckBox) v).getText().toString());
        }
    };
}
