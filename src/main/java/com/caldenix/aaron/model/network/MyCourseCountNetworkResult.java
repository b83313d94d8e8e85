/*
 * Concrete network result class whose payload type is MyCourseCount.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.MyCourseCount;

public class MyCourseCountNetworkResult extends GenericNetworkResult<MyCourseCount> {
}
