package app.loyalty3;

import com.caltano.platform.ui.loyalty.rebates.widget.RebatesWidgetArguments;

import kotlin.jvm.functions.Function0;

public final class RebatesWidgetArgumentsSupplier implements Function0 {
    @Override
    public final Object invoke() {
        // Nothing is cached here; each invoke asks the serializer anew.
        return RebatesWidgetArguments.Companion.serializer();
    }
}
