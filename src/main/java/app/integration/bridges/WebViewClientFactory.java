/*
 * create builds a new AirshipWebViewClient on each call, and then ignores its task and always
 * yields the boxed Integer −1.
 */
package app.integration.bridges;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.urbanairship.android.layout.util.Factory;
import com.urbanairship.webkit.AirshipWebViewClient;

public final class WebViewClientFactory implements Factory, Continuation {
    @Override
    public Object create() {
        return new AirshipWebViewClient();
    }

    @Override
    public Object then(Task task) {
        return -1;
    }
}
