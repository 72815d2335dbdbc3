/*
 * Lazily yields a serializer: variant 0 gives the JsonNodeType companion serializer, any other
 * variant gives the external event companion serializer.
 */
package jalrivio;

import com.caltano.platform.swiftlyservice.stores.model.JsonNodeType;
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetExternalEvent;

import kotlin.jvm.functions.Function0;

public final class JsonNodeTypeSupplier implements Function0 {
   // Selects which value this shared supplier produces.
   public final int variant;

   public JsonNodeTypeSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // The class keeps no cached result; each invoke calls serializer() again.
      switch(this.variant) {
      case 0:
         return JsonNodeType.Companion.serializer();
      default:
         return CpgOffersListCompositeWidgetExternalEvent.Companion.serializer();
      }
   }
}
