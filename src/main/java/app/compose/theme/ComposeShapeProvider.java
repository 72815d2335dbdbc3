package app.compose.theme;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyShape;
import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyShape$Companion;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ComposeShapeProvider implements Function0 {
    @Override
    public final Object invoke() {
        // Touches the companion first so the delegate field is ready.
        ComposeSwiftlyShape.Companion.getClass();
        // Lazy yields the same shape instance on every call.
        return (ComposeSwiftlyShape) ((Lazy) ComposeSwiftlyShape$Companion.instance$delegate).getValue();
    }
}
