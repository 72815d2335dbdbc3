/*
 * Applies one of several mappings chosen by caseIndex, which is fixed at construction. Cases 0, 1
 * and 3 only cast the argument to String and return Unit. Case 2 adds segments to an ad placement.
 * Every other value, negatives included, returns a notification settings state copy.
 */
package app.lambdas2

import com.caltano.platform.domain.ads.addSegments
import com.caltano.platform.domain.ads.models.SwiftlyAdPlacement
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsModelState

 /**
  * Indices 0 and 3 only check for a String. Indices above 3 set sentToSettings.
  */
 class AdPlacementSegmentsMapper(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                return Unit
            }
            1 -> return Unit.also { arg as kotlin.String }
            2 -> {
                val (placement, segments) = (arg as Pair<*, *>)
                // A null segment list becomes an empty list, so addSegments always receives a
                // list. A non-list value throws at the cast.
                return (placement as SwiftlyAdPlacement).addSegments((segments as List<Nothing>?) ?: emptyList())
            }
            3 -> {
                arg as kotlin.String
                return Unit
            }
            else -> {
                return (arg as NotificationSettingsModelState).copy(
                    sentToSettings = true
                )
            }
        }
    }
}
