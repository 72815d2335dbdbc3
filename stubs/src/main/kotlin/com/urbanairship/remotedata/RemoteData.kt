// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): remote data, which
// is fetched from nowhere.
package com.urbanairship.remotedata

import com.urbanairship.push.PushMessage

class RemoteData {
    companion object {
        /** The push step: nothing to refresh. */
        @JvmStatic
        fun d(remoteData: RemoteData, message: PushMessage) = Unit
    }
}
