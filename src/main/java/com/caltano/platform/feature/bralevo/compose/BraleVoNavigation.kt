/*
 * Wires the receipt scan's three steps into Compose navigation and draws them. A router's
 * BraleVoScreen reaches BraleVoNavigationEventHandler, which encodes that step's arguments to JSON
 * and navigates to the matching route. The destination registered by addBraleVoNavigation decodes
 * the JSON, gets its Android view model from Koin and draws a SwiftlyScreen from the view state.
 * The route strings in the handler and in the graph must match exactly. The IconButtons,
 * IconButton and BodyText helpers draw the shared button and text view states for all three
 * screens.
 */
package com.caltano.platform.feature.bralevo.compose

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.caltano.platform.componentlibrary.compose.LocalComposeSwiftlyColor
import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.SwiftlyTypography
import com.caltano.platform.componentlibrary.compose.atom.button.SwiftlyButton
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextStyle
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyheadline.SwiftlyHeadline
import com.caltano.platform.componentlibrary.compose.painter
import com.caltano.platform.feature.bralevo.presentation.AndroidCameraViewModel
import com.caltano.platform.feature.bralevo.presentation.AndroidGalleryViewModel
import com.caltano.platform.feature.bralevo.presentation.AndroidUploadBraleVoViewModel
import com.caltano.platform.feature.bralevo.presentation.camera.CameraArguments
import com.caltano.platform.feature.bralevo.presentation.camera.CameraIntent
import com.caltano.platform.feature.bralevo.presentation.gallery.GalleryArguments
import com.caltano.platform.feature.bralevo.presentation.navigation.BraleVoScreen
import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoArguments
import com.caltano.platform.framework.compose.navigation.BaseNavigationEventHandler
import com.caltano.platform.framework.compose.views.SwiftlyScreen
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigateSafe
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import com.caltano.platform.framework.ui.navigation.NavigationEvent
import com.caltano.platform.framework.ui.navigation.ScreenEntry
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonStackViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import kotlinx.serialization.json.Json
import org.koin.androidx.compose.koinViewModel
import java.io.File
import java.util.UUID

/**
 * The receipt scan's destinations, each taking its step's arguments as JSON in the "args" query
 * parameter; added to the graphs whose screens start a receipt scan.
 */
fun NavGraphBuilder.addBraleVoNavigation(navigationRouter: BaseNavigationRouter) {
    // Every destination takes one string argument: the JSON of its step's arguments.
    val args = listOf(navArgument("args") { type = NavType.StringType })
    // Decodes with the same serializer the handler used to encode, so each step's pair of
    // serializers must stay in step.
    composable("bralevo/camera?args={args}", args) { entry ->
        val arguments = Json.decodeFromString(CameraArguments.serializer(), entry.arguments?.getString("args").orEmpty())
        // koinViewModel() resolves the AndroidCameraViewModel registered in braleVoKoinModule.
        CameraScreen(koinViewModel(), arguments, navigationRouter)
    }
    composable("bralevo/gallery?args={args}", args) { entry ->
        val arguments = Json.decodeFromString(GalleryArguments.serializer(), entry.arguments?.getString("args").orEmpty())
        GalleryScreen(koinViewModel(), arguments, navigationRouter)
    }
    // Upload is the last step; its arguments carry the photo paths and the offer on to the upload
    // view model.
    composable("bralevo/upload?args={args}", args) { entry ->
        val arguments = Json.decodeFromString(UploadBraleVoArguments.serializer(), entry.arguments?.getString("args").orEmpty())
        UploadBraleVoScreen(koinViewModel(), arguments, navigationRouter)
    }
}

/** Opens the [BraleVoScreen]s the routers push. */
internal class BraleVoNavigationEventHandler : BaseNavigationEventHandler() {
    /**
     * Shares its prefix with the three routes registered in addBraleVoNavigation.
     */
    override val route: String = "bralevo"

    /**
     * Accepts an event only when its screen is a BraleVoScreen.
     */
    override fun canHandle(navigationEvent: NavigationEvent): Boolean = navigationEvent.screen.screen is BraleVoScreen

    override fun handleFullScreen(entry: ScreenEntry, navController: NavController): Boolean {
        // A screen that is not a BraleVoScreen returns false, so nothing is opened. The when is
        // exhaustive over the sealed class, so a new step will not compile until it gets a route
        // name and a serializer here.
        val (step, json) = when (val screen = entry.screen as? BraleVoScreen ?: return false) {
            is BraleVoScreen.Camera -> "camera" to Json.encodeToString(CameraArguments.serializer(), screen.arguments)
            is BraleVoScreen.Gallery -> "gallery" to Json.encodeToString(GalleryArguments.serializer(), screen.arguments)
            is BraleVoScreen.Upload -> "upload" to Json.encodeToString(UploadBraleVoArguments.serializer(), screen.arguments)
        }
        // Uri.encode percent-encodes the JSON so its quotes, braces, & and ? cannot break the
        // query string. For example, a Gallery step becomes bralevo/gallery?args=%7B%22...%7D,
        // which matches the gallery destination's pattern.
        navController.navigateSafe("bralevo/$step?args=${Uri.encode(json)}")
        return true
    }
}

/** The camera step: its close button, and the gallery button that picks the receipt's photos. */
@Composable
private fun CameraScreen(viewModel: AndroidCameraViewModel, arguments: CameraArguments, navigationRouter: BaseNavigationRouter) {
    val context = LocalContext.current
    // GetMultipleContents returns the chosen content URIs, or an empty list when the picker is
    // cancelled. Each one is copied to a file before the intent is sent, so the view model only
    // ever sees file paths, in the picker's order.
    val pickPhotos = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        viewModel.onIntent(CameraIntent.OnGalleryImagesPicked(uris.map { copyToAppFiles(context, it) }))
    }
    SwiftlyScreen(viewModel, arguments, navigationRouter) { state ->
        Column(modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.regular)) {
            // The close stack keeps its own onPress from the view state.
            IconButtons(state.cameraBackButton)
            IconButtons(state.cameraButtonStack) { pickPhotos.launch("image/*") }
        }
    }
}

/** A picked photo, copied where the upload can read it; returns the copy's path. */
private fun copyToAppFiles(context: Context, uri: Uri): String {
    // A fresh UUID name for each photo keeps picks from overwriting each other. mkdirs creates the
    // receipts folder under the cache directory on first use.
    val file = File(context.cacheDir, "receipts/${UUID.randomUUID()}").apply { parentFile?.mkdirs() }
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.path
}

/** The preview gallery: back, delete, the photo shown with its position, and the submit button. */
@Composable
private fun GalleryScreen(viewModel: AndroidGalleryViewModel, arguments: GalleryArguments, navigationRouter: BaseNavigationRouter) {
    SwiftlyScreen(viewModel, arguments, navigationRouter) { state ->
        Column(modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.regular)) {
            Row {
                IconButton(state.backButtonViewState)
                // The delete button is drawn only when the view state holds one.
                state.deleteButtonViewState?.let { IconButton(it) }
            }
            // Reads the file at the first preview path and decodes it. With no paths, or with
            // bytes BitmapFactory cannot decode (it returns null then), no image is drawn.
            state.imagePreviewPaths.firstOrNull()?.let { File(it).readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }?.let {
                Image(bitmap = it.asImageBitmap(), contentDescription = null)
            }
            BodyText(state.imagePositionIndicator)
            // The camera action button's state is redrawn as a tall primary button, inactive while
            // isEnabled is false; its secondary text is not shown.
            state.sendActionButton?.let { send ->
                SwiftlyButton(
                    SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(send.primaryText),
                        style = SwiftlyButtonStyle.Primary,
                        state = if (send.isEnabled) SwiftlyButtonState.Active else SwiftlyButtonState.Inactive,
                        height = SwiftlyButtonHeight.Tall,
                        onClick = send.onPress,
                    ),
                )
            }
        }
    }
}

/** The upload: its close button, how it went (the end state's icon), the headline, text and button. */
@Composable
private fun UploadBraleVoScreen(viewModel: AndroidUploadBraleVoViewModel, arguments: UploadBraleVoArguments, navigationRouter: BaseNavigationRouter) {
    SwiftlyScreen(viewModel, arguments, navigationRouter) { state ->
        Column(modifier = Modifier.fillMaxSize().padding(SwiftlySpacing.regular)) {
            // Its isEnabled comes from the upload view model, which keeps it off until the upload
            // has a result.
            IconButton(state.backButtonIconViewState)
            state.endStateViewState?.let { Icon(painter = painter(it.icon), contentDescription = it.icon.name) }
            SwiftlyHeadline(state.swiftlyHeadlineViewState)
            BodyText(state.descriptionText)
            // There is no button while the upload runs, because the view model gives none until
            // then.
            state.primaryButtonViewState?.let { SwiftlyButton(it) }
        }
    }
}

/**
 * Draws a stack's start button, then its middle and end buttons when present. onStart, when given,
 * replaces only the start button's action.
 */
@Composable
private fun IconButtons(stack: SwiftlyIconButtonStackViewState, onStart: (() -> Unit)? = null) = Row {
    IconButton(stack.buttonStart, onStart)
    stack.buttonMiddle?.let { IconButton(it) }
    stack.buttonEnd?.let { IconButton(it) }
}

/**
 * onPress, when given, takes precedence over the view state's own onPress. A disabled state makes
 * the icon ignore clicks.
 */
@Composable
private fun IconButton(state: SwiftlyIconButtonViewState, onPress: (() -> Unit)? = null) {
    Icon(
        painter = painter(state.icon),
        contentDescription = state.icon.name,
        modifier = Modifier.padding(SwiftlySpacing.small).clickable(enabled = state.isEnabled) { (onPress ?: state.onPress)() },
    )
}

/**
 * All free text on these screens uses regular body type in the layout's on-surface colour.
 */
@Composable
private fun BodyText(text: String) {
    SwiftlyText(text, style = SwiftlyTextStyle(SwiftlyTypography.BodyRegular, LocalComposeSwiftlyColor.current.layoutOnSurface))
}
