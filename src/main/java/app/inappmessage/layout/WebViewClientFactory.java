/*
 * Builds a new InAppMessageWebViewClient on every create call, passing it the display adapter's
 * field a, so each caller gets its own client rather than a shared one.
 */
package app.inappmessage.layout;

import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.iam.InAppMessageWebViewClient;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;

public final class WebViewClientFactory implements Factory {
    public final AirshipLayoutDisplayAdapter displayAdapter;

    public WebViewClientFactory(AirshipLayoutDisplayAdapter airshipLayoutDisplayAdapter) {
        this.displayAdapter = airshipLayoutDisplayAdapter;
    }

    @Override // com.urbanairship.android.layout.util.Factory
    public final Object create() {
        this.displayAdapter.getClass();
        return new InAppMessageWebViewClient(this.displayAdapter.a);
    }
}
