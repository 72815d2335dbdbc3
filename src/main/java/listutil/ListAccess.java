package listutil;

import java.util.ArrayList;

public abstract class ListAccess {

    /* Returns the element at the given offset from the end of the list (1 = last). */
    public static Object fromEnd(ArrayList arrayList, int offset) {
        // Size 5 with offset 2 reads index 3; offset 0 or offset above size throws.
        return arrayList.get(arrayList.size() - offset);
    }
}
