// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Ad types, in the SDK's order (the app's code maps them by ordinal).
package com.appnexus.opensdk;

public enum AdType { UNKNOWN, BANNER, VIDEO, NATIVE }
