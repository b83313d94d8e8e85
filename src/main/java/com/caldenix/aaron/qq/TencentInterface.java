/*
 * Exposes the QQ app id as a constant on a BaseModel subclass.
 */
package com.caldenix.aaron.qq;

import com.caldenix.aaron.model.BaseModel;

public class TencentInterface extends BaseModel {
	public static final String APP_ID = "YOUR_QQ_APP_ID";
}
