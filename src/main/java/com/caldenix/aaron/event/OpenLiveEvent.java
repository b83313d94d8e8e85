/*
 * Carries a single public, mutable id string that is set at construction.
 */
package com.caldenix.aaron.event;

public class OpenLiveEvent {

    public String id;


    public OpenLiveEvent(String id) {
        this.id = id;
    }
}
