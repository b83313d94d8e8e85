/*
 * Settings a network handler reads: timeout in milliseconds, timeout retry count and extra HTTP
 * headers.
 */
package com.caldenix.aaron.network;

import java.util.Map;

public abstract class AbsNetworkHandlerParams {
	
	//返回超时时间（毫秒）
	public abstract int getTimeoutMillis();
	
	//请求超时重试次数
	public abstract int getTimoutRetryCount();
	
	//返回一个map ，表示http请求头中加入相应的值
	public abstract Map<String,String> getHttpHeaders();
}
