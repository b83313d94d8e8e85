/*
 * Carries one discovery category from the server (a name, an enname and a thumb) with plain
 * getters and setters, and can be written whole with standard Java serialization.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * DiscoveryType parsed from server JSON (Gson) by the older screens.
 */
public class DiscoveryType extends BaseModel implements Serializable {
    private String name;
    private String enname;
    private String thumb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnname() {
        return enname;
    }

    public void setEnname(String enname) {
        this.enname = enname;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

}
