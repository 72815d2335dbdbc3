/*
 * Wraps a store locator map view model and one store summary into a no-argument Kotlin callback.
 * When run, it sends that store's id to the view model as a marker-selected intent and returns
 * Unit.
 */
package app.norviro;

import com.caltano.platform.domain.store.model.StoreSummaryV2;
import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel;
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapIntent;
import com.caltano.platform.framework.mvi.BaseMviModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends a map-marker-selected intent for the captured store.
public final class MapMarkerSelectedAction implements Function0 {
    public final DefaultStoreLocatorMapViewModel viewModel;
    public final StoreSummaryV2 storeSummary;

    public MapMarkerSelectedAction(DefaultStoreLocatorMapViewModel defaultStoreLocatorMapViewModel, StoreSummaryV2 storeSummaryV2) {
        this.viewModel = defaultStoreLocatorMapViewModel;
        this.storeSummary = storeSummaryV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StoreSummaryV2 storeSummaryV2 = this.storeSummary;
        BaseMviModel baseMviModel = this.viewModel;
        // Touching the view model first means a null viewModel throws NullPointerException before
        // the store id is read or the intent is built.
        baseMviModel.getClass();
        baseMviModel.onIntent(new StoreLocatorMapIntent.OnMapMarkerSelected(storeSummaryV2.getStoreId()));
        return Unit.INSTANCE;
    }
}
