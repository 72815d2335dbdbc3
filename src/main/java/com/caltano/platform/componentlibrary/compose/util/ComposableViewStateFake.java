package com.caltano.platform.componentlibrary.compose.util;

import androidx.compose.runtime.ComposerImpl;

import com.caltano.platform.ui.componentCore.ViewState;
import com.caltano.platform.ui.componentCore.ViewStateFake;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Implemented by components that render a preview for a given fake view state and list every fake
 * they provide.
 */
public interface ComposableViewStateFake<P extends ViewState, R extends ViewStateFake<P>> {

    void RenderPreview(@NotNull ViewStateFake viewStateFake, ComposerImpl composer);

    @NotNull
    ArrayList getAllViewStateFakes();
}
