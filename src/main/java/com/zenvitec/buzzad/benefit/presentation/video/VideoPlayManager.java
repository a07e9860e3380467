/*
 * Keeps one process-wide list of video controllers, reached through INSTANCE or getInstance(). A
 * controller registers itself and can call stopOthers so that the rest stop. When a controller
 * goes away, playAny offers playback to the others in registration order.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import java.util.ArrayList;
import java.util.List;

/**
 * The attached video players, so that only one plays at a time and another takes over when the
 * playing one goes away.
 */
public class VideoPlayManager {
    public interface VideoController {
        boolean isPlaying();

        boolean play();

        void stop();
    }

    public static final VideoPlayManager INSTANCE = new VideoPlayManager();

    public final List<VideoController> controllers = new ArrayList<>();

    public static VideoPlayManager getInstance() {
        return INSTANCE;
    }

    public void registerController(VideoController controller) {
        // Registering twice is harmless because equals decides duplicates, so each controller is
        // in the list at most once.
        if (!controllers.contains(controller)) {
            controllers.add(controller);
        }
    }

    public void unregisterController(VideoController controller) {
        controllers.remove(controller);
    }

    public void stopOthers(VideoController controller) {
        // Iterates over a copy, so a stop() that unregisters its controller does not disturb the
        // loop.
        for (VideoController other : new ArrayList<>(controllers)) {
            if (other != controller && other.isPlaying()) {
                other.stop();
            }
        }
    }

    public boolean isPlayingAny() {
        for (VideoController controller : controllers) {
            if (controller.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the first controller that agrees play.
     */
    public void playAny() {
        // Example: if A refuses and B accepts, C is never asked.
        for (VideoController controller : new ArrayList<>(controllers)) {
            if (controller.play()) {
                return;
            }
        }
    }
}
