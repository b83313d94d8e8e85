/*
 * Concrete network result class whose payload is a List of String.
 */
package com.caldenix.aaron.model.network;

import java.util.List;

public class DanceTypelistNetworkResult extends GenericNetworkResult<List<String>> {
}
