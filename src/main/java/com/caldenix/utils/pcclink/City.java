/*
 * Holds a city name and its list of area names.
 */
package com.caldenix.utils.pcclink;

import java.util.List;


public class City {

    public String name;
    public List<String> area;

    /**
     * A City turned into text shows only its name.
     */
    @Override
    public String toString() {
        return name;
    }
}
