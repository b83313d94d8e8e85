/*
 * Keeps one selected group in a single-choice list. setNewData preselects the entry whose id
 * matches the group id held by ChoiceMediaActivity, and a tap on a name moves the selection. The
 * selected row is shown through the view's selected state, and getGroup returns the chosen id.
 */
package com.valletor.media.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldenix.aaron.adapter.BaseHolder;
import com.caldenix.aaron.mode.circle.CircleH;
import com.valletor.media.R;
import com.valletor.media.ui.ChoiceMediaActivity;

import java.util.List;

public class GroupAdapter extends BaseQuickAdapter<CircleH,BaseHolder> {
    /**
     * -1 means no row is selected; each bound position is compared against it.
     */
    private int selectIndex=-1;
    private String group;

    public GroupAdapter() {
        super(R.layout.yyl_item_group);
    }

    /**
     * Runs before the data reaches the base class, so convert already sees the preselected index.
     * An empty held id or no match leaves both fields as they were.
     */
    private void initGroup(List<CircleH> data) {
        String groupID= ChoiceMediaActivity.Companion.getGroupID();
        if (!TextUtils.isEmpty(groupID)){
            int size=data.size();
            for (int i=0;i<size;i++){
                if (data.get(i).getId().equals(groupID)){
                    selectIndex=i;
                    group=groupID;
                    return;
                }
            }
        }
    }

    @Override
    public void setNewData(List<CircleH> data) {
        initGroup(data);
        super.setNewData(data);
    }

    public String getGroup() {
        return group;
    }

    @Override
    protected void convert(BaseHolder helper, final CircleH item) {
        helper.setText(R.id.groupName,item.getName());
        final int adapterPosition = helper.getAdapterPosition();
        helper.getView(R.id.groupName).setSelected(adapterPosition == selectIndex);
        helper.getView(R.id.groupName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int old=selectIndex;
                GroupAdapter.this.selectIndex=adapterPosition;
                // The previous row is redrawn to clear its highlight; -1 skips it.
                if (old>=0){
                    GroupAdapter.this.notifyItemChanged(old);
                }
                GroupAdapter.this.notifyItemChanged(selectIndex);
                group=getData().get(selectIndex).getId();
            }
        });
    }
}
