package listener;

import android.view.View;

/**
 * Long-click counterpart of ClickListenerAdapter: passes the long click on to the binding with the
 * source id it was created with and returns whether the binding consumed it.
 */
public final class LongClickActions implements View.OnLongClickListener {
    private final LongClickCallback callback;
    private final int sourceId;

    public LongClickActions(LongClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View view) {
        return callback.dispatchLongClick(sourceId, view);
    }

    /** The bindings implement one of the two names; the first passes the call on to the second. */
    public interface LongClickCallback {
        default boolean dispatchLongClick(int sourceId, View view) {
            return onItemLongClick(sourceId, view);
        }

        default boolean onItemLongClick(int sourceId, View view) {
            return false;
        }
    }
}
