/*
 * Holds a list of ADBean banners and a list of Cycle groups.
 */
package com.caldenix.aaron.mode.mdt;

import com.caldenix.aaron.mode.home.ADBean;

import java.util.List;

public class MDTBase {
    public List<ADBean> banner;
    public List<Cycle> cycle;

}
