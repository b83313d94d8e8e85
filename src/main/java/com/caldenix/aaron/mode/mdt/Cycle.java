/*
 * Data holder grouping a list of CycleItem entries under one year string.
 */
package com.caldenix.aaron.mode.mdt;

import java.util.List;

public class Cycle {
    public String year;
    public List<CycleItem> list;
}
