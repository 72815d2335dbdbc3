// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// An ad view's request; the stand-in makes none, so it has no parameters and no waterfall.
package com.appnexus.opensdk;

import com.appnexus.opensdk.ut.UTAdRequester;
import com.appnexus.opensdk.ut.UTRequestParameters;

public class AdViewRequestManager implements UTAdRequester {
    public UTRequestParameters getRequestParams() {
        return null;
    }

    public void continueWaterfall(ResultCode resultCode) {
    }
}
