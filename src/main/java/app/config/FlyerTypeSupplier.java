/*
 * A zero-argument function that picks its result by kind. Kind 0 gives the Image flyer type, 1
 * gives Unit, and any other kind, negatives included, gives a notification event serializer.
 */
package app.config;

import com.caltano.platform.feature.bralevo.presentation.upload.NotificationEvent;
import com.caltano.platform.framework.config.FlyerType;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlyerTypeSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public FlyerTypeSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return FlyerType.Image;

case 1:
        return Unit.INSTANCE;

default:
        return NotificationEvent.Companion.serializer();

    }
  }
}
