/*
 * Carries one public id string, and the constructor replaces its empty default.
 */
package com.caldenix.aaron.event;

public class DynamicDeleteEvent {
    public String did = "";

    public DynamicDeleteEvent(String did) {
        this.did = did;
    }
}
