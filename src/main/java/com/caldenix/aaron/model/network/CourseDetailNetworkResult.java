/*
 * Concrete network result class whose payload type is CourseDetail.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.CourseDetail;

public class CourseDetailNetworkResult extends GenericNetworkResult<CourseDetail> {
}
