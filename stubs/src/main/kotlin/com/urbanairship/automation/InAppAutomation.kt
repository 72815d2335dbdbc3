// Stand-in for Airship's automation module (com.urbanairship.android:urbanairship-automation): it
// schedules and shows no in-app messages.
package com.urbanairship.automation

import com.urbanairship.iam.InAppMessageManager
import com.urbanairship.meteredusage.AirshipMeteredUsage

class InAppAutomation {
    @JvmField
    val l = AirshipMeteredUsage()

    val inAppMessageManager = InAppMessageManager()

    companion object {
        /** The privacy-change step: nothing to update. */
        @JvmStatic
        fun b(automation: InAppAutomation) = Unit
    }
}
