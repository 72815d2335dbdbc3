package app.flyers

import com.appnexus.opensdk.BannerAdView
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState
import com.caltano.platform.util.logger
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

public class FlyerUiCallbacks(
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects which callback runs.
  public override fun invoke(input: Any?): Any? = when (variant) {
    // Variant 0 clears the tapped offer item and keeps every other field.
    0 -> (input as FullscreenFlyerModelState).copy(tappedOfferItem = null)
    1 -> {
      // These bare casts still check the argument type, so a wrong type throws ClassCastException
      // although the value is unused.
      input as String
      logger.d { "did tap" }
      Unit
    }
    // The loaded toggle's default change callback: ignores the value.
    2 -> {
      input as Boolean
      Unit
    }
    3 -> {
      input as ClassSerialDescriptorBuilder
      Unit
    }
    4 -> {
      input as Boolean
      Unit
    }
    else -> {
      input as BannerAdView
      Unit
    }
  }
}
