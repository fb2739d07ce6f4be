/*
 * Hooks called when an event is posted. NO_OP accepts anything. MAIN_THREAD compares the caller's
 * Looper with the main Looper, throws on a mismatch and otherwise does nothing.
 */
package event.bus;

import android.os.Looper;

public interface Poster {

    Poster NO_OP = new Poster() {
        @Override
        public void post(Event event) { }
    };

    // Throws when the bus is used off the main thread
    Poster MAIN_THREAD = new Poster() {
        @Override
        public void post(Event event) {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Event bus " + event + " accessed from non-main thread "
                        + Looper.myLooper());
            }
        }
    };

    void post(Event event);
}
