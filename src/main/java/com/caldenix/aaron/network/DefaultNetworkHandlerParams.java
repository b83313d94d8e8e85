/*
 * Fallback settings: a 10-second timeout, three retries on timeout and no extra headers.
 */
package com.caldenix.aaron.network;

import java.util.HashMap;
import java.util.Map;

public class DefaultNetworkHandlerParams extends AbsNetworkHandlerParams {
	
	@Override
	public int getTimeoutMillis() {
		return 10000;
	}

	@Override
	public int getTimoutRetryCount() {
		return 3;
	}

	@Override
	public Map<String, String> getHttpHeaders() {
		// A fresh empty map on each call, so changes by one caller never carry over.
		Map<String,String> map = new HashMap<String,String>();
		return map;
	}
}
