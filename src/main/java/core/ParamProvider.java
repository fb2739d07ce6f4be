/*
 * Supplies extra string parameters for an event type, or null when there are none.
 */
package core;

import androidx.annotation.Nullable;

import java.util.Map;

public interface ParamProvider {
    @Nullable
    Map<? extends String, ? extends String> getParams(EventType eventType);
}
