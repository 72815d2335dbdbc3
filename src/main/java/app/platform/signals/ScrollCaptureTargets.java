package app.platform.signals;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class ScrollCaptureTargets {
    /**
     * ScrollCaptureTarget exists only from API 31, so callers must guard on the SDK level.
     */
    public static ScrollCaptureTarget createScrollCaptureTarget(AndroidComposeView view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
    }
}
