/*
 * Defines the item body shared by the home screen lazy list as its last entry: a spacer of
 * SwiftlySpacing.i height tagged HomePageScreenBottom so tests can find the list's end.
 */
package com.caltano.platform.compose.home.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.util.testTag.TestTag

val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(SwiftlySpacing.i).testTag(TestTag.HomePageScreenBottom),
    )
}
