/*
 * Concrete network result class whose payload type is Advertisement.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.Advertisement;

public class AdvertisementNetWorkResult extends GenericNetworkResult<Advertisement> {
}
