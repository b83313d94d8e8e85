/*
 * Concrete network result class whose payload is a List of UserInfo.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.UserInfo;

import java.util.List;

public class UserListNetworkResult extends GenericNetworkResult<List<UserInfo>> {
}
