// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A multi-ad request (a type the tree's Ad_2 names); the stand-in makes none.
package com.appnexus.opensdk;

public class ANMultiAdRequest {
}
