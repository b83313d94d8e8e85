/*
 * Callback for an expression being picked, receiving its tag and a sendOutTime flag.
 */
package com.caldenix.aaron.expression;

public interface OnExpressClick {
    void onClick(String tag, boolean sendOutTime);
}
