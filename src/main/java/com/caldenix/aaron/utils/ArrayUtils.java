/*
 * Returns a new list that keeps the first occurrence of each element, in original order, comparing
 * with equals through contains; the input list is left unchanged.
 */
package com.caldenix.aaron.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ArrayUtils {

    /**
     * 删除重复元素
     *
     * @param list
     * @param <T>
     * @return
     */
    public static <T> List<T> removeSame(List<T> list) {
        Iterator<T> it = list.iterator();
        ArrayList<T> temp = new ArrayList<T>();
        while (it.hasNext()) {
            T t = it.next();
            // A linear contains per element makes this quadratic in list size.
            if (!temp.contains(t)) {
                temp.add(t);
            }
        }
        return temp;
    }

}
