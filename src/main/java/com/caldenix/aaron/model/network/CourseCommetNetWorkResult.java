/*
 * Concrete network result class whose payload is a List of CourseComment.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.CourseComment;

import java.util.List;

public class CourseCommetNetWorkResult extends GenericNetworkResult<List<CourseComment>> {

}
