/*
 * Wraps one reply of the old interface around a typed payload that Gson fills by reflection; all
 * three fields are read-only afterwards.
 */
package com.caldenix.aaron.model.network;

/**
 * Reply of the old interface: status 1 means success, message is the server text, data the payload.
 */
public class GenericNetworkResult<T> {

    /**
     * The status is 0 when the key is missing, so it reads as not successful.
     */
    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
