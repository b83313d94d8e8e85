/*
 * Concrete network result class whose payload is a List of SpecialDanceInfo.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.SpecialDanceInfo;

import java.util.List;

public class SpecialDanceInfoNetworkResult extends GenericNetworkResult<List<SpecialDanceInfo>> {
}
