/*
 * Callback pair receiving either a raw response string or a failure message.
 */
package com.caldenix.aaron.tools;

public abstract class OnRequestCallBack {
	public abstract void onSuccess(String arg0);

	public abstract void onFailure(String arg0);
}
