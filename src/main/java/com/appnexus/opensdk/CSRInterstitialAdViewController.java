/*
 * Loads the adapter class named in a CSR ad response by reflection, records the adapter name and
 * mediation placement in a static map shared by all instances, and turns each outcome into a
 * ResultCode. The constructor then hands that code to continueWaterfall on the request manager, if
 * the manager is still reachable through its weak reference.
 */
package com.appnexus.opensdk;

import android.app.Activity;

import app.shared.ReflectionLoader;

import com.appnexus.opensdk.telemetry.PlacementTelemetryData;
import com.appnexus.opensdk.telemetry.TelemetryEvent;
import com.appnexus.opensdk.telemetry.TelemetryManager;
import com.appnexus.opensdk.ut.UTAdRequester;
import com.appnexus.opensdk.ut.UTRequestParameters;
import com.appnexus.opensdk.ut.adresponse.CSRAdResponse;
import com.appnexus.opensdk.utils.Clog;
import com.appnexus.opensdk.utils.Settings;
import com.appnexus.opensdk.utils.StringUtil;

import j$.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;

public final class CSRInterstitialAdViewController {
    /**
     * ConcurrentHashMap rejects null values, so the puts below are guarded by null checks; entries
     * from later responses overwrite earlier ones.
     */
    public static final ConcurrentHashMap e = new ConcurrentHashMap<>();
    /**
     * Set once the result code has been handed on, so continueWaterfall runs at most once per
     * controller.
     */
    public boolean b;
    public final PlacementTelemetryData c;
    /**
     * Weak, so the controller does not keep the request manager alive; if it has been collected,
     * no code is passed on.
     */
    public final WeakReference a;
    public final ResultCode d;

    public CSRInterstitialAdViewController(CSRAdResponse cSRAdResponse, AdViewRequestManager adViewRequestManager, TelemetryEvent telemetryEvent) {
        this.b = false;
        this.c = telemetryEvent.d;
        String str = cSRAdResponse.j;
        if (str != null) {
            e.put("adapterName", str);
        }
        if (cSRAdResponse.k != null) {
            e.put("mediationPlacement", cSRAdResponse.k);
        }
        Clog.d("OPENSDK-CSR", Clog.getString(2131952519, cSRAdResponse.j));
        this.a = new WeakReference(adViewRequestManager);
        new WeakReference(adViewRequestManager.getRequestParams() != null ? adViewRequestManager.getRequestParams().x : null);
        ResultCode resultCode;
        try {
            ReflectionLoader.checkInstance(Class.forName(cSRAdResponse.j).newInstance());
            // Without request parameters the result is code 1, plus a telemetry report on the
            // telemetry thread when TelemetryManager.a_3 is true.
            if (adViewRequestManager.getRequestParams() == null) {
                resultCode = new ResultCode(1, "Unable to get CSR mediated request params");
                if (TelemetryManager.a_3) {
                    TelemetryManager.runOnTelemetryThread(new CSRInterstitialAdViewController$a(this));
                }
            } else {
                Activity activity = (Activity) adViewRequestManager.getRequestParams().x;
                adViewRequestManager.getRequestParams().getClass();
                UTRequestParameters.getTargetingParameters();
                // always throws; handled as a mediation error below
                throw null;
            }
        } catch (ClassNotFoundException | ClassCastException | LinkageError | InstantiationException | IllegalAccessException e) {
            String adapterName = cSRAdResponse.j;
            Clog.e("OPENSDK-CSR", Clog.getString(2131952098, e.getClass().getSimpleName()));
            if (!StringUtil.isEmpty(adapterName)) {
                Clog.w("OPENSDK-CSR", "Adding " + adapterName + " to invalid networks list");
                Settings.getSettings().addInvalidNetwork(MediaType.NATIVE, adapterName);
            }
            resultCode = ResultCode.getNewInstance(3);
        } catch (Exception e) {
            Clog.e("OPENSDK-MEDIATION", Clog.getString(2131952675), e);
            resultCode = ResultCode.getNewInstance(5);
        } catch (Error e) {
            Clog.e("OPENSDK-MEDIATION", Clog.getString(2131952674), e);
            resultCode = ResultCode.getNewInstance(5);
        }
        this.d = resultCode;
        if (resultCode != null && !this.b) {
            this.b = true;
            UTAdRequester requester = (UTAdRequester) this.a.get();
            if (requester != null) {
                ((AdViewRequestManager) requester).continueWaterfall(resultCode);
            }
        }
    }
}
