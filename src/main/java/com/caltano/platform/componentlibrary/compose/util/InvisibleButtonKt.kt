/*
 * Provides a clickable area with no visible fill: an outer box fixes the size and clips to the
 * shape, and a transparent Material button fills it to receive clicks.
 */
@file:JvmName("InvisibleButtonKt")

package com.caltano.platform.componentlibrary.compose.util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.caltano.platform.util.testTag.TestTag

@Composable
@JvmName("InvisibleButton")
public fun InvisibleButton(
    onClick: () -> Unit,
    horizontalPadding: Dp,
    verticalPadding: Dp,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    testTag: TestTag? = null
) {
    Box(
        modifier = Modifier
            .size(horizontalPadding, verticalPadding)
            .clip(shape)
            .then(modifier)
    ) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxSize()
                .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
            shape = shape,
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = Color.Transparent
            )
        ) { }
    }
}
