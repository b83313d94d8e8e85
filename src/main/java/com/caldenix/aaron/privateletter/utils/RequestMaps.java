/*
 * Bundles a URL with header and form-field maps that are empty, not null, when built.
 */
package com.caldenix.aaron.privateletter.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * A form request: its address, headers and form fields.
 */
public class RequestMaps {
    public String url;
    public Map<String, String> header = new HashMap<>();
    public Map<String, String> params = new HashMap<>();
}
