/*
 * Concrete network result class whose payload is a List of Course.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.Course;

import java.util.List;

public class CourseListNetworkResult extends GenericNetworkResult<List<Course>> {
}
