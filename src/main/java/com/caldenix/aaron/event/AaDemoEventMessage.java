/*
 * Declares four empty, no-argument methods named after event thread modes.
 */
package com.caldenix.aaron.event;

public class AaDemoEventMessage {

    public void onEvent() {


    }

    public void onEventMainThread() {


    }

    public void onEventBackgroundThread() {

    }

    public void onEventAsync(){

    }
}
