// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk): the process state service.
// It watches nothing; its deferred step does nothing.
package io.embrace.android.embracesdk.internal.session.lifecycle;

public class EmbraceProcessStateService {
    public static void a(EmbraceProcessStateService service) {
    }
}
