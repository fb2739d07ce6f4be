package task

import android.app.Application

/** Holds the Application for background tasks; MyApp sets it at start. */
class TaskManager private constructor() {

    var app: Application? = null
        private set

    fun init(app: Application) {
        this.app = app
    }

    companion object {
        private val instance = TaskManager()

        fun getInstance(): TaskManager = instance
    }
}
