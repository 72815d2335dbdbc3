/*
 * Maps a close-button position name to an integer code from 1 to 7 by comparing the string against
 * each known name in turn and returning the code of the first match.
 */
package ad.mraid;

public abstract class CloseButtonPositions {
    public static int fromName(String name) {
        // Null is rejected with its own message before any comparison, so equals is never called
        // on a null name.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("top_left")) {
            return 1;
        }
        if (name.equals("top_right")) {
            return 2;
        }
        if (name.equals("center")) {
            return 3;
        }
        if (name.equals("bottom_left")) {
            return 4;
        }
        if (name.equals("bottom_right")) {
            return 5;
        }
        if (name.equals("top_center")) {
            return 6;
        }
        if (name.equals("bottom_center")) {
            return 7;
        }
        // Matching uses String.equals, so it is exact and case-sensitive: a name such as
        // "Top_Left" or " center" ends here with an exception.
        throw new IllegalArgumentException("No enum constant com.appnexus.opensdk.MRAIDImplementation.CUSTOM_CLOSE_POSITION.".concat(name));
    }
}
