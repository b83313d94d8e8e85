/*
 * Server-reported failure. Because it is an IOException, it must be tested before plain
 * IOException wherever failures are classified.
 */
package com.caldenix.aaron.api;

import java.io.IOException;

/**
 * The server answered with a status other than 1; the message is the server's own text, which is
 * shown to the user as it is.
 */
public class ResultException extends IOException {

    public ResultException(String message) {
        super(message);
    }
}
