/*
 * Serves as both a layout display callback and a clock. display builds a LayoutBanner from the
 * context and arguments and shows it at once, while now returns the interceptor's static call
 * result.
 */
package app.layout.banner;

import android.content.Context;

import com.urbanairship.android.layout.display.DisplayArgs;
import com.urbanairship.android.layout.display.DisplayRequest;
import com.urbanairship.android.layout.ui.LayoutBanner;

import io.embrace.android.embracesdk.internal.clock.Clock;
import io.embrace.android.embracesdk.okhttp3.EmbraceOkHttp3NetworkInterceptor;

public final class LayoutBannerCallback implements Clock, DisplayRequest.Callback {
    @Override
    public void display(Context context, DisplayArgs displayArgs) {
        new LayoutBanner(context, displayArgs).display();
    }

    @Override
    public long now() {
        return EmbraceOkHttp3NetworkInterceptor.a();
    }
}
