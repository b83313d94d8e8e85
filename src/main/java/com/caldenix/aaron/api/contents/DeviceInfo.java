package com.caldenix.aaron.api.contents;

/**
 * Device fields are all held as strings, including density and devType, which the comments
 * describe as numbers.
 */
public class DeviceInfo {
    public String androidID;//(string，可选)-安卓设备的android_id
    public String net;//(string,常用)-该值为 "WiFi"/"2G"/"3G"/"4G"

    public String userAgent;//(string-客户端从系统拿到的userAgent
    public String platform;//(string-客户端所属平台
    public String isp;//(string-客户端所属运营商
    public String model;//(string-手机型号
    public String brand;//(string-手机品牌
    public String resolution;//(string，可选)-手机分辨率
    public String os;//(string-操作系统及其版本
    public String density;//(number-屏幕的像素密度
    public String mac;//(string，可选)-Mac地址（来自于 Android系统）
    //标识消费设备，根据平台不同，值会有具体的区别 移动设备位IDFA/IMEI
    public String imei;//imei在事件追踪模块作为移动设备的标识，在参数中写的话需要赋值为IMEI；
    // 而具体创建消费计划时，该值需要根据情况进行调整。
    public String devType;//(int) 11 设备类型，11-UDID 12-OPENUDID 13-ANDROID_ID 14-IDFA 15-IMEI 16-APPID
    /**
     * No comment gives a format for language.
     */
    public String language;
}
