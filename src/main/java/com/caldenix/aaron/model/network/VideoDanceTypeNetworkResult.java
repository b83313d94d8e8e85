/*
 * Concrete network result class whose payload is a List of VideoDanceType.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.VideoDanceType;

import java.util.List;

public class VideoDanceTypeNetworkResult extends GenericNetworkResult<List<VideoDanceType>>{
}
