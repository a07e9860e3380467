package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase;

/**
 * Clears the user context. Only its DI factory names it; nothing in the build calls it yet.
 */
public final class ClearUserContextUsecase {
}
