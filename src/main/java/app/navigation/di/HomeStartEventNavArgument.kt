/*
 * Builds a navigation argument setup typed as a string whose default is the start event's title.
 */
package app.navigation.di

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.ui.home.presentation.api.navigation.HomeFullScreenStartEvent

fun titleNavArgument(startEvent: HomeFullScreenStartEvent): NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = startEvent.title
}
