/*
 * Variant 0 yields the WaysToShop companion serializer; any other variant yields Unit.INSTANCE, so
 * callers must not assume a serializer comes back.
 */
package jalrivio;

import com.caltano.platform.swiftlyservice.stores.model.WaysToShop;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaysToShopSupplier implements Function0 {
   // Selects which value this shared supplier produces.
   public final int variant;

   public WaysToShopSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      switch(this.variant) {
      case 0:
         return WaysToShop.Companion.serializer();
      default:
         return Unit.INSTANCE;
      }
   }
}
