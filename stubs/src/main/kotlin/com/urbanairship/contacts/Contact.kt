// Stand-in for the Airship SDK core (com.urbanairship.android:urbanairship-core): the contact, kept
// in memory only.
package com.urbanairship.contacts

class Contact {
    @Volatile
    var namedUserId: String? = null
        private set

    fun identify(externalId: String) {
        namedUserId = externalId
    }

    fun reset() {
        namedUserId = null
    }
}
