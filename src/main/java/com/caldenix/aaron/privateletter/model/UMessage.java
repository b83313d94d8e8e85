/*
 * Wraps an IM Message with its sender record and a per-item timestamp display flag.
 */
package com.caldenix.aaron.privateletter.model;

import com.caldenix.aaron.mode.UserEntityDao;

import io.rong.imlib.model.Message;

public class UMessage {
    public Message message;

    public UserEntityDao user;

    public UMessage(Message message) {
        this.message = message;
    }

    public boolean showTime = false;
}
