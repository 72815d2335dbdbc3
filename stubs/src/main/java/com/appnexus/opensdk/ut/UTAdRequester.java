// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Something that requests ads.
package com.appnexus.opensdk.ut;

public interface UTAdRequester {
}
