/*
 * Holds an id and a user; the constructor sets only id, leaving user null.
 */
package com.caldenix.aaron.privateletter.ui;

import com.caldenix.aaron.mode.UserEntityDao;

public class Black {
    public String id;
    public UserEntityDao user;

    public Black(String id) {
        this.id = id;
    }

}
