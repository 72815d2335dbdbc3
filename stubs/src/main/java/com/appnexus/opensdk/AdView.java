// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// Ad views request nothing and report nothing: loading one shows a plain placeholder and tells the listener it loaded.
package com.appnexus.opensdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.appnexus.opensdk.telemetry.PlacementTelemetryData;

public abstract class AdView extends FrameLayout {
    /** The placement's telemetry, read by the app's code by its obfuscated name. */
    public PlacementTelemetryData E = new PlacementTelemetryData();

    private String placementID;
    private AdListener adListener;
    private AppEventListener appEventListener;
    private ANClickThroughAction clickThroughAction = ANClickThroughAction.RETURN_URL;

    protected AdView(Context context) {
        super(context);
    }

    public abstract AdType getAdType();

    /** The placeholder's height in pixels, or 0 to wrap its text. */
    int placeholderHeight() {
        return 0;
    }

    /** Shows the placeholder (once) and reports the ad loaded. */
    public boolean loadAd() {
        if (getChildCount() == 0) {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            int height = placeholderHeight();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height > 0 ? height : LayoutParams.WRAP_CONTENT));
        }
        if (adListener != null) {
            if (lazyLoad()) {
                adListener.onLazyAdLoaded(this);
            } else {
                adListener.onAdLoaded(this);
            }
        }
        return true;
    }

    /** Whether a load stops at the lazy stage, waiting for loadLazyAd. */
    boolean lazyLoad() {
        return false;
    }

    AdListener getAdListener() {
        return adListener;
    }

    public void activityOnDestroy() {
        removeAllViews();
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public String getPlacementID() {
        return placementID;
    }

    public void setPlacementID(String placementID) {
        this.placementID = placementID;
    }

    public AppEventListener getAppEventListener() {
        return appEventListener;
    }

    public void setAppEventListener(AppEventListener listener) {
        appEventListener = listener;
    }

    public ANClickThroughAction getClickThroughAction() {
        return clickThroughAction;
    }

    public void setClickThroughAction(ANClickThroughAction action) {
        clickThroughAction = action;
    }

    /** Targeting keywords go nowhere here. */
    public void addCustomKeywords(String key, String value) {
    }
}
