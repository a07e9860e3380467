package com.zenvitec.buzzad.benefit.core.auth;

/**
 * Loads the device's advertising id. Only its DI factory names it; nothing in the build calls it yet.
 */
public final class LoadAdIdUseCase {
}
