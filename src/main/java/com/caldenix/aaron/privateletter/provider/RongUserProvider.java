/*
 * Supplies Rong IM with user profiles. A lookup reads the Rong user cache and, on a miss, asks the
 * app server for the profile and pushes the reply into the cache once it arrives. One shared
 * instance serves the whole process, and MsgReciver uses its cache check to decide whether to
 * fetch a sender's profile itself.
 */
package com.caldenix.aaron.privateletter.provider;

import android.content.Context;

import com.caldenix.aaron.privateletter.model.BlackListInfo;
import com.caldenix.aaron.protocol.Protocol;
import com.caldenix.aaron.tools.HttpTools;
import com.caldenix.aaron.tools.OnResultListT;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;

public class RongUserProvider implements RongIM.UserInfoProvider {

	private static RongUserProvider provider;
	private Context context;
	private RongUserProvider(Context context){
		this.context = context;
	}
	
	/**
	 * Creates the single instance on the first call; the context passed on any later call is
	 * ignored.
	 */
	public synchronized static RongUserProvider getIstance(Context context){
		if(provider == null){
			provider = new RongUserProvider(context); 
		}
		return provider;
	}
	
	
	public boolean containsUserInfo(String uid){
		UserInfo user = RongContext.getInstance().getUserInfoCache().get(uid);  
		if(user != null){
		   return true;
		}else{
			return false;
		}
	}
	
	@Override
	public UserInfo getUserInfo(final String sederUserId) {
		// On a miss this returns null at once, and the server reply reaches Rong later through
		// refreshUserInfoCache. The first lookup for a new id therefore yields null.
		UserInfo userInfo = RongContext.getInstance().getUserInfoFromCache(sederUserId);
		if(userInfo == null ){
			//本地不存在，请求数据服务器
			String url = new Protocol().getUserInfoForRong(sederUserId);
			HttpTools.onGet(url, new OnResultListT<BlackListInfo>(BlackListInfo.class) { 

				@Override
				public void onSuccess1(ArrayList<BlackListInfo> result) {
					if(result != null){
						if(result.size() > 0){
							UserInfo mUserInfo = result.get(0).toRongUserInfo();
							RongIM.getInstance().refreshUserInfoCache(mUserInfo);
						}
					}
				}


				@Override
				public void onFailure1(String info) {
					
				}
			});
		}
		return userInfo;
	}

}
