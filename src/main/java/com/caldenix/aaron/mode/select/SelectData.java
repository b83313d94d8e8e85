/*
 * Serializable container of four SelectBean lists (sex, rank, dance and age), with a toString that
 * prints each list through its own toString.
 */
package com.caldenix.aaron.mode.select;

import java.io.Serializable;
import java.util.List;

public class SelectData implements Serializable {
    public List<SelectBean> sex;
    public List<SelectBean> rank;
    public List<SelectBean> dance;
    public List<SelectBean> age;

    @Override
    public String toString() {
        return "SelectData{" +
                "sex=" + sex +
                ", rank=" + rank +
                ", dance=" + dance +
                ", age=" + age +
                '}';
    }
}
