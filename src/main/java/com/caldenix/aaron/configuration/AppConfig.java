package com.caldenix.aaron.configuration;

/**
 * 程序的配置信息
 */
public class AppConfig {
	/**
	 * 是否调试
	 */
	public static final boolean debug = false;
	/**
	 * APP版本
	 */
	public final static String version = "2.8.1";


	/**
	 * 当前使用的地址
	 */

	public static  final String currenturl = "http://api.dance-service.example/?";

	/**
	 * ping 的时间间隔（秒）
	 */
	public final static int secondPing = 5;
}
