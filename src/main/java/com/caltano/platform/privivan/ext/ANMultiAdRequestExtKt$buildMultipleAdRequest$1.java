/*
 * Bundles the three callbacks given to a multiple-ad request so they travel together as one
 * object.
 */
package com.caltano.platform.privivan.ext;

import app.ads.MultiAdsLoadedCallback;
import app.ads.MultiAdRequestCompletedListener;
import app.ads.MultiAdRequestFailedListener;

public final class ANMultiAdRequestExtKt$buildMultipleAdRequest$1 {
    public final MultiAdRequestFailedListener $listener;
    public final MultiAdsLoadedCallback $mediator;
    public final MultiAdRequestCompletedListener $requestParams;

    /**
     * The field names do not match their types: $requestParams keeps the completed listener,
     * $listener keeps the failed listener and $mediator keeps the loaded callback, so read them by
     * type.
     */
    public ANMultiAdRequestExtKt$buildMultipleAdRequest$1(MultiAdRequestCompletedListener multiAdRequestCompletedListener, MultiAdRequestFailedListener multiAdRequestFailedListener, MultiAdsLoadedCallback multiAdsLoadedCallback) {
        this.$requestParams = multiAdRequestCompletedListener;
        this.$listener = multiAdRequestFailedListener;
        this.$mediator = multiAdsLoadedCallback;
    }
}
