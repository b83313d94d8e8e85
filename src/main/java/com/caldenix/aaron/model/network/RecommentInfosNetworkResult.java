/*
 * Concrete network result class whose payload is a List of RecommentInfo.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.RecommentInfo;

import java.util.List;

public class RecommentInfosNetworkResult extends GenericNetworkResult<List<RecommentInfo>> {
}
