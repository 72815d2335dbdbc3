/*
 * Lazily yields a serializer: variant 0 gives the StoreAmenity companion serializer, any other
 * variant gives the ToastAlertViewState companion serializer.
 */
package jalrivio;

import com.caltano.platform.swiftlyservice.stores.model.StoreAmenity;
import com.caltano.platform.ui.componentCore.ToastAlertViewState;

import kotlin.jvm.functions.Function0;

public final class StoreAmenitySupplier implements Function0 {
   // Selects which value this shared supplier produces.
   public final int variant;

   public StoreAmenitySupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // The class keeps no cached result; each invoke calls serializer() again.
      switch(this.variant) {
      case 0:
         return StoreAmenity.Companion.serializer();
      default:
         return ToastAlertViewState.Companion.serializer();
      }
   }
}
