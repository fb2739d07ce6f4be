/*
 * Runnable that fires onNavKeyDown every 50ms while the button stays pressed and a listener is
 * set; after that it reports onNavKeyUp with the stored long-press count.
 */
package press

import com.pelnenia.remotecontrol.client.widget.DpadButton

class PressRepeater(val button: DpadButton) : Runnable {
    override fun run() {
        if (button.isPressed && DpadButton.getListener(button) != null) {
            DpadButton.getListener(button)!!.let {
                it.onNavKeyDown(button.mPressedFlag)
                // Posts itself again, so the loop ends only when the button is no longer pressed
                // or has no listener.
                button.postDelayed(this, 50)
                DpadButton.setLongPressCount(button, button.mPressedFlag)
            }
        } else {
            DpadButton.getListener(button)
                ?.onNavKeyUp(DpadButton.getLongPressCount(button))
        }
    }
}
