/*
 * Concrete network result class whose payload type is a single String.
 */
package com.caldenix.aaron.model.network;

public class IconUploadNetWorkResult extends GenericNetworkResult<String> {

}
