// Stand-in for an APK channel reader (reads the distribution channel written into a signed APK),
// which no registry serves. Builds here carry no channel, so it always gives the default.
package channel;

import android.content.Context;

public class ApkChannelReader {
    public static String getChannel(Context context, String defaultChannel) {
        return defaultChannel;
    }
}
