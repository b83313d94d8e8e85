/*
 * Concrete network result class whose payload type is QiNiuToken.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.QiNiuToken;

public class QiNiuTokenNetworkResult extends GenericNetworkResult<QiNiuToken> {

}
