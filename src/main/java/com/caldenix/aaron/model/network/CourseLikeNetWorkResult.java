/*
 * Concrete network result class whose payload is left untyped as Object.
 */
package com.caldenix.aaron.model.network;

public class CourseLikeNetWorkResult extends GenericNetworkResult<Object> {
}
