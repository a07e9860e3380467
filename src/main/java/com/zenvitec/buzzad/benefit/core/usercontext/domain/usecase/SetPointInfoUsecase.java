package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase;

/**
 * Sets the point information of the user context. The login view is given it; nothing in the
 * build sets point information yet.
 */
public final class SetPointInfoUsecase {
}
