/*
 * Maps a Flag to a new Flag with the same title and name and the captured enabled value.
 */
package app.products.actions2

import com.caltano.platform.feature.products.presentation.search.Flag

internal class FlagEnableAction(private val enabled: Boolean): (Flag) -> Flag {
    override fun invoke(flag: Flag): Flag = Flag(flag.title, flag.name, enabled)
}
