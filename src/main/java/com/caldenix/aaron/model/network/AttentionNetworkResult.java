/*
 * Concrete network result class whose payload type is Attention.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.Attention;

public class AttentionNetworkResult extends GenericNetworkResult<Attention> {
}
