/*
 * One callback per media click; direct is true only for a tap on the media.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

/**
 * Hears a click on an ad's media: a tap on the media itself (direct) or a video event that counts as one.
 */
public interface MediaPresenter {
    void onClicked(boolean direct);
}
