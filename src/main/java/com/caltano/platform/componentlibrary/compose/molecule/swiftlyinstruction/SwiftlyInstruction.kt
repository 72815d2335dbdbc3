/*
 * Lays out an instruction as one horizontal row: a decorator followed by text, vertically centred
 * and separated by the shared content spacing. The public entry point only forwards to a private
 * layout function. Each part reads its own slice of the view state, and the skeleton flag decides
 * whether the decorator appears at all.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlyinstruction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.caltano.platform.componentlibrary.compose.SwiftlySpacing
import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyText
import com.caltano.platform.componentlibrary.compose.molecule.swiftlydecorator.SwiftlyDecorator
import com.caltano.platform.componentlibrary.compose.util.testTag
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState
import com.caltano.platform.util.testTag.TestTag

@Composable
fun SwiftlyInstruction(state: SwiftlyInstructionViewState, modifier: Modifier = Modifier) {
    Instruction(state = state, modifier = modifier)
}

@Composable
private fun Instruction(state: SwiftlyInstructionViewState, modifier: Modifier) {
    // The caller's modifier comes first and padding is applied before fillMaxWidth, so the row
    // fills the width left inside that padding.
    Row(
        modifier = modifier.padding(SwiftlySpacing.contentSpacing).fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SwiftlySpacing.contentSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The decorator leads; when it is skipped, spacedBy adds no gap, so the text starts at the
        // padded edge.
        Decorator(state)
        Text(state)
    }
}

@Composable
private fun Decorator(state: SwiftlyInstructionViewState) {
    // The decorator is hidden while the instruction shows as a skeleton
    if (!state.isSkeleton) {
        SwiftlyDecorator(state.decoratorViewState)
    }
}

@Composable
private fun Text(state: SwiftlyInstructionViewState) {
    // A fixed test tag lets UI tests find this text whatever the state holds.
    SwiftlyText(
        state = state.textViewState,
        modifier = Modifier.testTag(TestTag.SwiftlyInstructionTrailingText)
    )
}
