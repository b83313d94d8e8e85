/*
 * Carries one public int position, zero unless given to the constructor.
 */
package com.caldenix.aaron.ui.main;

public class ChangeMain {

    public int pos;

    public ChangeMain(int pos) {
        this.pos = pos;
    }

    public ChangeMain() {
    }
}
