/*
 * Reads the JSON envelope of a response. Status 0 sends message to onFailure, and any other status
 * passes the raw string to onSuccess2.
 */
package com.caldenix.aaron.tools;

import com.caldenix.aaron.utils.LogUtils;
import com.caldenix.aaron.utils.StringUtils;

import org.json.JSONObject;

public abstract class OnResult extends OnRequestCallBack{
	
	@Override
	public void onSuccess (String mydata){
		JSONObject jObj;
		try {
			LogUtils.i("OnResult", mydata);
			jObj = new JSONObject(mydata);
			int status = jObj.getInt("status");
			// message is required even when status is nonzero; if it is missing, the exception
			// message goes to onFailure.
			String message = jObj.getString("message");
			if (status == 0) {
				onFailure(message);
			}else{
				onSuccess2(mydata);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(e.getMessage());
		}

	}
	
	@Override
	public void onFailure(String arg0) {
		LogUtils.i("OnResult", "onFailure="+arg0);
		// An empty message becomes a generic error text, and one containing "Exception" becomes a
		// data-error text, before reaching onFailure1.
		if (StringUtils.isNull(arg0)) {
			arg0 = "未知错误";
		}
		if (!StringUtils.isNull(arg0)&&arg0.contains("Exception")) {
			arg0 = "数据异常";
		}
		onFailure1(arg0);
	}
	
	public abstract void onFailure1(String arg0);

    public abstract void onSuccess2(String arg0);
}
