/*
 * Template for sending a POST, GET or file request to a configured URL. Each public send method
 * first checks that the URL is set, throwing IllegalArgumentException if not, and only then calls
 * the matching abstract transport method that a subclass implements.
 */
package com.caldenix.aaron.network;

import java.io.IOException;

public abstract class AbsNetworkHandler {
	
	private String url;
	
	private AbsNetworkHandlerParams params;
	
	protected abstract String doPostRequest(String postData) throws IOException;
	
	protected abstract String doGetRequest() throws IOException;

	protected abstract String doSendFileRequest(byte[] sendData, String postData)
			throws IOException;
	
	public final String getUrl() {
		return url;
	}
	
	public final void setUrl(String url) {
		this.url = url;
	}
	
	/**
	 * Creates DefaultNetworkHandlerParams on first access, and again after setParams(null), so
	 * this getter never returns null.
	 */
	public final AbsNetworkHandlerParams getParams() {
		if (params == null) {
			params = new DefaultNetworkHandlerParams();
		}
		return params;
	}
	
	public final void setParams(AbsNetworkHandlerParams params) {
		this.params = params;
	}
	
	public String sendPostRequest(String postData) throws IOException {
		checkEverythingRight();
		return doPostRequest(postData);
	}
	
	public String sendGetRequest() throws IOException{
		checkEverythingRight();
		return doGetRequest();
	}
	
	public String sendFileRequest(byte[] sendData, String postData) throws IOException{
		checkEverythingRight();
		return doSendFileRequest(sendData, postData);
	}
	
	/*检查 url已经被设置。
	 * 如果没被设置，会抛出一个IllegalArgumentException
	 */
	private void checkEverythingRight() {
		if (url == null) {
			throw new IllegalArgumentException("AbsNetworkHandler: url must not be null");
		}
	}
	
}
