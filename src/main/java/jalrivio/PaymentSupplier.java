/*
 * Lazily yields a serializer: variant 0 gives the Payment companion serializer, any other variant
 * gives the serializer of the DidSelectRedeemedCpgOffersList event object.
 */
package jalrivio;

import com.caltano.platform.swiftlyservice.stores.model.Payment;
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetExternalEvent;

import kotlin.jvm.functions.Function0;

public final class PaymentSupplier implements Function0 {
   // Selects which value this shared supplier produces.
   public final int variant;

   public PaymentSupplier(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke() {
      // The class keeps no cached result; each invoke calls serializer() again.
      switch(this.variant) {
      case 0:
         return Payment.Companion.serializer();
      default:
         return CpgOffersListCompositeWidgetExternalEvent.DidSelectRedeemedCpgOffersList.INSTANCE.serializer();
      }
   }
}
