// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// What a click does.
package com.appnexus.opensdk;

public enum ANClickThroughAction { RETURN_URL }
