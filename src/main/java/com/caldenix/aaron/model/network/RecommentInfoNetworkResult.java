/*
 * Concrete network result class whose payload is one RecommentInfo.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.RecommentInfo;

public class RecommentInfoNetworkResult extends GenericNetworkResult<RecommentInfo> {
}
