// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// An ad's dispatcher (a type the tree's Ad_2 names).
package com.appnexus.opensdk;

public interface BaseAdDispatcher {
}
