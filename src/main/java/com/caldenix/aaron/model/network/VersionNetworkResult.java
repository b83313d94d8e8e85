/*
 * Concrete network result class whose payload type is NewVersion.
 */
package com.caldenix.aaron.model.network;

import com.caldenix.aaron.model.NewVersion;

public class VersionNetworkResult extends GenericNetworkResult<NewVersion> {
}
