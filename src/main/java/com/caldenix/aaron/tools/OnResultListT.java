/*
 * Turns a successful response's data array into a list of clazz objects with Gson and passes it to
 * onSuccess1. Status 0 sends message to onFailure instead.
 */
package com.caldenix.aaron.tools;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.caldenix.aaron.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public abstract class OnResultListT<T> extends OnResult{
	private Class<? extends T> clazz;
    public OnResultListT(Class<? extends T> cs){
        clazz = cs;
    }

	public abstract void onSuccess1(ArrayList <T> t);
	@Override
	public void onSuccess2 (String arg0){

	}
	@Override
	public void onSuccess (String mydata){
		JSONObject jObj;
		try {
			LogUtils.i("OnResultListT", mydata);
			jObj = new JSONObject(mydata);
			int status = jObj.getInt("status");
			if (status == 0) {
				String message = jObj.getString("message");
				onFailure(message);
			}else{
				JsonParser parser = new JsonParser();
				// data must be a JSON array; an object or a missing key throws and ends in
				// onFailure with a fixed network-error text.
				JsonArray jarray = parser.parse(jObj.getJSONArray("data").toString()).getAsJsonArray();
				ArrayList<T> lst = new ArrayList<>();

				for (JsonElement obj : jarray) {
					T cse = new Gson().fromJson(obj, clazz);
					// Elements that Gson maps to null, such as JSON null, are skipped, so the list
					// can be shorter than the array.
					if(cse!=null)
						lst.add(cse);
				}
				onSuccess1(lst);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onFailure("网络错误");
		}
	}


}
