/*
 * Splits a video ad into a Presenter, which drives playback, rewards and landing, and a View that
 * renders what the presenter pushes to it. The view gets its presenter through setPresenter and
 * forwards user actions to it. attach binds the presenter to a player surface and detach undoes
 * that; isAttached lets the view avoid attaching twice. Loading, errors, reward progress and mute
 * state flow back through the View methods.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;

/**
 * A video ad's presenter and the view it drives.
 */
public interface VideoAdContract {
    interface Presenter {
        /** Whether a click on the video may go on (e.g. the ad view allows it). */
        interface ClickChecker {
            boolean canClick();
        }

        void addVideoEventListener(VideoEventListener listener);

        void removeVideoEventListener(VideoEventListener listener);

        boolean isAttached();

        void onPlayClicked();

        void onPauseClicked();

        void replayPlayer();

        void setAutoPlayEnabled(boolean enabled);

        void setAutoPlayRequired(boolean autoPlayRequired);

        void setClickChecker(ClickChecker clickChecker);

        void setRewardRequestListener(RewardEventListener rewardListener);

        void setView(View view);

        /**
         * Takes the surface the ad UI sits in; VideoAdView passes its player view.
         */
        void attach(AdViewProvider adViewProvider);

        void detach();

        void showFullscreen();

        void toggleSound();

        void onGoToButtonClicked();

        void landing();

        void updateRewardProgress();

        void updateMuteStatus();

        boolean canClickVideo();
    }

    interface View {
        void setPresenter(Presenter presenter);

        void updateVideoLayout(VideoPlayerView.VideoLayoutStatus layoutStatus);

        void setUpWithPlayer(SimpleExoPlayer player);

        void showController();

        void updateRewardViewParticipated();

        void hideRewardView();

        void showLoading();

        void hideLoading();

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        /**
         * The View decides the wording for each status.
         */
        String getErrorMessageFromVideoErrorStatus(VideoErrorStatus status);

        void updateGoToButtonVisibility(boolean visible);

        void showLandingPage(String landingUrl, NativeAd nativeAd);

        void startVideoLandingActivity(VideoLandingActivity.OverlayDisplayType overlayDisplayType, String landingUrl);

        /**
         * remainingSeconds feeds the countdown text; VideoAdView shows that countdown only when
         * minimumTimeMillis exceeds 3000.
         */
        void updateRewardProgress(float progress, long remainingSeconds, long duration, long position, int minimumTimeMillis);

        void updateSoundMuted(boolean muted);
    }
}
