package com.zenvitec.buzzad.benefit.presentation;

/**
 * What a user can open and be rewarded for: a native ad or a native article.
 */
public interface NativeCampaign {
}
