// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// An ad request's parameters; x is its context.
package com.appnexus.opensdk.ut;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class UTRequestParameters {
    public Context x;

    /** No targeting is kept here. */
    public static Map<String, String> getTargetingParameters() {
        return Collections.emptyMap();
    }
}
