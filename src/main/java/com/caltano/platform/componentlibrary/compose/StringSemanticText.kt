package com.caltano.platform.componentlibrary.compose

import androidx.compose.runtime.Composable
import com.caltano.platform.resources.SemanticText

/** The text to show for [semanticText], resolved by the theme's string provider. */
@Composable
fun stringSemanticText(semanticText: SemanticText): String = LocalSwiftlyStringProvider.current.string(semanticText)

/** The text to show for this SemanticText, resolved by the theme's string provider. */
@Composable
@JvmName("stringOfSemanticText")
fun SemanticText.stringSemanticText(): String = stringSemanticText(this)
