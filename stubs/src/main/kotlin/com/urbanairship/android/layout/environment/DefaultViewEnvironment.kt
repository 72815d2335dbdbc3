// Stand-in for Airship's layout module (com.urbanairship.android:urbanairship-layout): the view
// environment of a layout; a is its activity.
package com.urbanairship.android.layout.environment

import android.app.Activity

class DefaultViewEnvironment(@JvmField val a: Activity)
