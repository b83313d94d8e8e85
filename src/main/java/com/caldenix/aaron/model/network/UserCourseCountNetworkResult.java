/*
 * Concrete network result class whose payload type is UserCourseCount.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.UserCourseCount;

public class UserCourseCountNetworkResult extends GenericNetworkResult<UserCourseCount> {
}
