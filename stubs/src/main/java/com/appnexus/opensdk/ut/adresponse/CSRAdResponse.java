// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A client-side-rendered ad response: j is its adapter class name, k its mediation placement.
package com.appnexus.opensdk.ut.adresponse;

public class CSRAdResponse {
    public String j;
    public Object k;
}
