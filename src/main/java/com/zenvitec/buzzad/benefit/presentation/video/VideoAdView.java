/*
 * Renders a video ad and forwards user actions to its presenter. The constructor inflates the
 * layout, sends play, pause, replay and go-to clicks to listener classes, the sound button to
 * toggleSound, and player taps to showFullscreen. Window attachment drives the presenter's
 * lifecycle. Attaching binds the presenter to the player view if it is not bound yet, and starts a
 * visibility tracker whose changes decide autoplay. Detaching destroys the tracker and detaches
 * the presenter. layoutStatus is the shared state: only in Controller mode do play and pause
 * follow the player, and any other mode shows replay instead.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenvitec.buzzad.benefit.base.R;
import com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;

import app.video.listeners.GoToClickListener;
import app.video.listeners.PauseClickListener;
import app.video.listeners.PlayClickListener;
import app.video.listeners.ReplayClickListener;
import app.video.listeners.VisibilityChangeListener;

/**
 * A video ad on screen: the player surface with play, pause, replay, sound and go-to buttons, the
 * reward countdown, loading and the error text. It attaches its presenter's player while it is in
 * a window and tries autoplay when its visibility changes.
 */
public class VideoAdView extends FrameLayout implements VideoAdContract.View {
    /**
     * Null until setPresenter runs; the sound and player taps check for it, so taps before then do
     * nothing.
     */
    public VideoAdContract.Presenter presenter;
    public final VideoPlayerView playerView;
    public final ImageButton playButton;
    public final ImageButton pauseButton;
    public final ImageButton replayButton;
    public final ImageButton soundButton;
    public final TextView rewardView;
    public final View goToButton;
    public final TextView errorView;
    public final ProgressBar loadingView;
    /**
     * Starts in Controller mode, so play and pause follow the player until updateVideoLayout
     * changes the mode.
     */
    public VideoPlayerView.VideoLayoutStatus layoutStatus = VideoPlayerView.VideoLayoutStatus.Controller;
    /**
     * Exists only while the view is in a window: it is recreated on every attach and destroyed on
     * detach.
     */
    public VisibilityTracker visibilityTracker;

    /** Shows the errors the presenter reports. */
    public final VideoEventListener errorListener = new VideoEventListener() {
        @Override
        public void onVideoStarted() {
            // A start or a replay hides any earlier error text; the other callbacks leave the view
            // alone.
            errorView.setVisibility(GONE);
        }

        @Override
        public void onVideoEnded() {
        }

        /**
         * A server error shows the server's message; every other status shows this view's own.
         */
        @Override
        public void onError(VideoErrorStatus status, String message) {
            // Example: SERVER_ERROR with an empty message falls back to the view's own
            // server-error string.
            errorView.setText(status == VideoErrorStatus.SERVER_ERROR && !TextUtils.isEmpty(message)
                    ? message : getErrorMessageFromVideoErrorStatus(status));
            errorView.setVisibility(VISIBLE);
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onReplay() {
            errorView.setVisibility(GONE);
        }

        @Override
        public void onLanding() {
        }
    };

    public VideoAdView(Context context) {
        this(context, null);
    }

    public VideoAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true adds the layout's children directly to this view, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.bz_view_video_ad, this, true);
        playerView = findViewById(R.id.bz_video_player);
        playButton = findViewById(R.id.bz_video_play);
        pauseButton = findViewById(R.id.bz_video_pause);
        replayButton = findViewById(R.id.bz_video_replay);
        soundButton = findViewById(R.id.bz_video_sound);
        rewardView = findViewById(R.id.bz_video_reward);
        goToButton = findViewById(R.id.bz_video_go_to);
        errorView = findViewById(R.id.bz_video_error);
        loadingView = findViewById(R.id.bz_video_loading);
        playButton.setOnClickListener(new PlayClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        replayButton.setOnClickListener(new ReplayClickListener(this));
        goToButton.setOnClickListener(new GoToClickListener(this));
        soundButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.toggleSound();
                }
            }
        });
        playerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    presenter.showFullscreen();
                }
            }
        });
    }

    /**
     * Autoplay is allowed only while some of the view is on screen.
     */
    public static void handleVisibilityChange(VideoAdView view) {
        if (view.presenter != null) {
            // isShown requires this view and all its ancestors to be visible, and
            // getGlobalVisibleRect is false when no part of the view is on screen; both must hold.
            view.presenter.setAutoPlayEnabled(view.isShown() && view.getGlobalVisibleRect(new Rect()));
        }
    }

    @Override
    public void setPresenter(VideoAdContract.Presenter presenter) {
        // The old presenter stops sending errors to this view before the new one is stored, so
        // only one presenter drives errorView.
        if (this.presenter != null) {
            this.presenter.removeVideoEventListener(errorListener);
        }
        this.presenter = presenter;
        // presenter is dereferenced here, so setPresenter needs a non-null argument.
        presenter.addVideoEventListener(errorListener);
        // If the view is already in a window, onAttachedToWindow has run, so the new presenter is
        // attached here instead; isAttached prevents a second attach.
        if (isAttachedToWindow() && !presenter.isAttached()) {
            presenter.attach(playerView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers the opposite order: a presenter set before the view joined a window is attached
        // now.
        if (presenter != null && !presenter.isAttached()) {
            presenter.attach(playerView);
        }
        // A fresh tracker is made on each attach because onDetachedFromWindow destroys the old
        // one.
        visibilityTracker = new VisibilityTracker(this, new VisibilityChangeListener(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        // The tracker and the presenter are released before super, while the view is still
        // attached.
        if (visibilityTracker != null) {
            visibilityTracker.destroy();
            visibilityTracker = null;
        }
        if (presenter != null) {
            presenter.detach();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void updateVideoLayout(VideoPlayerView.VideoLayoutStatus layoutStatus) {
        // Example: Error hides play and pause and shows replay. Controller hides replay and leaves
        // play and pause to showController and onPlayerStateChanged.
        this.layoutStatus = layoutStatus;
        boolean controller = layoutStatus == VideoPlayerView.VideoLayoutStatus.Controller;
        replayButton.setVisibility(controller ? GONE : VISIBLE);
        if (!controller) {
            playButton.setVisibility(GONE);
            pauseButton.setVisibility(GONE);
        }
        // Error forces the error text visible. Other statuses keep its current visibility, so
        // leaving Error does not hide an error already shown.
        errorView.setVisibility(layoutStatus == VideoPlayerView.VideoLayoutStatus.Error ? VISIBLE : errorView.getVisibility());
    }

    @Override
    public void setUpWithPlayer(SimpleExoPlayer player) {
        playerView.setPlayer(player);
    }

    @Override
    public void showController() {
        // Outside Controller mode the play and pause buttons stay hidden.
        if (layoutStatus == VideoPlayerView.VideoLayoutStatus.Controller) {
            // Reads playWhenReady rather than actual playback, so a player set to play while
            // buffering shows pause. With no player, play is shown.
            boolean playing = playerView.player != null && playerView.player.getPlayWhenReady();
            playButton.setVisibility(playing ? GONE : VISIBLE);
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
        }
    }

    @Override
    public void updateRewardViewParticipated() {
        rewardView.setText(R.string.bz_video_reward_participated);
        rewardView.setVisibility(VISIBLE);
    }

    @Override
    public void hideRewardView() {
        rewardView.setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Follows the same rule as showController, driven by the player's callback; the buttons
        // follow playWhenReady only.
        if (layoutStatus == VideoPlayerView.VideoLayoutStatus.Controller) {
            playButton.setVisibility(playWhenReady ? GONE : VISIBLE);
            pauseButton.setVisibility(playWhenReady ? VISIBLE : GONE);
        }
    }

    @Override
    public String getErrorMessageFromVideoErrorStatus(VideoErrorStatus status) {
        // PLAY_ERROR_NETWORK_RECOVERABLE, PLAY_ERROR_NETWORK_UNRECOVERABLE and NETWORK_ERROR all
        // fall to the default network message.
        switch (status) {
            case SERVER_ERROR_ALREADY_PARTICIPATED:
                return getContext().getString(R.string.bz_video_error_already_participated);
            case SERVER_ERROR:
                return getContext().getString(R.string.bz_video_error_server);
            case PLAY_ERROR_UNKNOWN:
                return getContext().getString(R.string.bz_video_error_play);
            default:
                return getContext().getString(R.string.bz_video_error_network);
        }
    }

    @Override
    public void updateGoToButtonVisibility(boolean visible) {
        goToButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Opens the landing page in the browser.
     */
    @Override
    public void showLandingPage(String landingUrl, NativeAd nativeAd) {
        // NEW_TASK lets the view's context start an activity even when that context is not itself
        // an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public void startVideoLandingActivity(VideoLandingActivity.OverlayDisplayType overlayDisplayType, String landingUrl) {
        // The intent from createIntent already carries NEW_TASK and both extras.
        getContext().startActivity(VideoLandingActivity.createIntent(getContext(), overlayDisplayType, landingUrl));
    }

    @Override
    public void updateRewardProgress(float progress, long remainingSeconds, long duration, long position, int minimumTimeMillis) {
        // The text updates on every call, even while the countdown stays hidden.
        rewardView.setText(getContext().getString(R.string.bz_video_reward_remaining, remainingSeconds));
        // Like the presenter's check after the click, a minimum of 3 seconds or less shows no countdown.
        if (minimumTimeMillis > 3000) {
            rewardView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void updateSoundMuted(boolean muted) {
        // The silent-mode drawable shows while muted and its off variant otherwise.
        soundButton.setImageResource(muted ? android.R.drawable.ic_lock_silent_mode : android.R.drawable.ic_lock_silent_mode_off);
    }
}
