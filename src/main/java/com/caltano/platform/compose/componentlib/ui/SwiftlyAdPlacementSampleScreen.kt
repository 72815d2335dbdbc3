/*
 * Renders one ad placement whose image arrives from an asynchronous fetch. When the screen first
 * enters composition, a launched effect asks a DefaultAdImpressor for the images behind one
 * identifiable URL. On success, the effect writes the first returned image source into remembered
 * state. The placement, under a centered title in a lazy column, reads that state. It therefore
 * renders first with a null image and recomposes with the image once the fetch succeeds.
 */
package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacement
import com.caltano.platform.compose.componentlib.Component
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.image.AndroidImageResolver
import com.caltano.platform.framework.image.IdentifiableURLString
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.presentation.ads.DefaultAdImpressor
import com.caltano.platform.presentation.ads.IdentifiableImageSource
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import com.caltano.platform.ui.componentCore.SwiftlyAdViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageSource
import app.componentlibrary.demo.ClickLogger
import org.koin.core.context.GlobalContext

@Composable
fun SwiftlyAdPlacementSampleScreen() {
    // Stays null until a successful fetch sets it. It also stays null when the outcome is not a
    // success or the returned list is empty.
    val imageSource = remember { mutableStateOf<SwiftlyImageSource?>(null) }
    // Remembered so the impressor, and its resolver lookup in Koin's global context, are created
    // once rather than on every recomposition.
    val impressor = remember {
        DefaultAdImpressor(
            imageResolver = GlobalContext.get().get<AndroidImageResolver>(),
        )
    }

    // Keyed on Unit, so the fetch runs once per entry into composition and is cancelled if the
    // screen leaves before it finishes.
    LaunchedEffect(Unit) {
        val ads: List<IdentifiableURLString> = listOf(
            IdentifiableURLString("12", "https://img.dev.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png"),
        )

        val result = impressor.fetchImages(ads)

        // Any non-success outcome is silently ignored and leaves the placement without an image.
        if (result is Outcome.Success) {
            // Only the first fetched entry is used. firstOrNull yields null for an empty list, so
            // the state stays null.
            imageSource.value = (result.value as List<IdentifiableImageSource>).firstOrNull()?.imageSource
        }
    }

    SampleScreen(Component.SwiftlyAdPlacement) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
        ) {
            item {
                SwiftlyText(
                    text = "Ad with Raw Image Source",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SwiftlySpacing.large),
                    style = SwiftlyTextStyle(
                        typography = SwiftlyTypography.TitleBold,
                        color = LocalComposeSwiftlyColor.current.accentsPrimary,
                    ),
                    textAlign = TextAlign.Center,
                )
                // The ad's image is read from the state on each composition, so the fetched source
                // replaces null without rebuilding anything else. The remembered ClickLogger keeps
                // one click handler across recompositions.
                SwiftlyAdPlacement(
                    state = SwiftlyAdPlacementViewState.Single(
                        id = "ad-placement-id",
                        ad = SwiftlyAdViewState(
                            id = "ad-id-1",
                            url = "https://img.dev.cdn.example/images/fd84bd22903e28beee3a44b749b2a28ec79ee11f700d61bc813a83a7bb1feea2/presized/ph_3x.png",
                            image = imageSource.value,
                        ),
                        onClick = remember { ClickLogger() },
                    ),
                )
            }
        }
    }
}
