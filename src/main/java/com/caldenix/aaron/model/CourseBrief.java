/*
 * Serializable course summary with public fields; hits defaults to "0".
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

public class CourseBrief extends BaseModel implements Serializable {

    public String id;
    public String thumb;
    public String title;
    public String channel;
    public String dance;
    public String hits = "0";

}
