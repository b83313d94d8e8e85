/*
 * Mutable holder pairing a userface value with its userface_key, through plain getters and setters
 * without validation.
 */
package com.caldenix.aaron.model;

public class FaceToken {
    private String userface;
    private String userface_key;

    public String getUserface_key() {
        return userface_key;
    }

    public void setUserface_key(String userface_key) {
        this.userface_key = userface_key;
    }

    public String getUserface() {
        return userface;
    }

    public void setUserface(String userface) {
        this.userface = userface;
    }
}
