// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Media types.
package com.appnexus.opensdk;

public enum MediaType { NATIVE }
