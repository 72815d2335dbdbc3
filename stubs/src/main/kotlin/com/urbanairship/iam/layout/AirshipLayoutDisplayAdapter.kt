// Stand-in for Airship's in-app messaging (com.urbanairship.android:urbanairship-automation): the
// layout display adapter; a is the message it would show.
package com.urbanairship.iam.layout

class AirshipLayoutDisplayAdapter(@JvmField val a: Any?)
