/*
 * Reports an animation as finished once the play time reaches or passes its duration in
 * nanoseconds.
 */
package app.animation.util;

import androidx.compose.animation.core.Animation;

public abstract class AnimationUtils {
    public static boolean isAnimationFinished(Animation animation, long playTimeNanos) {
        return playTimeNanos >= animation.getDurationNanos();
    }
}
