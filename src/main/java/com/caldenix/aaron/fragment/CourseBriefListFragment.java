/*
 * Lists CourseBrief items fetched through a ServiceCommand built from the fragment's arguments.
 * The command holds a byte code and a UserInfo. Cached data is looked up by the URL built from
 * that command. The current page is kept as a string under "ExtraPageNum" in the command's
 * parameters, so paging changes the command itself.
 */
package com.caldenix.aaron.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldenix.aaron.R;
import com.caldenix.aaron.adapter.CourseBriefListAdapter;
import com.caldenix.aaron.model.CourseBrief;
import com.caldenix.aaron.model.DataPool;
import com.caldenix.aaron.model.UserInfo;
import com.caldenix.aaron.service.ServiceCommand;
import com.caldenix.aaron.service.TiaoBaService;

import java.util.List;

public class CourseBriefListFragment extends NetworkListDataFragment<CourseBrief> {

    public static final String EXTRA_SERVICE_CMD_CODE = "ExtraCmdCode";

    @Override
    protected ServiceCommand onBuildServiceCommand() {
        // Bundle.getByte returns 0 when the key is absent, so a missing code still builds a
        // command.
        Byte code = getArguments().getByte(EXTRA_SERVICE_CMD_CODE);
        UserInfo userInfo = (UserInfo) getArguments().getSerializable("ExtraUserInfo");
        return new ServiceCommand(code, userInfo);
    }

    @Override
    protected View onRootViewInflate(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_course_brief, container, false);
    }

    @Override
    protected List<CourseBrief> onLoadCache() {
        // The cache key is whatever URL the current command yields, so it follows any parameter
        // changes made through setCurrentPage.
        return DataPool.getInstance().getUserCourseListFromCache(
                TiaoBaService.buildUrlFromServiceCommand(getServiceCommand()));
    }

    @Override
    protected BaseAdapter onCreateListAdapter(List<CourseBrief> listData) {
        return new CourseBriefListAdapter(getActivity(), listData);
    }

    @Override
    protected void setCurrentPage(int page) {
        ServiceCommand serviceCommand = getServiceCommand();
        // When there is no command yet, the page number is not stored anywhere.
        if (serviceCommand != null) {
            serviceCommand.mCmdParams.put("ExtraPageNum", String.valueOf(page));
        }
    }

    @Override
    protected int getCurrentPage() {
        ServiceCommand serviceCommand = getServiceCommand();
        if (serviceCommand != null) {
            String page = serviceCommand.mCmdParams.get("ExtraPageNum");
            // "3" parses to 3, while a missing value or one with a sign or letters, such as "-2",
            // falls through to -1.
            if (page != null && TextUtils.isDigitsOnly(page)) {
                return Integer.parseInt(page);
            }
        }

        return -1;
    }
}
