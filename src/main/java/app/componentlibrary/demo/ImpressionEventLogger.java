/*
 * Impression callback that writes a line to standard output for each event it receives, taking
 * three String arguments.
 */
package app.componentlibrary.demo;

import app.analytics.StringConcat2;
import java.io.PrintStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImpressionEventLogger implements Function3 {
    @Override
    public final Object invoke(Object eventNameArg, Object screenNameArg, Object payloadArg) {
        String eventName = (String) eventNameArg;
        String screenName = (String) screenNameArg;
        String payload = (String) payloadArg;
        PrintStream printStream = System.out;
        // Only the event name is printed, after the fixed "onImpressionEvent " prefix; a
        // non-String argument fails the casts above.
        printStream.println(StringConcat2.concat("onImpressionEvent ", eventName));
        return Unit.INSTANCE;
    }
}
