/*
 * Collects the headers, form fields and file entries for one HTTP request in three concurrent
 * maps. The getters return the live maps, so callers' edits change this object. toString encodes
 * only the form fields.
 */
package com.caldenix.aaron.service;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpParam {

    private ConcurrentHashMap<String, String> headerParams = new ConcurrentHashMap();
    private ConcurrentHashMap<String, String> postParams = new ConcurrentHashMap();
    private ConcurrentHashMap<String, String> fileParams = new ConcurrentHashMap();

    public HttpParam() {
    }

    public ConcurrentHashMap<String, String> getHeaderParams() {
        return this.headerParams;
    }

    public ConcurrentHashMap<String, String> getPostParams() {
        return this.postParams;
    }

    public ConcurrentHashMap<String, String> getFileParams() {
        return this.fileParams;
    }

    public void addHeaderParams(String key, String value) {
        this.headerParams.put(key, value);
    }

    public void addPostParams(String key, String value) {
        this.postParams.put(key, value);
    }

    public void addFileParams(String key, String value) {
        this.fileParams.put(key, value);
    }

    public boolean hasFile() {
        // True as soon as any file entry has been added.
        return this.fileParams.size() != 0;
    }

    public String toString() {
        StringBuilder result = new StringBuilder();

        Map.Entry entry;
        // The update clause appends each value after the body has written the & separator, the key
        // and =, e.g. {a=1, b=2} gives a=1&b=2 in map iteration order.
        for(Iterator iterator = this.postParams.entrySet().iterator(); iterator.hasNext(); result.append((String)entry.getValue())) {
            entry = (Map.Entry)iterator.next();
            if(result.length() > 0) {
                result.append("&");
            }

            result.append((String)entry.getKey());
            result.append("=");
        }

        return result.toString();
    }
}
