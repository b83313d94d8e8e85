/*
 * Holds one photo post's text, address, coordinates, image paths and cover choice in a shared
 * static instance; clear() resets text and location but keeps imageList, coverPath and
 * isChangeCover.
 */
package com.valletor.media.model;

import java.util.ArrayList;

public class PhotoBean {

    public final static PhotoBean instance = new PhotoBean();


    public String group ;//标题内容

    public String description = "";//描述

    public String address = "";//地址描述
    public double longitude;//所在地经纬度
    public double latitude;
    public ArrayList<String> imageList;
    public String coverPath;
    public boolean isChangeCover = true;


    public void clear() {
        description = "";
        group = null;
        address = "";
        longitude = 0;
        latitude = 0;
    }
}
