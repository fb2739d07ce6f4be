package service

import control.ControlManager

/** The long-lived services as receivers reach them. */
object AppServices {
    fun controller(): ControlManager = ControlManager.getInstance()
}
