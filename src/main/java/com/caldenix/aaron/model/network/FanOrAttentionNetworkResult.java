/*
 * Concrete network result class whose payload is a List of FanOrAttention.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.FanOrAttention;

import java.util.List;

public class FanOrAttentionNetworkResult extends GenericNetworkResult<List<FanOrAttention>> {
}
