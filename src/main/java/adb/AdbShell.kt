package adb

import app.common.Logger

/** Runs a command in the phone's own shell. */
object AdbShell {

    /** The command's output (stdout and stderr), or "" when it cannot be run. As root through su when asked. */
    fun exec(command: String, root: Boolean): String {
        return try {
            val process = if (root) {
                ProcessBuilder("su", "-c", command)
            } else {
                ProcessBuilder("sh", "-c", command)
            }.redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            output
        } catch (e: Exception) {
            Logger.debug("shell '$command' failed: ${e.message}")
            ""
        }
    }
}
