/*
 * Returns the serializer from the companion of CpgOffersListCompositeWidgetArguments each time it
 * is invoked, for callers that need it only on demand.
 */
package app.loyalty.offers;

import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetArguments;

import kotlin.jvm.functions.Function0;

public final class CpgOffersArgumentsProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CpgOffersListCompositeWidgetArguments.Companion.serializer();
    }
}
