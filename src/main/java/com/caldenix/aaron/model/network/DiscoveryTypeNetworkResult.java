/*
 * Concrete network result class whose payload is a List of DiscoveryType.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.DiscoveryType;

import java.util.List;

public class DiscoveryTypeNetworkResult extends GenericNetworkResult<List<DiscoveryType>> {
}
