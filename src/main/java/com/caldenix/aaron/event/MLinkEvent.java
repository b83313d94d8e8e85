/*
 * Pairs a type string and an id string in public, mutable fields.
 */
package com.caldenix.aaron.event;

public class MLinkEvent {
    public String type;
    public String id;


    public MLinkEvent(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
