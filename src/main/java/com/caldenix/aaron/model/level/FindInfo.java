/*
 * Serializable holder of a single public string id.
 */
package com.caldenix.aaron.model.level;

import java.io.Serializable;

public class FindInfo implements Serializable{
    /**
     id: 发现ID
     */

    public String id;
}
