// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A browser host, by the name the tree's code gives it; b is its ad view.
package com.appnexus.opensdk;

public class x_2 {
    public AdView b;
}
