/*
 * Lazily yields a serializer: variant 0 gives the DayOfWeek companion serializer, any other
 * variant gives the serializer of the Redeemed arguments object.
 */
package jalrivio;

import com.caltano.platform.swiftlyservice.stores.model.DayOfWeek;
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetArguments;

import kotlin.jvm.functions.Function0;

public final class DayOfWeekSupplier implements Function0 {
   // Selects which value this shared supplier produces.
   public final int variant;

   public DayOfWeekSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // The class keeps no cached result; each invoke calls serializer() again.
      switch(this.variant) {
      case 0:
         return DayOfWeek.Companion.serializer();
      default:
         return CpgOffersListCompositeWidgetArguments.Redeemed.INSTANCE.serializer();
      }
   }
}
