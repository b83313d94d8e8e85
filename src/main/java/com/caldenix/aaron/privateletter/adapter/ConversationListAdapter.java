package com.caldenix.aaron.privateletter.adapter;

import com.chad.library.adapter.base.BaseViewHolderKt;
import com.welranix.adapter.adapter.BaseHolder;
import com.caldenix.aaron.api.Observer;
import com.caldenix.aaron.config.QiniuImageSuffix;
import com.caldenix.aaron.manage.UserInfoManager;
import com.caldenix.aaron.mode.UserEntityDao;
import com.caldenix.aaron.privateletter.model.ModelTools;
import com.caldenix.aaron.privateletter.model.UConversation;
import com.caldenix.aaron.ui.base.BaseStateQuickAdapter;

import io.rong.imkit.R;

public class ConversationListAdapter extends BaseStateQuickAdapter<UConversation> {

    public ConversationListAdapter() {
        super(R.layout.rc_conversation_list_item);
    }

    /**
     * When the user info is not cached yet, it is fetched by targetId and stored on the
     * conversation, so later binds take the direct branch.
     */
    @Override
    protected void convert(BaseHolder helper, final UConversation data) {
        if(data==null ||data.conversation == null){
            return;
        }
        final String targetId = data.conversation.getTargetId();
        if(data.userEntityDao == null){
            Observer<UserEntityDao> observer = new Observer<UserEntityDao>() {
                @Override
                public void onNext(UserEntityDao userDao) {
                    // With no user info, only the name is set, falling back to the ID.
                    if(userDao==null){
                        helper.setText(R.id.tv_name, noNullNicheng(null,targetId));
                        return;
                    }
                    // Caches the result on the item so a rebind does not fetch it again.
                    data.userEntityDao = userDao;
                    /**
                     * 设置头像
                     */
                    BaseViewHolderKt.setImage(helper, R.id.face, QiniuImageSuffix.getFace(false,data.userEntityDao.getFace()));
                    /**
                     * 昵称
                     */
                    helper.setText(R.id.tv_name,
                            noNullNicheng(data.userEntityDao.getNicheng(),targetId));
                }
            };
            UserInfoManager.getUserInfo(targetId,observer);
        }else{
            /**
             * 设置头像
             */
            BaseViewHolderKt.setImage(helper, R.id.face, QiniuImageSuffix.getFace(false,data.userEntityDao.getFace()));
            /**
             * 昵称
             */
            helper.setText(R.id.tv_name, noNullNicheng(data.userEntityDao.getNicheng(),targetId));
        }

        // Time, last message and unread count are set at once, whether or not the user info is
        // still loading.
        helper.setText(R.id.tv_time,
                ModelTools.getTime(data));
        helper.setText(R.id.tv_content,
                ModelTools.getLastMsg(data));
        helper.setText(R.id.unread, data.conversation.getUnreadMessageCount()+"");
    }

    /**
     * 昵称为空时使用ID
     * @param nicheng
     * @param targetId
     * @return
     */
    private String noNullNicheng(String nicheng,String targetId){
        // A null or whitespace-only nickname is shown as "ID:" plus the target id.
        if(nicheng== null || nicheng.trim().length()==0){
            return "ID:"+targetId;
        }
        return nicheng;
    }
}
