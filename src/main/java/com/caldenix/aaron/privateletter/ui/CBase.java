/*
 * Holds a public UserStorage reference, null until something assigns it.
 */
package com.caldenix.aaron.privateletter.ui;

import com.caldenix.aaron.cache.UserStorage;

public class CBase {

    public UserStorage userStorage;
}
