// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// An ad of a multi-ad request (a type the tree's Ad_2 names).
package com.appnexus.opensdk;

public interface MultiAd {
}
