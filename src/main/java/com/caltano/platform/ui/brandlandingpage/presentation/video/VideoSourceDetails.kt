/*
 * Sealed description of where a video comes from: an Html snippet carrying fixed JavaScript pause
 * and play commands, or a Uri with no data.
 */
package com.caltano.platform.ui.brandlandingpage.presentation.video

public sealed class VideoSourceDetails {
    public class Html(public val value: String): VideoSourceDetails() {
        /**
         * Both commands are constants, so two Html values differ only by their value string.
         */
        public val onPauseCommand: String = "swiftlyVideoPlayer.pauseVideo()"
        public val onPlayCommand: String  = "swiftlyVideoPlayer.playVideo()"

        /**
         * Equality uses value alone; hashCode also mixes in the commands, but since these never
         * vary, equal objects still hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if(this === other) return true
            if(other !is Html) return false

            return this.value == other.value
        }

        override fun hashCode(): Int {
            var result = value.hashCode()
            result = 31 * result + onPauseCommand.hashCode()
            result = 31 * result + onPlayCommand.hashCode()
            return result
        }

        override fun toString(): String = "Html(value=${value}, onPauseCommand=${onPauseCommand}, onPlayCommand=${onPlayCommand})"
    }

    public class Uri: VideoSourceDetails() {
        /**
         * Any two Uri instances are equal, which matches the constant hash of 0.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            return true
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "Uri(value=)"
    }
}
