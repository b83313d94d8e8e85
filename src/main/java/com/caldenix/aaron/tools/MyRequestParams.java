/*
 * Collects string key-value pairs in one HashMap, which HttpTools.onPost reads through getMap.
 */
package com.caldenix.aaron.tools;

import java.util.HashMap;
import java.util.Map;

public class MyRequestParams {

	private Map <String,String> map;
	{
		map= new HashMap<>();
	}
	public MyRequestParams() {
	}
	public Map<String, String> getMap() {
		return map;
	}
	/**
	 * Every add method writes into the same map. A header, query and body entry with the same key
	 * therefore overwrite each other, and the last one wins.
	 */
	public void addQueryStringParameter(String key,String value){
		put(key, value);
		
	}
	public void addHeader(String key,String value){
		put(key, value);
	}
	public void addBodyParameter(String key,String value){
		put(key, value);
	}
	
	public void addPostParams(String key, String value) {
		put(key, value);
	}
	public void put(String key,String value){
		map.put(key, value);
	}
}
