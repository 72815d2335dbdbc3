/*
 * Maps a numeric event id from 1 to 21 to its fixed event-name string; for example, 7 gives
 * impression and 13 gives mediation.adClick.
 */
package app.valvabex;

public abstract class EventNames {

    /**
     * Each known id returns a string literal, so the same id always yields an equal string.
     */
    public static String eventName(int eventId) {
        switch (eventId) {
            case 1:
                return "sdkInit";
            case 2:
                return "adServerRequest";
            case 3:
                return "adServerRequestFill";
            case 4:
                return "adServerRequestNoFill";
            case 5:
                return "custom.adError";
            case 6:
                return "adClick";
            case 7:
                return "impression";
            case 8:
                return "mediation.timeout";
            case 9:
                return "mediation.adServerRequest";
            case 10:
                return "mediation.adServerRequestFill";
            case 11:
                return "mediation.adServerRequestNoFill";
            case 12:
                return "mediation.adImpression";
            case 13:
                return "mediation.adClick";
            case 14:
                return "custom.inBrowserEventOpen";
            case 15:
                return "custom.inBrowserEventClose";
            case 16:
                return "error.inBrowserEventError";
            case 17:
                return "playAdRequested";
            case 18:
                return "interstitialAdDisplayed";
            case 19:
                return "interstitialAdClosed";
            case 20:
                return "interstitialAdDisplayedFailed";
            case 21:
                return "custom.videoEvent";
        }
        // Any id with no case reaches this line, such as 0, a negative number or 22. Throwing null
        // raises a NullPointerException, so callers must pass only ids 1 to 21.
        throw null;
    }
}
