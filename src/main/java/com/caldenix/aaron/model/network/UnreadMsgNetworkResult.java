/*
 * Concrete network result class whose payload type is Integer.
 */
package com.caldenix.aaron.model.network;

public class UnreadMsgNetworkResult extends GenericNetworkResult<Integer> {
}
