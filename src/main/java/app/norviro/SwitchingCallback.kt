/*
 * Puts five unrelated actions behind one untyped function, picked by caseId, with payload and
 * input cast to the types each case needs, so a mismatch throws ClassCastException. Cases 0 to 3
 * update a map state's search coordinates, launch a pending intent, set a request body and format
 * a serial element; any other value runs a video-ad script in a banner's web view. Cases 1 and 2
 * return Unit, and the last case returns the banner itself.
 */
package app.norviro

import android.app.PendingIntent
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.appnexus.opensdk.AdType
import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.net.client.SwiftlyRequestBuilder
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import com.caltano.platform.util.logger
import kotlinx.serialization.descriptors.SerialDescriptor

internal class SwitchingCallback(private val payload: Any?, private val caseId: Int): (Any?) -> Any? {
    override fun invoke(input: Any?) = when (caseId) {
        0 -> (input as StoreLocatorMapViewModelState).copy(
            searchCoordinates = payload as SwiftlyLatLong?
        )
        1 -> {
            // The launcher's output type is left as a wildcard; only its input, an
            // IntentSenderRequest, matters for launch.
            val launcher = payload as ManagedActivityResultLauncher<IntentSenderRequest, *>
            val pendingIntent = input as PendingIntent?
            try {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(pendingIntent!!).build()
                launcher.launch(intentSenderRequest)
            } catch (e: Exception) {
                logger.e { "Failed to launch pending intent $e" }
            }
            Unit
        }
        2 -> {
            (input as SwiftlyRequestBuilder).body = payload as ArrayList<*>
            Unit
        }
        // Pairs the element name at the given index with its descriptor's serial name, for example
        // "id: kotlin.String" for a String element named id.
        3 -> (payload as SerialDescriptor).run {
            val i = input as Int
            "${getElementName(i)}: ${getElementDescriptor(i).serialName}"
        }
        else -> (input as Context).let { context ->
            (payload as BannerAdView).apply {
                // Banners that are not video ads are returned untouched.
                if (adType == AdType.VIDEO) {
                    // Uses the banner's first child when it is a WebView; otherwise a new WebView
                    // is built from the context.
                    val webView = getChildAt(0) as? WebView ?: WebView(context)
                    // The script hides the replay button while the video plays. After the video
                    // ends, it polls every 500 ms for the button, shows it, swaps it for a clone
                    // to drop earlier listeners, and adds a click handler that restarts playback.
                    // It also pins the player container to adWidth by adHeight pixels with
                    // important priority and reapplies that on every attribute change. If the
                    // iframe's contentDocument cannot be read, none of this runs.
                    webView.evaluateJavascript(
                        """
                        var iframe = document.getElementById('video-content').querySelector('iframe');

                        if (iframe && iframe.contentDocument) {
                            var video = iframe.contentDocument.querySelector('video');
                            var videoContainer = iframe.contentDocument.querySelector('[id^="an_video_ad_player_"]');
                            if (video) {
                                function getReplayButton() {
                                    return iframe.contentDocument.querySelector('.vjs-big-play-button-replay');
                                }

                                video.addEventListener('play', function() {
                                    var replayButton = getReplayButton();
                                    if (replayButton) {
                                        replayButton.style.display = 'none';
                                    }
                                });

                                video.addEventListener('ended', function() {
                                    var replayInterval = setInterval(function() {
                                        var replayButton = getReplayButton();
                                        if (replayButton) {
                                            replayButton.style.display = 'block';
                                            replayButton.replaceWith(replayButton.cloneNode(true));
                                            replayButton = getReplayButton();

                                            replayButton.addEventListener('click', function() {
                                                try {
                                                    video.play();
                                                } catch (e) {
                                                    console.log('Play failed: ', e.message);
                                                }
                                            });

                                            clearInterval(replayInterval);
                                        }
                                    }, 500);
                                });
                            }
                            if (videoContainer) {
                                function enforceStyles(element) {
                                  element.style.setProperty("width", "${adWidth}px", "important");
                                  element.style.setProperty("height", "${adHeight}px", "important");
                                }
                                enforceStyles(videoContainer);
                                const observer = new MutationObserver(() => enforceStyles(videoContainer));
                                observer.observe(videoContainer, { attributes: true, subtree: true });
                            }
                        }
                        """.trimIndent(),
                        null,
                    )
                }
            }
        }
    }
}
