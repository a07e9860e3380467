package com.zenvitec.lib.apiclient;

import com.google.gson.Gson;

/**
 * Encodes values into click URLs with the given Gson. Only its DI factory names it; nothing in the
 * build calls it yet.
 */
public final class ClickUrlEncoder {
    public final Gson gson;

    public ClickUrlEncoder(Gson gson) {
        this.gson = gson;
    }
}
