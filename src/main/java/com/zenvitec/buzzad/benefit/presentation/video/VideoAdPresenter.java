/*
 * Drives an ExoPlayer video ad inside a native ad view: it owns the player between attach and
 * detach, reacts to player callbacks, and turns watch time into a reward postback. State that must
 * outlive one presenter (position, mute, user pause, layout, error) lives in a VideoStatus kept in
 * the native ad's extras, and the fetched VideoAd is cached there too. While playing, a Handler
 * re-runs progressRunnable every 100 ms to refresh the reward view and call requestReward once the
 * minimum watch time is reached. A VideoController handle lets VideoPlayManager stop other videos
 * before this one plays. Subclasses supply the media source and landing URL, and setView must run
 * before attach, because attach hands the player to the view.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.ClickBeaconRequest;
import com.zenvitec.buzzad.benefit.core.ad.ClickUrlBuilder;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.AutoplayType;
import com.zenvitec.buzzad.benefit.core.models.Creative;
import com.zenvitec.buzzad.benefit.core.models.CreativeVideo;
import com.zenvitec.buzzad.benefit.core.models.UserPreferences;
import com.zenvitec.buzzad.benefit.core.models.UserProfile;
import com.zenvitec.buzzad.benefit.core.models.VideoAd;
import com.zenvitec.buzzad.benefit.core.video.VideoClickRequest;
import com.zenvitec.buzzad.benefit.presentation.click.ContinueListener;
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool;
import com.zenvitec.buzzad.benefit.presentation.os.AudioFocusChecker;
import com.zenvitec.buzzad.benefit.presentation.os.CallingStateChecker;
import com.zenvitec.buzzad.benefit.presentation.os.NetworkStatus;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener;
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.ExoPlayerComponentBuilder;
import com.zenvitec.buzzad.benefit.presentation.video.exoplayer.VideoPlayerView;

import app.video.listeners.AudioFocusListener;
import app.video.listeners.CallingStateListener;
import app.video.listeners.VideoClickRequestListener;
import com.android.volley.RequestQueue;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.util.Util;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Subclasses decide what is played through createMediaSource and where the go-to button leads
 * through getLandingUrl; playback, errors and rewards are handled here.
 */
public abstract class VideoAdPresenter implements VideoAdContract.Presenter {
    public AdViewProvider adViewProvider;
    public final AudioFocusChecker audioFocusChecker;
    public final CallingStateChecker callingStateChecker;
    public ClickChecker clickChecker;
    public final CampaignInteractor campaignInteractor;
    public final ExoPlayerComponentBuilder exoPlayerComponentBuilder;
    public MediaSource mediaSource;
    public final NativeAd nativeAd;
    public RewardEventListener rewardListener;
    public final RequestQueue requestExecutor;
    public final BuzzAdSessionRepository sessionRepository;
    /**
     * Created when progress ticks start and set to null by stopProgressUpdates; play paths create
     * it only when it is null, so repeated play calls do not start a second tick loop.
     */
    public Handler handler;
    public final NetworkStatus networkStatus;
    public final VideoPlayManager videoPlayManager;
    public VideoAdContract.View view;
    /**
     * Null before attach and after detach; isAttached and most player helpers test it before
     * touching the player.
     */
    public SimpleExoPlayer player;
    public VideoAdTracker tracker;
    public VideoAd videoAd;
    /**
     * One-shot flag: tryAutoplay consumes it and forces a single play that skips the participation
     * and autoplay-type checks.
     */
    public boolean autoPlayRequired;

    public final String packageName;

    /**
     * Shared by every presenter built for the same NativeAd through its extras, so position, mute,
     * user pause, layout and error state carry over between them.
     */
    public final VideoStatus videoStatus;
    /**
     * Because this is a set, adding the same listener twice registers it only once; callbacks
     * follow HashSet iteration order, not the order listeners were added.
     */
    public final HashSet<VideoEventListener> listeners = new HashSet<>();
    /**
     * Set on the first play from position 0 of an ad that is not yet participated, and never
     * cleared, so onVideoStarted fires at most once per presenter.
     */
    public boolean videoStarted = false;
    /**
     * Blocks duplicate postbacks while one is in flight; without it the 100 ms progress loop would
     * call requestReward again on every tick.
     */
    public boolean postbackInProgress = false;
    /**
     * Becomes true once the player reports a duration above 500 ms and is never reset; the reward
     * check and the onVideoEnded callback both depend on it.
     */
    public boolean durationValid = false;
    public boolean autoPlayEnabled = true;
    /**
     * These hold the last playWhenReady and playback state seen by playerListener, so callbacks
     * act only on changes.
     */
    public boolean playing = false;
    public int playbackState = Player.STATE_IDLE;
    /**
     * True while a click request is in flight; requestVideoClick ignores calls until the response
     * clears it.
     */
    public boolean clickPending;

    // Polls playback progress to update the reward view and request the reward once it is earned.
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // A participated ad gets no progress display. Once the watch condition would be met,
            // the reward listener hears ALREADY_PARTICIPATED, and stopProgressUpdates nulls
            // handler, so the repost below is skipped and the loop ends.
            if (VideoAdPresenter.this.nativeAd.isParticipated()) {
                if (VideoAdPresenter.this.rewardListener != null && VideoAdPresenter.isRewardConditionMet(VideoAdPresenter.this, VideoAdPresenter.this.getPlayerDuration())) {
                    VideoAdPresenter.this.rewardListener.onFailure(RewardResult.ALREADY_PARTICIPATED);
                    VideoAdPresenter.this.stopProgressUpdates();
                }
                if (VideoAdPresenter.this.handler != null) {
                    VideoAdPresenter.this.handler.postDelayed(VideoAdPresenter.this.progressRunnable, 100L);
                    return;
                }
                return;
            }
            // Reward path: refresh the view first, then record play time and post back once played
            // seconds reach the minimum; requestReward stops the loop itself, so the repost below
            // is then skipped.
            VideoAdPresenter.this.updateRewardProgress();
            if (VideoAdPresenter.isRewardConditionMet(VideoAdPresenter.this, VideoAdPresenter.this.getPlayerDuration())) {
                VideoAdPresenter.this.trackPlayTime();
                VideoAdPresenter.this.requestReward();
            }
            if (VideoAdPresenter.this.handler != null) {
                VideoAdPresenter.this.handler.postDelayed(VideoAdPresenter.this.progressRunnable, 100L);
            }
        }
    };

    public final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Only a change of playWhenReady counts here; repeated callbacks with the same value
            // fall through to the state handling below.
            if (playWhenReady != VideoAdPresenter.this.playing) {
                // Pause: record watched time while the position is still current, give up audio
                // focus, stop progress ticks, then tell listeners.
                if (!playWhenReady) {
                    VideoAdPresenter.this.trackPlayTime();
                    VideoAdPresenter.this.audioFocusChecker.abandonAudioFocus();
                    VideoAdPresenter.this.stopProgressUpdates();
                    Iterator iterator = VideoAdPresenter.this.listeners.iterator();
                    while (iterator.hasNext()) {
                        ((VideoEventListener) iterator.next()).onPause();
                    }
                } else {
                    // Play: the manager is asked to stop other controllers before this one goes
                    // on.
                    VideoAdPresenter.this.videoPlayManager.stopOthers(VideoAdPresenter.this.videoController);
                    if (VideoAdPresenter.this.player != null) {
                        // A muted video does not request audio focus.
                        if (!VideoAdPresenter.this.isMuted()) {
                            VideoAdPresenter.this.audioFocusChecker.requestAudioFocus(new AudioFocusListener(VideoAdPresenter.this));
                        }
                        // new Handler() binds to the Looper of the calling thread; the null check
                        // keeps a single tick loop.
                        if (VideoAdPresenter.this.handler == null) {
                            VideoAdPresenter.this.handler = new Handler();
                            VideoAdPresenter.this.handler.post(VideoAdPresenter.this.progressRunnable);
                        }
                    }
                    // In STATE_IDLE a play request needs preparing. With no media source or no player
                    // it reports an error and pauses. With a known video ad it prepares at once.
                    // Otherwise it first fetches the video ad through the click request and sends
                    // the click beacons.
                    if (playbackState == Player.STATE_IDLE) {
                        if (VideoAdPresenter.this.mediaSource == null) {
                            VideoAdPresenter.this.notifyError(VideoErrorStatus.PLAY_ERROR_UNKNOWN);
                            VideoAdPresenter.this.pausePlayer();
                        } else if (VideoAdPresenter.this.player == null) {
                            VideoAdPresenter.this.notifyError(VideoErrorStatus.PLAY_ERROR_UNKNOWN);
                            VideoAdPresenter.this.pausePlayer();
                        } else if (VideoAdPresenter.this.videoAd != null) {
                            // Prepared without resetting position or state, so a seek done in
                            // attach is kept.
                            VideoAdPresenter.this.player.prepare(VideoAdPresenter.this.mediaSource, false, false);
                        } else {
                            VideoAdPresenter.this.view.showLoading();
                            VideoAdPresenter.this.requestVideoClick(new VideoClickRequestListener(VideoAdPresenter.this));
                            VideoAdPresenter presenter = VideoAdPresenter.this;
                            presenter.sendClickBeacons(presenter.nativeAd.getAd().getClickBeacons());
                        }
                    }
                    // Counts as a fresh start only at position 0 or earlier, only once, and not
                    // for a participated ad; any other play, such as one after a pause at 12 s, is
                    // reported as onResume.
                    if (!VideoAdPresenter.this.videoStarted && VideoAdPresenter.this.player.getCurrentPosition() <= 0 && !VideoAdPresenter.this.nativeAd.isParticipated()) {
                        VideoAdPresenter.this.videoStarted = true;
                        Iterator iterator = VideoAdPresenter.this.listeners.iterator();
                        while (iterator.hasNext()) {
                            ((VideoEventListener) iterator.next()).onVideoStarted();
                        }
                    } else {
                        Iterator iterator = VideoAdPresenter.this.listeners.iterator();
                        while (iterator.hasNext()) {
                            ((VideoEventListener) iterator.next()).onResume();
                        }
                    }
                }
            }
            // Handled only when the state changes. For example, a 30000 ms duration marks
            // durationValid, while 400 ms does not.
            if (playbackState != VideoAdPresenter.this.playbackState) {
                if (VideoAdPresenter.this.player.getDuration() > 500) {
                    VideoAdPresenter.this.durationValid = true;
                }
                // STATE_ENDED alone is not enough; isPlaybackEnded must also see the position at
                // or past a known duration.
                if (playbackState == Player.STATE_ENDED && VideoAdPresenter.this.isPlaybackEnded()) {
                    VideoAdPresenter.this.trackPlayTime();
                    VideoAdPresenter presenter = VideoAdPresenter.this;
                    VideoPlayerView.VideoLayoutStatus layoutStatus;
                    if (presenter.videoStatus.hasError()) {
                        layoutStatus = VideoPlayerView.VideoLayoutStatus.Error;
                    } else {
                        layoutStatus = VideoPlayerView.VideoLayoutStatus.Ended;
                    }
                    presenter.view.updateVideoLayout(layoutStatus);
                    presenter.videoStatus.layoutStatus = layoutStatus;
                    // Reset to 0 so a later attach starts from the beginning instead of seeking to
                    // the end.
                    presenter.videoStatus.playbackPosition = 0L;
                    // Listeners hear onVideoEnded only after a duration above 500 ms has been
                    // seen; otherwise only the pending progress ticks are dropped.
                    if (VideoAdPresenter.this.durationValid) {
                        Iterator iterator = VideoAdPresenter.this.listeners.iterator();
                        while (iterator.hasNext()) {
                            ((VideoEventListener) iterator.next()).onVideoEnded();
                        }
                    } else {
                        VideoAdPresenter.this.handler.removeCallbacksAndMessages(null);
                    }
                }
            }
            // Recorded after the checks above, which compare the new values against these fields.
            VideoAdPresenter.this.playing = playWhenReady;
            VideoAdPresenter.this.playbackState = playbackState;
            VideoAdPresenter.this.view.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Checked in this order: no connection gives a recoverable network error; an
            // OutOfMemoryError as the cause, or as the cause's cause, takes the reward path;
            // anything else is reported as unrecoverable.
            if (!VideoAdPresenter.this.networkStatus.isConnected()) {
                VideoAdPresenter.notifyErrorStatus(VideoAdPresenter.this, VideoErrorStatus.PLAY_ERROR_NETWORK_RECOVERABLE);
            } else if (error.getCause() instanceof OutOfMemoryError
                    || (error.getCause() != null && error.getCause().getCause() instanceof OutOfMemoryError)) {
                // Playback ran out of memory
                VideoAdPresenter presenter = VideoAdPresenter.this;
                // For a participated ad the loop ends with ALREADY_PARTICIPATED; otherwise the
                // reward is requested even though playback failed, and the version context records
                // that OOM occurred.
                if (presenter.nativeAd.isParticipated()) {
                    RewardEventListener rewardEventListener = presenter.rewardListener;
                    if (rewardEventListener != null) {
                        rewardEventListener.onFailure(RewardResult.ALREADY_PARTICIPATED);
                    }
                    presenter.stopProgressUpdates();
                } else {
                    presenter.requestReward();
                    BuzzAdBenefit.getInstance().getCore().getVersionContext().markThisVersionOomOccurred();
                }
            } else {
                VideoAdPresenter.notifyErrorStatus(VideoAdPresenter.this, VideoErrorStatus.PLAY_ERROR_NETWORK_UNRECOVERABLE);
            }
            // Every branch above ends here, with the loading view hidden and the player paused.
            VideoAdPresenter.this.view.hideLoading();
            VideoAdPresenter.this.pausePlayer();
        }
    };

    /**
     * Handle given to VideoPlayManager so it can query, start or stop this presenter's playback.
     */
    public final VideoPlayManager.VideoController videoController = new VideoPlayManager.VideoController() {
        @Override
        public boolean isPlaying() {
            SimpleExoPlayer currentPlayer = VideoAdPresenter.this.player;
            return currentPlayer != null && currentPlayer.getPlayWhenReady();
        }

        @Override
        public boolean play() {
            // Returns whether the autoplay rules allowed a start; false leaves the player as it
            // is.
            return VideoAdPresenter.this.tryAutoplay();
        }

        @Override
        public void stop() {
            VideoAdPresenter.this.pausePlayer();
        }
    };

    /**
     * Called from attach. A null result means tryAutoplay refuses to play and the idle play path
     * reports PLAY_ERROR_UNKNOWN.
     */
    public abstract MediaSource createMediaSource(AdViewProvider adViewProvider);

    /**
     * A null value hides the go-to button after a click response; null or empty makes landing do
     * nothing.
     */
    public abstract String getLandingUrl();

    public VideoAdPresenter(Context context, RequestQueue requestExecutor, BuzzAdSessionRepository sessionRepository, NativeAd nativeAd, CampaignInteractor campaignInteractor, VideoPlayManager videoPlayManager, ExoPlayerComponentBuilder exoPlayerComponentBuilder, NetworkStatus networkStatus, CallingStateChecker callingStateChecker, AudioFocusChecker audioFocusChecker) {
        this.requestExecutor = requestExecutor;
        this.sessionRepository = sessionRepository;
        this.campaignInteractor = campaignInteractor;
        this.nativeAd = nativeAd;
        this.videoPlayManager = videoPlayManager;
        this.exoPlayerComponentBuilder = exoPlayerComponentBuilder;
        this.networkStatus = networkStatus;
        this.callingStateChecker = callingStateChecker;
        this.audioFocusChecker = audioFocusChecker;
        this.packageName = context.getPackageName();
        // Reuses the VideoStatus stored on the native ad, or creates and stores one on first use;
        // a cached VideoAd is restored through setVideoAd, which also builds its tracker.
        if (nativeAd.hasExtra("EXTRA_KEY_VIDEO_STATUS")) {
            this.videoStatus = (VideoStatus) nativeAd.getExtra("EXTRA_KEY_VIDEO_STATUS");
        } else {
            this.videoStatus = new VideoStatus();
            nativeAd.setExtra("EXTRA_KEY_VIDEO_STATUS", this.videoStatus);
        }
        if (nativeAd.hasExtra("EXTRA_KEY_VIDEO_AD")) {
            setVideoAd((VideoAd) nativeAd.getExtra("EXTRA_KEY_VIDEO_AD"));
        }
    }

    @Override
    public void addVideoEventListener(VideoEventListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Each new VideoAd gets a fresh tracker; requestReward and trackPlayTime rely on it.
     */
    public void setVideoAd(VideoAd videoAd) {
        this.videoAd = videoAd;
        this.tracker = new VideoAdTracker(this.requestExecutor, videoAd);
    }

    @Override
    public boolean isAttached() {
        return this.player != null;
    }

    @Override
    public void onPlayClicked() {
        // The click is handed to the campaign interactor, and playback resumes only if the
        // interactor calls onContinue.
        this.campaignInteractor.click(this.nativeAd, new ContinueListener() {
            @Override
            public void onContinue() {
                VideoAdPresenter.this.resumePlayer();
            }
        });
    }

    @Override
    public void onPauseClicked() {
        pausePlayer();
        // Marks the pause as the user's, so tryAutoplay will not restart it; resumePlayer and
        // replayPlayer clear the flag.
        this.videoStatus.pausedByUser = true;
    }

    @Override
    public void setAutoPlayEnabled(boolean enabled) {
        this.autoPlayEnabled = enabled;
        // Enabling may start playback at once; disabling does not pause a video that is already
        // playing.
        tryAutoplay();
    }

    /**
     * Both pausePlayer and resumePlayer do nothing without a player or when the click checker
     * refuses.
     */
    public final void pausePlayer() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null && canClickVideo()) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    public final void resumePlayer() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null && canClickVideo()) {
            currentPlayer.setPlayWhenReady(true);
            this.videoStatus.pausedByUser = false;
        }
    }

    @Override
    public void replayPlayer() {
        if (this.player != null && canClickVideo()) {
            SimpleExoPlayer currentPlayer = this.player;
            // Seeks to 0 in the current window and plays; the tick loop is restarted if it had
            // stopped at the end.
            currentPlayer.seekTo(currentPlayer.getCurrentWindowIndex(), 0L);
            this.player.setPlayWhenReady(true);
            this.view.updateVideoLayout(VideoPlayerView.VideoLayoutStatus.Controller);
            this.videoStatus.pausedByUser = false;
            if (this.handler == null) {
                this.handler = new Handler();
                this.handler.post(this.progressRunnable);
            }
            Iterator<VideoEventListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onReplay();
            }
        }
    }

    @Override
    public void setAutoPlayRequired(boolean autoPlayRequired) {
        this.autoPlayRequired = autoPlayRequired;
    }

    @Override
    public void setClickChecker(ClickChecker clickChecker) {
        this.clickChecker = clickChecker;
    }

    @Override
    public void setRewardRequestListener(RewardEventListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void setView(VideoAdContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        VideoPlayerView.VideoLayoutStatus videoLayoutStatus = VideoPlayerView.VideoLayoutStatus.Controller;
        // The layout shows Ended or Error only if playback reached the end; without a player
        // isPlaybackEnded is false, so Controller is used.
        if (isPlaybackEnded()) {
            videoLayoutStatus = this.videoStatus.hasError() ? VideoPlayerView.VideoLayoutStatus.Error : VideoPlayerView.VideoLayoutStatus.Ended;
        }
        this.view.updateVideoLayout(videoLayoutStatus);
        this.videoStatus.layoutStatus = videoLayoutStatus;
        SimpleExoPlayer currentPlayer = this.player;
        // If attach already ran, the existing player is bound to the new view at once.
        if (currentPlayer != null) {
            this.view.setUpWithPlayer(currentPlayer);
        }
    }

    @Override
    public void attach(AdViewProvider adViewProvider) {
        // The player must exist before the listener, the view binding and setVolume run, since
        // setVolume skips a null player.
        this.player = this.exoPlayerComponentBuilder.buildExoPlayer();
        this.adViewProvider = adViewProvider;
        this.mediaSource = createMediaSource(adViewProvider);
        SimpleExoPlayer currentPlayer = this.player;
        currentPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        this.player.addListener(this.playerListener);
        this.view.setUpWithPlayer(this.player);
        // Volume comes from the saved mute flag, so a muted ad stays muted when attached again.
        setVolume(this.videoStatus.muted ? 0.0f : 1.0f);
        this.videoPlayManager.registerController(this.videoController);
        long savedPosition = this.videoStatus.playbackPosition;
        // Playback setup needs both a media source and a connection. For example, a saved position
        // of 12000 ms seeks to 12 s before autoplay is tried.
        if (this.mediaSource == null ? false : this.networkStatus.isConnected()) {
            if (savedPosition > 0) {
                SimpleExoPlayer seekPlayer = this.player;
                seekPlayer.seekTo(seekPlayer.getCurrentWindowIndex(), savedPosition);
            }
            // If another video is already playing, autoplay is not tried and the controller is
            // shown; the same happens when autoplay declines.
            if (this.videoPlayManager.isPlayingAny() || !tryAutoplay()) {
                this.view.showController();
            }
        }
        // Reward view: a participated ad shows that state, a fresh start at position 0 hides the
        // view, and a resumed position leaves it as it is.
        if (this.nativeAd.isParticipated()) {
            this.view.updateRewardViewParticipated();
        } else if (savedPosition <= 0) {
            this.view.hideRewardView();
        }
        // Call-state monitoring runs from attach until detach stops it.
        this.callingStateChecker.start(new CallingStateListener(this));
    }

    @Override
    public void detach() {
        // Teardown runs only for an attached player; the position saved here, or 0 when playback
        // ended, is restored by the next attach.
        if (this.player != null) {
            pausePlayer();
            this.audioFocusChecker.abandonAudioFocus();
            stopProgressUpdates();
            this.callingStateChecker.stop();
            this.videoStatus.playbackPosition = isPlaybackEnded() ? 0L : this.player.getCurrentPosition();
            this.player.removeListener(this.playerListener);
            // Releases the player and the resources it holds.
            this.player.release();
            this.view.setUpWithPlayer(null);
            this.player = null;
            this.videoPlayManager.unregisterController(this.videoController);
            this.videoPlayManager.playAny();
        }
        // Cleared even when no player was attached.
        this.adViewProvider = null;
    }

    @Override
    public void showFullscreen() {
        if (!canClickVideo()) {
            return;
        }
        // pausedByUser is cleared after pausing, so tryAutoplay does not treat the overlay pause
        // as a user pause.
        pausePlayer();
        this.videoStatus.pausedByUser = false;
        // With a cached VideoAd the overlay opens at once; otherwise the VideoAd is fetched first,
        // and the overlay opens only if the presenter is still attached when the response arrives.
        if (this.videoAd != null) {
            startFullscreenOverlay();
            return;
        }
        this.view.showLoading();
        requestVideoClick(new VideoClickRequest.VideoClickRequestListener() {
            @Override
            public void onSuccess(VideoAd videoAd) {
                VideoAdPresenter.this.view.hideLoading();
                if (VideoAdPresenter.this.isAttached()) {
                    VideoAdPresenter.this.startFullscreenOverlay();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                VideoAdPresenter.this.view.hideLoading();
                // Failures go through handleServerError, so the error code and message decide the
                // reported status.
                VideoAdPresenter.handleServerError(VideoAdPresenter.this, errorCode, errorMessage);
            }
        });
    }

    @Override
    public void toggleSound() {
        // isMuted is true when there is no player, so toggling then sets the flag to unmuted while
        // setVolume does nothing.
        if (isMuted()) {
            setVolume(1.0f);
            this.videoStatus.muted = false;
            return;
        }
        setVolume(0.0f);
        this.videoStatus.muted = true;
    }

    @Override
    public void onGoToButtonClicked() {
        // While an error is recorded, the button retries the reward postback instead of opening
        // the landing page.
        if (this.videoStatus.hasError()) {
            requestReward();
        } else {
            landing();
        }
    }

    public final void stopProgressUpdates() {
        // Removes every pending callback on the handler, including progressRunnable, and nulls it
        // so the next play creates a fresh loop.
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public static void handleServerError(VideoAdPresenter presenter, int errorStatusCode, String serverMessage) {
        VideoErrorStatus videoErrorStatus;
        // Code 9020 maps to SERVER_ERROR_ALREADY_PARTICIPATED; otherwise a non-empty message gives
        // SERVER_ERROR and an empty or null one gives PLAY_ERROR_NETWORK_RECOVERABLE. The server
        // message is passed on unchanged.
        if (errorStatusCode == 9020) {
            videoErrorStatus = VideoErrorStatus.SERVER_ERROR_ALREADY_PARTICIPATED;
        } else {
            videoErrorStatus = !TextUtils.isEmpty(serverMessage) ? VideoErrorStatus.SERVER_ERROR : VideoErrorStatus.PLAY_ERROR_NETWORK_RECOVERABLE;
        }
        presenter.dispatchError(videoErrorStatus, serverMessage);
    }

    /**
     * No player counts as muted.
     */
    public final boolean isMuted() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer == null) {
            return true;
        }
        return currentPlayer.getVolume() == 0.0f;
    }

    @Override
    public boolean canClickVideo() {
        ClickChecker clickChecker = this.clickChecker;
        return clickChecker == null || clickChecker.canClick();
    }

    /**
     * The message text comes from the view, so both this and notifyErrorStatus need a view to be
     * set.
     */
    public final void notifyError(VideoErrorStatus status) {
        dispatchError(status, this.view.getErrorMessageFromVideoErrorStatus(status));
    }

    /**
     * Static twin of notifyError, used from the player listener.
     */
    public static void notifyErrorStatus(VideoAdPresenter presenter, VideoErrorStatus status) {
        presenter.dispatchError(status, presenter.view.getErrorMessageFromVideoErrorStatus(status));
    }

    /**
     * Sends an error to all listeners; it does not change videoStatus.
     */
    public final void dispatchError(VideoErrorStatus status, String message) {
        Iterator<VideoEventListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onError(status, message);
        }
    }

    /**
     * An empty click URL hides the loading, reports PLAY_ERROR_UNKNOWN and never calls the
     * listener. A missing user profile sends a null token and device id 0.
     */
    public final void requestVideoClick(final VideoClickRequest.VideoClickRequestListener listener) {
        // A second call while a request is pending returns without ever calling its listener.
        if (this.clickPending) {
            return;
        }
        Ad ad = this.nativeAd.getAd();
        String clickUrl = ad.getCreative().getClickUrl();
        if (TextUtils.isEmpty(clickUrl)) {
            this.view.hideLoading();
            notifyError(VideoErrorStatus.PLAY_ERROR_UNKNOWN);
            return;
        }
        UserProfile userProfile = this.sessionRepository.getUserProfile();
        String unitDeviceToken = userProfile == null ? null : userProfile.getUserId();
        int deviceId = userProfile == null ? 0 : userProfile.getUserDeviceId();
        ClickUrlBuilder builder = new ClickUrlBuilder(clickUrl);
        // The click URL is expanded with the ad, package name, user token and device id before it
        // is sent.
        String requestUrl = builder.ad(ad).packageName(this.packageName).unitDeviceToken(unitDeviceToken).deviceId(deviceId).build();
        // Set before the request is queued; both outcomes clear it before calling the caller's
        // listener.
        this.clickPending = true;
        VideoClickRequest videoClickRequest = new VideoClickRequest(requestUrl, ad.getCreative(), new VideoClickRequest.VideoClickRequestListener() {
            @Override
            public void onSuccess(VideoAd videoAd) {
                VideoAdPresenter.this.clickPending = false;
                VideoAdPresenter.this.setVideoAd(videoAd);
                // Cached on the native ad, so a presenter built for it later restores this VideoAd
                // in its constructor.
                VideoAdPresenter.this.nativeAd.setExtra("EXTRA_KEY_VIDEO_AD", VideoAdPresenter.this.videoAd);
                listener.onSuccess(videoAd);
                // After the caller's listener runs, the go-to button is shown only if the subclass
                // now returns a landing URL.
                VideoAdPresenter.this.view.updateGoToButtonVisibility(VideoAdPresenter.this.getLandingUrl() != null);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                VideoAdPresenter.this.clickPending = false;
                listener.onFailure(errorCode, errorMessage);
            }
        });
        this.requestExecutor.add(videoClickRequest);
    }

    public void sendClickBeacons(Collection<String> urls) {
        // One beacon request is queued per URL without waiting for responses; an empty collection
        // sends nothing.
        for (String url : urls) {
            this.requestExecutor.add(new ClickBeaconRequest(url));
        }
    }

    @Override
    public void landing() {
        String landingUrl = getLandingUrl();
        // A null or empty URL does nothing and playback goes on; otherwise the page is shown,
        // playback is paused and listeners are told.
        if (!TextUtils.isEmpty(landingUrl)) {
            this.view.showLandingPage(landingUrl, this.nativeAd);
            pausePlayer();
            Iterator<VideoEventListener> iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                iterator.next().onLanding();
            }
        }
    }

    /**
     * Keeps the view and videoStatus.layoutStatus in step; the postback callbacks use it to switch
     * between Ended and Error.
     */
    public static void applyVideoLayoutStatus(VideoAdPresenter videoAdPresenter, VideoPlayerView.VideoLayoutStatus videoLayoutStatus) {
        videoAdPresenter.view.updateVideoLayout(videoLayoutStatus);
        videoAdPresenter.videoStatus.layoutStatus = videoLayoutStatus;
    }

    public void trackPlayTime() {
        // Skipped before a VideoAd exists or at 0 played seconds, so no empty report is sent.
        if (this.tracker == null) {
            return;
        }
        long playedSeconds = getPlayedSeconds();
        if (playedSeconds <= 0) {
            return;
        }
        this.tracker.trackPlayTime(playedSeconds);
    }

    public final long getPlayedSeconds() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer == null) {
            return 0L;
        }
        // The position is rounded up to whole seconds: 2300 ms gives 3, 0 gives 0, and 14001 ms
        // gives 15.
        return (long) Math.ceil(currentPlayer.getCurrentPosition() / 1000.0f);
    }

    public boolean isPlaybackEnded() {
        SimpleExoPlayer currentPlayer = this.player;
        // False without a player or with an unknown duration; otherwise playback has ended when
        // the position is at or past the duration.
        return currentPlayer != null && currentPlayer.getDuration() != C.TIME_UNSET && this.player.getCurrentPosition() >= this.player.getDuration();
    }

    public final long getPlayerDuration() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer == null) {
            // Returns TIME_UNSET when there is no player, which callers treat as an unknown
            // duration.
            return C.TIME_UNSET;
        }
        return currentPlayer.getDuration();
    }

    public static boolean isRewardConditionMet(VideoAdPresenter presenter, long playerDuration) {
        VideoAd videoAd = presenter.videoAd;
        // Needs a VideoAd, a duration above 500 ms seen earlier, and a known duration. For
        // example, with a 15 s minimum, 14001 ms played rounds up to 15 and qualifies; a minimum
        // of 0 never qualifies.
        if (videoAd != null && presenter.durationValid && playerDuration != C.TIME_UNSET) {
            int minimumTimeInSecond = videoAd.getMinimumTimeInSecond(playerDuration);
            if (minimumTimeInSecond > 0 && presenter.getPlayedSeconds() >= minimumTimeInSecond) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeVideoEventListener(VideoEventListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void updateRewardProgress() {
        VideoAd videoAd;
        long playerDuration = getPlayerDuration();
        // Needs a known duration, a VideoAd and a player; otherwise the view is left unchanged.
        if (playerDuration == C.TIME_UNSET || (videoAd = this.videoAd) == null || this.player == null) {
            return;
        }
        int minimumTimeInSecond = videoAd.getMinimumTimeInSecond(playerDuration);
        long playedSeconds = getPlayedSeconds();
        float progress = 0.0f;
        // With a minimum of 15: 9 s played gives 6 s remaining and progress 9/14, about 0.64; 15 s
        // gives 0 remaining and progress clamped to 1. A participated ad always shows 0 remaining,
        // and a minimum of 1 makes the divisor 0, leaving progress at 0.
        long remaining = minimumTimeInSecond - playedSeconds;
        long remainingSeconds = remaining < 0 || this.nativeAd.isParticipated() ? 0L : remaining;
        int divisor = minimumTimeInSecond - 1;
        if (divisor != 0) {
            progress = ((float) playedSeconds) / divisor;
        }
        if (progress > 1.0f) {
            progress = 1.0f;
        }
        long duration = getPlayerDuration();
        if (duration == C.TIME_UNSET) {
            duration = 0;
        }
        // The minimum is passed in milliseconds, so 15 becomes 15000.
        this.view.updateRewardProgress(progress, remainingSeconds, duration, this.player.getCurrentPosition(), minimumTimeInSecond * 1000);
    }

    public final void setVolume(float volume) {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // The player gets the volume clamped to 0..1, while the view's muted state is set from
            // whether the requested value was exactly 0.
            currentPlayer.setVolume(Util.constrainValue(volume, 0.0f, 1.0f));
            this.view.updateSoundMuted(volume == 0.0f);
        }
    }

    @Override
    public void updateMuteStatus() {
        this.view.updateSoundMuted(isMuted());
    }

    public final boolean tryAutoplay() {
        // Autoplay needs a player, a media source and a connection; pausedByUser or a disabled
        // autoplay switch blocks it.
        if (this.player != null && (this.mediaSource == null ? false : this.networkStatus.isConnected())) {
            boolean shouldPlay;
            if (!this.videoStatus.pausedByUser && this.autoPlayEnabled) {
                // autoPlayRequired is used up here even if the session or error check below then
                // stops the play.
                if (this.autoPlayRequired) {
                    this.autoPlayRequired = false;
                    shouldPlay = true;
                } else if (this.nativeAd.isParticipated()) {
                    shouldPlay = false;
                } else {
                    // The autoplay type comes first from the global user preferences, then from
                    // the video creative's own setting parsed by enum name, and is ON_WIFI for any
                    // other creative.
                    UserPreferences userPreferences = BuzzAdBenefit.getUserPreferences();
                    AutoplayType autoplayType = userPreferences == null ? null : userPreferences.getAutoplayType();
                    if (autoplayType == null) {
                        Creative creative = this.nativeAd.getAd().getCreative();
                        autoplayType = creative instanceof CreativeVideo ? AutoplayType.valueOf(((CreativeVideo) creative).getAutoplay()) : AutoplayType.ON_WIFI;
                    }
                    switch (autoplayType) {
                        case DISABLED:
                            shouldPlay = false;
                            break;
                        case ENABLED:
                            shouldPlay = true;
                            break;
                        // Any other type, ON_WIFI included, plays only on Wi-Fi.
                        default:
                            shouldPlay = this.networkStatus.isWifiConnected();
                            break;
                    }
                }
            } else {
                shouldPlay = false;
            }
            // Even an allowed play needs a session and no recorded error; only then is
            // resumePlayer called and true returned.
            if (shouldPlay && this.sessionRepository.hasSession() && !this.videoStatus.hasError()) {
                resumePlayer();
                return true;
            }
        }
        return false;
    }

    public final void startFullscreenOverlay() {
        boolean showLandingPageOnOverlay;
        VideoLandingActivity.OverlayDisplayType overlayDisplayType;
        VideoAd videoAd = this.videoAd;
        if (videoAd == null) {
            return;
        }
        // Vertical templates always open portrait fullscreen; other templates use this flag to
        // choose between portrait with the landing page and landscape. Non-video creatives open
        // nothing.
        if (videoAd.isShowLandingPageOnOverlay()) {
            showLandingPageOnOverlay = true;
        } else {
            showLandingPageOnOverlay = false;
        }
        Creative creative = this.nativeAd.getAd().getCreative();
        if (creative instanceof CreativeVideo) {
            if (((CreativeVideo) creative).getTemplateType() == CreativeVideo.TemplateType.VERTICAL) {
                overlayDisplayType = VideoLandingActivity.OverlayDisplayType.PORTRAIT_FULLSCREEN;
            } else if (showLandingPageOnOverlay) {
                overlayDisplayType = VideoLandingActivity.OverlayDisplayType.PORTRAIT_WITH_LANDINGPAGE;
            } else {
                overlayDisplayType = VideoLandingActivity.OverlayDisplayType.LANDSCAPE_FULLSCREEN;
            }
            this.view.startVideoLandingActivity(overlayDisplayType, getLandingUrl());
        }
    }

    public final void requestReward() {
        // Relies on tracker, which exists only after setVideoAd. Further calls are blocked until
        // the postback answers.
        if (this.postbackInProgress) {
            return;
        }
        this.postbackInProgress = true;
        RewardEventListener rewardEventListener = this.rewardListener;
        if (rewardEventListener != null) {
            rewardEventListener.onRequested();
        }
        // The tick loop is stopped right after the postback is queued, whatever its outcome.
        this.tracker.requestPostback(new VideoAdTracker.PostbackResponseListener() {
            @Override
            public void onSuccess() {
                // On success, the VideoAd is stored on each ad the pool yields for this ad id, the
                // error is cleared, and an Error layout turns into Ended.
                VideoAdPresenter.this.view.updateRewardViewParticipated();
                if (VideoAdPresenter.this.rewardListener != null) {
                    VideoAdPresenter.this.rewardListener.onSuccess();
                }
                NativeAdPool.getInstance().iterateAds(VideoAdPresenter.this.nativeAd.getAd().getId(), new NativeAdPool.Action() {
                    @Override
                    public void onItem(NativeAd ad) {
                        ad.setExtra("EXTRA_KEY_VIDEO_AD", VideoAdPresenter.this.videoAd);
                    }
                });
                VideoAdPresenter.this.videoStatus.errorStatus = null;
                if (VideoPlayerView.VideoLayoutStatus.Error.equals(VideoAdPresenter.this.videoStatus.layoutStatus)) {
                    VideoAdPresenter.applyVideoLayoutStatus(VideoAdPresenter.this, VideoPlayerView.VideoLayoutStatus.Ended);
                }
                VideoAdPresenter.this.postbackInProgress = false;
            }

            @Override
            public void onFailure(Exception exception) {
                // On failure, NETWORK_ERROR is recorded and sent to listeners, the reward listener
                // gets a result derived from the exception, and an Ended layout turns into Error.
                VideoAdPresenter presenter = VideoAdPresenter.this;
                VideoErrorStatus status = VideoErrorStatus.NETWORK_ERROR;
                presenter.videoStatus.errorStatus = status;
                presenter.dispatchError(status, presenter.view.getErrorMessageFromVideoErrorStatus(status));
                if (VideoAdPresenter.this.rewardListener != null) {
                    VideoAdPresenter.this.rewardListener.onFailure(RewardResult.getNativeAdRewardResultFromException(exception));
                }
                if (VideoPlayerView.VideoLayoutStatus.Ended.equals(VideoAdPresenter.this.videoStatus.layoutStatus)) {
                    VideoAdPresenter.applyVideoLayoutStatus(VideoAdPresenter.this, VideoPlayerView.VideoLayoutStatus.Error);
                }
                VideoAdPresenter.this.postbackInProgress = false;
            }
        });
        stopProgressUpdates();
    }
}
