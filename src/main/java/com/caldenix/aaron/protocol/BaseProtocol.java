/*
 * Builds request URLs and form bodies for the app's HTTP interface. getBaseUrl starts from the API
 * host and appends the default version and platform query parameters. getUrlWithParms appends each
 * non-empty map entry as &key=value, first adding the logged-in user's apptoken and openid when
 * asked. nextPage raises the page number in such a URL, and getPostParams joins a map into a
 * key=value body.
 */
package com.caldenix.aaron.protocol;

import com.caldenix.aaron.TiaoBaApplication;
import com.caldenix.aaron.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class BaseProtocol {

	/**
	 * When isNaYao is set and a user is logged in, this changes the caller's map. Parameter order
	 * follows HashMap iteration, not insertion order.
	 */
	public  String getUrlWithParms(String baseUrl, HashMap<String, String> paramsMap, boolean isNaYao){
		String url =baseUrl;//初始值是baseurl
		if(isNaYao){
		    if(TiaoBaApplication.isLogin()){
		    	paramsMap.put("apptoken", TiaoBaApplication.getLoginUser().getApptoken());
		    	paramsMap.put("openid",TiaoBaApplication.getLoginUser().getOpenid());
		    }
		}
		Set<String> keys = paramsMap.keySet();
		Iterator<String> it = keys.iterator();
			while(it.hasNext()){
				String key = it.next();
				String value = paramsMap.get(key);
				if(value != null && !value.isEmpty()){
					// Values are appended as given; callers URL-encode them (StringUtils.toUtf8).
					url = url + ProtocolConstant.separator + key + "=" + value;
					
				}
			}	
		return url;
	}
	
	
	public String getBaseUrl(){
		HashMap<String, String> paramsMap = new HashMap<String, String>();
       //get方式添加默认参数
		paramsMap.put("version", "2.8.1");
		paramsMap.put("platform", ProtocolConstant.platform);
		// the setting "app.api.url" (the API stand-in on this machine) takes the place of the V1 host
		String api = System.getProperty("app.api.url");
		String url = getUrlWithParms(api == null ? ProtocolConstant.base_url : api + "?", paramsMap, false);
		return url;
	}
	
	public String getQiNiuBaseUrl(){
		return "http://up.qiniu.com";
	}

  /**
   * 切换到下一页
   */
	public String nextPage(String url){
		// Example: for ...&page=12&x=1, start points at the 1 and end stops before the &, so 12
		// becomes 13. A URL without &page=, for instance one with page right after the ?, comes
		// back unchanged.
		int index = url.indexOf("&page=");
		if(index != -1){
			int start = index+"&page=".length();
			int end = start + 1;
			// 页码可能有多位数字
			while(end < url.length() && Character.isDigit(url.charAt(end))){
				end++;
			}
			int curPageNum = Integer.parseInt(url.substring(start, end));
			StringBuffer buffer = new StringBuffer(url);
			buffer.replace(start, end, "" + (curPageNum+1));
			url = buffer.toString();
		}
		return url;
	}
	
	/**
	 * 上传保存的时候的数据
	 */
	public String getPostParams(HashMap<String, String> paramsMap){
		Set<String> keys = paramsMap.keySet();
		Iterator<String> it = keys.iterator();
		String param = "";
			while(it.hasNext()){
				String key = it.next();
				String value = paramsMap.get(key);
				if(value != null && !value.isEmpty()){
					// Only values go through StringUtils.toUtf8; keys are added as given, and an &
					// is added only while more keys remain.
					param = param + key + "=" + StringUtils.toUtf8(value);
					if(it.hasNext()){
						param = param + "&";
					}
				}
			}	
		return param;
	}
	
}
