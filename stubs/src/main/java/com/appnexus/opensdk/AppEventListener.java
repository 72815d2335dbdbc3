// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// The app event listener; the placeholder sends no app events.
package com.appnexus.opensdk;

public interface AppEventListener {
    void onAppEvent(AdView adView, String name, String data);
}
