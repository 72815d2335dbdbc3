// Stand-in for the Xandr / AppNexus SDK (com.appnexus.opensdk:appnexus-sdk), which no registry here serves.
// A banner ad view; its placeholder is as tall as the first ad size.
package com.appnexus.opensdk;

import android.content.Context;

import java.util.ArrayList;

public class BannerAdView extends AdView {
    public enum AdAlignment { CENTER }

    private ArrayList<AdSize> adSizes = new ArrayList<>();
    private int autoRefreshInterval;
    private boolean expandsToFitScreenWidth;
    private boolean allowVideoDemand;

    public BannerAdView(Context context) {
        super(context);
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    @Override
    int placeholderHeight() {
        return adSizes.isEmpty() ? 0 : Math.round(adSizes.get(0).getHeight() * getResources().getDisplayMetrics().density);
    }

    public void setAdSizes(ArrayList<AdSize> adSizes) {
        this.adSizes = adSizes;
    }

    /** The first ad size's width in dp, 0 with none. */
    public int getAdWidth() {
        return adSizes.isEmpty() ? 0 : adSizes.get(0).getWidth();
    }

    /** The first ad size's height in dp, 0 with none. */
    public int getAdHeight() {
        return adSizes.isEmpty() ? 0 : adSizes.get(0).getHeight();
    }

    public int getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    public void setAutoRefreshInterval(int milliseconds) {
        autoRefreshInterval = milliseconds;
    }

    public void setAdAlignment(AdAlignment alignment) {
    }

    public void setResizeAdToFitContainer(boolean resize) {
    }

    public boolean getExpandsToFitScreenWidth() {
        return expandsToFitScreenWidth;
    }

    public void setExpandsToFitScreenWidth(boolean expands) {
        expandsToFitScreenWidth = expands;
    }

    public boolean getAllowVideoDemand() {
        return allowVideoDemand;
    }

    public void setAllowVideoDemand(boolean allow) {
        allowVideoDemand = allow;
    }

    private boolean lazyLoadEnabled;

    public boolean enableLazyLoad() {
        lazyLoadEnabled = true;
        return true;
    }

    @Override
    boolean lazyLoad() {
        return lazyLoadEnabled;
    }

    /** Finishes a lazy load: the placeholder is there already, so this reports the ad loaded. */
    public boolean loadLazyAd() {
        if (getAdListener() != null) {
            getAdListener().onAdLoaded(this);
        }
        return true;
    }
}
