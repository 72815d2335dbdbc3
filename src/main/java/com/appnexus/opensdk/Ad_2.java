/*
 * Describes a telemetry-capable ad view that also exposes its dispatcher, media type, multi-ad,
 * multi-ad request and request parameters.
 */
package com.appnexus.opensdk;

import com.appnexus.opensdk.telemetry.TelemetrySupportedView;
import com.appnexus.opensdk.ut.UTRequestParameters;

public interface Ad_2 extends TelemetrySupportedView {
    BaseAdDispatcher getAdDispatcher();

    MediaType getMediaType();

    MultiAd getMultiAd();

    ANMultiAdRequest getMultiAdRequest();

    UTRequestParameters getRequestParameters();
}
