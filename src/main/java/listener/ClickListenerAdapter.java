package listener;

import android.view.View;

/**
 * Click listener the binding classes attach to their views. It passes the click on to the binding
 * with the source id it was created with, so one binding can tell its views apart.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    private final ClickHandler handler;
    private final int sourceId;

    public ClickListenerAdapter(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    /**
     * The bindings implement the callback under different names. Each name passes the click on to
     * the next one, so the click reaches whichever of them a binding overrides.
     */
    public interface ClickHandler {
        default void onClick(int sourceId, View view) {
            _internalCallbackOnClick(sourceId, view);
        }

        default void _internalCallbackOnClick(int sourceId, View view) {
            handleClick(sourceId, view);
        }

        default void handleClick(int sourceId, View view) {
            dispatchClick(sourceId, view);
        }

        default void dispatchClick(int sourceId, View view) {
            onCallbackClick(sourceId, view);
        }

        default void onCallbackClick(int sourceId, View view) {
            onItemClick(sourceId, view);
        }

        default void onItemClick(int sourceId, View view) {
        }
    }

    /** The same callback under the name some bindings implement. */
    public interface Listener extends ClickHandler {
    }
}
