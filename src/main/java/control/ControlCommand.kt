package control

/** Receives the path of a TV screenshot a control class captured. */
fun interface ControlCommand {
    fun onCapture(path: String)
}
