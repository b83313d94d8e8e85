/*
 * Applies one loaded value, for the given page number, to the adapter's data.
 */
package com.caldenix.aaron.adapter;

@Deprecated
public interface ModeListInterface<S> {
    boolean onNextCall(int page, S s);
}
