/*
 * Public fields for a floating ad's title, style value, target and source code, which defaults to
 * "1".
 */
package com.caldenix.aaron.mode;

public class FloatingAD {

    public String title;
    public String style_value;
    public String skip_value;//跳转地址
    public String source = "1";//广告素材来源 1 调调自己，2罗米，3AdHub
}
