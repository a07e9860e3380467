package com.zenvitec.buzzad.benefit.core.ad;

import h.f.c.c0.b;

/**
 * Reply body carrying the "code" and "message" members.
 */
public class ImpressionResponse {

    @b("code")
    public int code;

    @b("message")
    public String message;

}
