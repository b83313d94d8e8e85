/*
 * Maps a successful response's data field to one object of clazz and passes it to onSuccess1.
 * Status 0 goes through onFailure to onFailure1.
 */
package com.caldenix.aaron.tools;

import com.google.gson.Gson;
import com.caldenix.aaron.utils.LogUtils;

import org.json.JSONObject;

public abstract class OnResultT<T> extends OnResult {

	public abstract void onSuccess1(T data);

	private Class<? extends T> clazz;

	public OnResultT(Class<? extends T> clazz) {
		this.clazz = clazz;
	}

	@Override
	public void onSuccess2(String resultString) {
	}

	@Override
	public void onFailure1(String msgT) {
	}

	@Override
	public void onSuccess(String mydata) {
		try {
			LogUtils.i("OnResultT", mydata);
			JSONObject jObj = new JSONObject(mydata);
			int status = jObj.getInt("status");
			String message = jObj.getString("message");
			if (status == 0) {
				onFailure(message);
			} else {
				Object data = null;
				// For String the data value is read as text; any other class requires data to be a
				// JSON object.
				if( String.class.equals(clazz) ){
					data = jObj.getString("data");
				}else{
					data = new Gson().fromJson(jObj.getJSONObject("data").toString(), clazz);
				}
				if (data != null) {
					onSuccess1((T)data);
				} else {
					onFailure1("没有信息");
				}
			}
		} catch (Exception e) {
			// Exceptions call onFailure1 directly, skipping the message mapping in
			// OnResult.onFailure. onFailure1 is empty here, so subclasses must override it to see
			// failures.
			e.printStackTrace();
			onFailure1("请求错误");
		}
	}
}
