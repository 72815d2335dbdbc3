/*
 * Lazily yields a serializer: variant 0 gives the DailyHoursType companion serializer, any other
 * variant gives the serializer of the All arguments object.
 */
package jalrivio;

import com.caltano.platform.swiftlyservice.stores.model.DailyHoursType;
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetArguments;

import kotlin.jvm.functions.Function0;

public final class DailyHoursSupplier implements Function0 {
   // Selects which value this shared supplier produces.
   public final int variant;

   public DailyHoursSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // The class keeps no cached result; each invoke calls serializer() again.
      switch(this.variant) {
      case 0:
         return DailyHoursType.Companion.serializer();
      default:
         return CpgOffersListCompositeWidgetArguments.All.INSTANCE.serializer();
      }
   }
}
