/*
 * Raises the host activity's window brightness to full while a Compose disposable effect is active
 * and restores the earlier value when the effect is disposed. invoke saves the current brightness
 * into the shared MutableState before overriding it. ScreenBrightnessOnDispose later writes that
 * state back, so the restore relies on invoke having run first. With enabled false, neither side
 * touches the window.
 */
package app.compose.brightness

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.ext.findActivity

/**
 * Disposable effect that remembers the current screen brightness and raises it to full while enabled.
 */
public class ScreenBrightnessEffect(
    private val context: Context,
    private val defaultBrightness: MutableState<Float>,
    private val enabled: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        if (enabled) {
            // Without an activity, BRIGHTNESS_OVERRIDE_NONE is saved instead, which is the
            // window's own no-override value.
            defaultBrightness.value = context.findActivity()?.let { it.window.attributes.screenBrightness }
                ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            context.findActivity()?.let {
                val lp = it.window.attributes
                lp.screenBrightness = 1f
                // Reassigning attributes is what makes the window apply the changed brightness.
                it.window.attributes = lp
            }
        }

        return ScreenBrightnessOnDispose(context, defaultBrightness, enabled)
    }
}

public class ScreenBrightnessOnDispose(
    private val context: Context,
    private val defaultBrightness: MutableState<Float>,
    private val enabled: Boolean,
) : DisposableEffectResult {
    override fun dispose() {
        if (enabled) {
            context.findActivity()?.window?.let {
                val lp = it.attributes
                lp.screenBrightness = defaultBrightness.value
                it.attributes = lp
            }
        }
    }
}
