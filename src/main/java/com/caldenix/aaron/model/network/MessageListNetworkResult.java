/*
 * Concrete network result class whose payload is a List of MessageInfo.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.MessageInfo;

import java.util.List;

public class MessageListNetworkResult extends GenericNetworkResult<List<MessageInfo>> {
}
