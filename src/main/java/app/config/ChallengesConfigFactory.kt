/*
 * Builds the challenges feature configuration when the id is 0 and returns Unit for any other id.
 */
package app.config

import com.caltano.platform.framework.config.ChallengesConfigurationBuilder
import com.caltano.platform.util.date.DateFormat

class ChallengesConfigFactory(
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            0 -> {
                val builder = ChallengesConfigurationBuilder()
                builder.challengesEnabled = true
                builder.showChallengesKeyTile = true
                // The supplied date format may be null after the cast, and the builder receives it
                // unchanged.
                builder.expiryDateFormat = DateFormatSupplier(0).invoke() as DateFormat?
                builder.promptForPhoneNumber = false
                builder.showAndEditPhoneNumber = false
                builder.promptForLoginBeforeNavigating = true
                builder.showBraleVo = false
                builder.storeTargetedChallengesEnabled = true
                // build() runs only after every field is assigned, so the returned configuration
                // reflects all of the settings above.
                builder.build()
            }
            else -> Unit
        }
}
