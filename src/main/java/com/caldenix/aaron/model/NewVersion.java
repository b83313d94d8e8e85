/*
 * Holds an update check result: a url and the updata flag. The flag reads false when the server
 * omits it, as a boolean field defaults to false.
 */
package com.caldenix.aaron.model;

import java.io.Serializable;

/**
 * NewVersion parsed from server JSON (Gson) by the older screens.
 */
public class NewVersion extends BaseModel implements Serializable {
    private String url;
    private boolean updata;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUpdata() {
        return updata;
    }

    public void setUpdata(boolean updata) {
        this.updata = updata;
    }

}
