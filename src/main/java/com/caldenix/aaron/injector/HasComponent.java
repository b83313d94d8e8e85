/*
 * Lets a holder hand its injection component of type C to callers.
 */
package com.caldenix.aaron.injector;

public interface HasComponent<C> {
	C getComponent();
}
