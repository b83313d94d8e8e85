/*
 * Watches incoming Rong messages and fetches a sender's profile from the app server when the
 * sender is not in an app public-service conversation and is not yet in the Rong user cache. The
 * reply is stored in that cache. A map keyed by sender id marks requests in flight, so a burst of
 * messages from one sender starts one request. The entry is removed when that request fails or
 * returns at least one result. onReceived returns false in every case.
 */
package com.caldenix.aaron.privateletter.reciver;

import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.privateletter.model.BlackListInfo;
import com.caldenix.aaron.privateletter.provider.RongUserProvider;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;
import com.caldenix.aaron.utils.LogUtils;

import io.rong.imkit.RongContext;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MsgReciver implements RongIMClient.OnReceiveMessageListener {
	/**
	 * Maps a sender id to the URL of its pending profile request; only the keys are ever
	 * consulted.
	 */
	private Map<String, String> map = new HashMap<>();

	@Override
	public boolean onReceived(Message msg, int left) {
		final String senderUserId = msg.getSenderUserId();
		Conversation.ConversationType conversationType = msg.getConversationType();
		boolean isAppPublicService = conversationType.equals(Conversation.ConversationType.APP_PUBLIC_SERVICE);
		if(!isAppPublicService){
			RongUserProvider istance = RongUserProvider.getIstance(TiaoBaApplication.mAppContext);
			boolean containsUserInfo = istance.containsUserInfo(senderUserId);
			if(!containsUserInfo){
				String url = new Protocol().getUserInfoForRong(senderUserId);
				// Skips the request if one for this sender is already pending.
				if(!map.containsKey(senderUserId)){
					map.put(senderUserId, url);
					LogUtils.i("sederUserId:" + senderUserId);
					HttpTools.onPost(url, new OnResultListT<BlackListInfo>(BlackListInfo.class) {
						
						@Override
						public void onSuccess1(ArrayList<BlackListInfo> result) {
							if(result != null){
								if(result.size() > 0){
									UserInfo userInfo = result.get(0).toRongUserInfo();
									RongContext rongContext = RongContext.getInstance();
									
									// Keyed by the id in the reply rather than senderUserId.
									rongContext.getUserInfoCache().put(userInfo.getUserId(), userInfo);
									map.remove(senderUserId);
								}
							}
						}
						
						@Override
						public void onFailure1(String info) {
							map.remove(senderUserId);
						}
					});
				}
			}
		}
		return false;
	}

}
