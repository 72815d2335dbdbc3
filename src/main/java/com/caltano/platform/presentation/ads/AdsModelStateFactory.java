/*
 * Builds the starting ads state through one shared INSTANCE.
 */
package com.caltano.platform.presentation.ads;

import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement;
import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import java.util.Collections;
import java.util.List;

final class AdsModelStateFactory implements ModelStateFactory {
    public static final AdsModelStateFactory INSTANCE = new AdsModelStateFactory();

    @Override
    public final ModelState initialModelState() {
        List emptyList;
        // One empty list is passed as both the third and the last argument. Collections.emptyList
        // is immutable, so sharing it causes no interference, but code that changes these lists
        // must replace them rather than add to them.
        return new AdsModelState(new CommonState(), SwiftlyAdPlacement.SwiftlyAdEmpty.INSTANCE, emptyList = Collections.emptyList(), null, null,
                "TEST", false, Collections.emptyMap(), null, null, emptyList);
    }

    public AdsModelStateFactory() {}
}
