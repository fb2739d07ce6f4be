/*
 * report takes a context, an event key and a result code, and does nothing.
 */
package app.remote;

import android.content.Context;

public class EventReporter {

	public static void report(Context ctx, String keyEvent,int result) {
    }

}
