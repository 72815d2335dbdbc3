package com.caltano.platform.feature.identity.compose.accountsettings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySection
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydivider.SwiftlyDivider
import com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar.SwiftlyTopBar
import com.caltano.platform.feature.identity.presentation.accountsettings.AccountSettingsViewState

@Composable
internal fun AccountSettingsScreenContent(viewState: AccountSettingsViewState) {
    // The whole column scrolls vertically. A section containing its own vertically scrolling child
    // with unbounded height would fail at measurement time.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalComposeSwiftlyColor.current.layoutSurfaceLow, shape = RectangleShape)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top bar; on internal builds five taps on its trailing text open the debug menu.
        viewState.commonScreenViewState.topBarViewState?.let { SwiftlyTopBar(state = it) }
        // The divider is always drawn first, above the sections, and the sections follow in list
        // order.
        SwiftlyDivider(state = viewState.dividerViewState)
        viewState.sections.forEach { sectionViewState ->
            SwiftlySection(state = sectionViewState)
        }
    }
}
