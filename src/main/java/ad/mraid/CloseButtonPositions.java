package ad.mraid;

public abstract class CloseButtonPositions {
    /**
     * Maps a position name to a code from 1 to 7. Matching is exact and case-sensitive, and
     * unknown names throw IllegalArgumentException.
     */
    public static int fromName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("top_left")) {
            return 1;
        }
        if (str.equals("top_right")) {
            return 2;
        }
        if (str.equals("center")) {
            return 3;
        }
        if (str.equals("bottom_left")) {
            return 4;
        }
        if (str.equals("bottom_right")) {
            return 5;
        }
        if (str.equals("top_center")) {
            return 6;
        }
        if (str.equals("bottom_center")) {
            return 7;
        }
        throw new IllegalArgumentException("No enum constant com.appnexus.opensdk.MRAIDImplementation.CUSTOM_CLOSE_POSITION.".concat(str));
    }
}
