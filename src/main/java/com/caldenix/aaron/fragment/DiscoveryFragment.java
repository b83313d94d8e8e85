/*
 * Lists discovered users by supplying NetworkListDataFragment's hooks: the discovery-list command,
 * the layout, in-memory and disk cache lookups keyed by the command's URL, and a DiscoveryAdapter.
 * Tapping a user opens UserInfoActivity.
 */
package com.caldenix.aaron.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.caldenix.aaron.R;
import com.caldenix.aaron.UserInfoActivity;
import com.caldenix.aaron.adapter.DiscoveryAdapter;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.DiskCacheFirstPageStrategy;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.util.List;

public class DiscoveryFragment extends NetworkListDataFragment<UserInfo> {

    @Override
    protected ServiceCommand onBuildServiceCommand() {
        // Sets the shared DataPool's user-list disk cache strategy each time the command is built.
        DataPool.getInstance().setUserListDiskCacheStrategy(new DiskCacheFirstPageStrategy());
        // The first page index is passed to the discovery list command, matching the other list
        // screens, which start at page 1.
        return new ServiceCommand(ServiceCommand.CMD_DOWNLOAD_DISCOVERY_LIST, Integer.valueOf(FIRST_PAGE_INDEX));
    }

    @Override
    protected View onRootViewInflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    protected List<UserInfo> onLoadCache() {
        // Both cache lookups build their key from getServiceCommand(), so they follow whatever
        // state the current command holds.
        return DataPool.getInstance().getUserListFromCache(
                TiaoBaService.buildUrlFromServiceCommand(getServiceCommand()));
    }

    @Override
    protected List<UserInfo> onLoadDiskCache() {
        return DataPool.getInstance().getUserListFromDiskCache(
                TiaoBaService.buildUrlFromServiceCommand(getServiceCommand()));
    }

    @Override
    protected BaseAdapter onCreateListAdapter(List<UserInfo> listData) {
        return new DiscoveryAdapter(getActivity(), listData);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null item opens nothing; otherwise the user goes to UserInfoActivity as the
        // "ExtraUserInfo" extra.
        UserInfo userInfo = (UserInfo) parent.getItemAtPosition(position);
        if (userInfo != null) {
            Intent intent = new Intent(getActivity(), UserInfoActivity.class);
            intent.putExtra("ExtraUserInfo", userInfo);
            startActivity(intent);
        }
    }
}
