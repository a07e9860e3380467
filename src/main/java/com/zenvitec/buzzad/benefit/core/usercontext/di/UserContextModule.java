package com.zenvitec.buzzad.benefit.core.usercontext.di;

/**
 * The user-context part of the benefit component; the use cases are made from it by
 * BuzzAdBenefitModule. Nothing in the build reads a member of it.
 */
public final class UserContextModule {
}
