package app.common

import app.thread.NamedThreadFactory
import app.thread.TaskPriority
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The app's shared background executors. */
object AppExecutors {

    private val background = Executors.newCachedThreadPool(NamedThreadFactory(TaskPriority.NORMAL, "app-io-"))

    /** One thread, so TV commands go out in the order they were sent. */
    private val command = Executors.newSingleThreadExecutor(NamedThreadFactory(TaskPriority.HIGHT, "app-command-"))

    fun executor(): Executor = background

    fun commandExecutor(): Executor = command
}
