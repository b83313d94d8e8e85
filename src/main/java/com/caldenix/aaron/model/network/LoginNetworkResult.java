/*
 * Concrete network result class whose payload type is LoginInfo.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.LoginInfo;

public class LoginNetworkResult extends GenericNetworkResult<LoginInfo> {
}
