/*
 * Orders android Size values by pixel area, width times height, so sizes can be sorted from
 * smallest to largest area.
 */
package app.analytics;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The raw Comparator accepts any Object, but both arguments are cast to Size, so any other
        // type throws ClassCastException.
        Size size = (Size)first;
        Size size2 = (Size)second;
        // Areas are computed as long and reduced with signum, so large products cannot overflow;
        // 1920x1080 (2,073,600) against 1280x720 (921,600) gives 1, and equal areas give 0 even
        // when the shapes differ.
        return Long.signum(
                (long) size.getWidth() * size.getHeight() -
                (long) size2.getWidth() * size2.getHeight());
    }

}
