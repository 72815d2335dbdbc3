// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): the device locale.
package com.urbanairship.locale

import java.util.Locale

class LocaleManager {
    val locale: Locale get() = Locale.getDefault()
}
