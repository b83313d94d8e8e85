package com.caldenix.aaron.service;

import java.io.Serializable;

/**
 * A request for the background services: its kind and its parameter (an id or a parameter
 * object). Two requests are equal when both are, so a pending request is not queued twice.
 */
public class DetailRequest implements Serializable {

    public byte type;
    public Object param;

    public DetailRequest(byte type, Object param) {
        this.type = type;
        this.param = param;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DetailRequest)) {
            return false;
        }
        DetailRequest other = (DetailRequest) o;
        return type == other.type && (param != null ? param.equals(other.param) : other.param == null);
    }

    @Override
    public int hashCode() {
        return 31 * type + (param != null ? param.hashCode() : 0);
    }
}
