/*
 * Forwards every received push message, together with the held RemoteData, to RemoteData's static
 * d method; whether a notification was posted is ignored.
 */
package app.push.remotedata;

import com.urbanairship.push.PushListener;
import com.urbanairship.push.PushMessage;
import com.urbanairship.remotedata.RemoteData;

public final class RemoteDataPushListener implements PushListener {
    public final RemoteData remoteData;

    public RemoteDataPushListener(RemoteData _remoteData) {
        remoteData = _remoteData;
    }

    @Override
    public final void onPushReceived(PushMessage message, boolean notificationPosted) {
        RemoteData.d(remoteData, message);
    }
}
