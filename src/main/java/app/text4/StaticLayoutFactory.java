/*
 * Obtains a `StaticLayout.Builder` for text from index 0 up to `end`, laid out at the given width
 * with the given paint.
 */
package app.text4;

import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class StaticLayoutFactory {
    public static final StaticLayout.Builder createStaticLayoutBuilder(int end, int width, TextPaint paint, CharSequence text) {
        // `end` must not exceed the text's length; it is an exclusive bound, so passing
        // `text.length()` covers the whole string.
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(text, 0, end, paint, width);
        return obtain;
    }
}
