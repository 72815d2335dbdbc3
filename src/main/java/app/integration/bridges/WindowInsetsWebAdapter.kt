package app.integration.bridges

import android.app.Activity
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.urbanairship.android.layout.util.Factory
import com.urbanairship.webkit.AirshipWebChromeClient

/**
 * Shared callback whose meaning depends on [target]: a content view that receives dispatched insets,
 * a [DeferrableSurface] whose close completer is attached, or an [Activity] for an [AirshipWebChromeClient].
 */
public class WindowInsetsWebAdapter(private val target: Any) :
    Factory<Any>, OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver<Void> {

    /**
     * Insets received for any view are redirected to the target, so the target must be a View or
     * this cast throws ClassCastException.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return ViewCompat.dispatchApplyWindowInsets(
            target as View,
            insets,
        )
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        val surface = target as DeferrableSurface
        // The completer is stored while holding the monitor of surface.a, so other code
        // synchronizing on it sees the write.
        synchronized(surface.a) {
            surface.f = completer
        }

        // This string only labels the resulting future, for example in its toString.
        return "DeferrableSurface-close($target)"
    }

    override fun create(): Any =
        AirshipWebChromeClient(target as Activity)
}
