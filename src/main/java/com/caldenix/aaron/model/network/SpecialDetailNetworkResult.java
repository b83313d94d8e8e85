/*
 * Concrete network result class whose payload type is SpecialDetail.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.SpecialDetail;

public class SpecialDetailNetworkResult extends GenericNetworkResult<SpecialDetail> {
}
