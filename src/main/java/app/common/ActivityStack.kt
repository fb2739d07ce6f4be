/*
 * Keeps an ordered list of live activities with the most recently created or resumed one at the
 * head, fed by the application's lifecycle callbacks. One lazily created instance is shared.
 * register must be called with the Application before getTopActivity can return anything. Created
 * activities are pushed to the front, a resumed one is moved to the front, and a destroyed one is
 * dropped.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

class ActivityStack {
    companion object {
        @Volatile
        private var    instance: ActivityStack? = null

        fun getInstance(): ActivityStack =
            instance ?: synchronized(this) {
                instance ?: ActivityStack().also { instance = it }
            }
    }

    private val activities: LinkedList<Activity> = LinkedList()

    fun getTopActivity(): Activity? {
        // The head of the list is the newest entry, so first is the top activity; an empty list
        // gives null.
        return if (!activities.isEmpty()) activities.first else null
    }


    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                Logger.info("入栈页面:${activity.localClassName} ,  ${activity.packageName}")
                activities.addFirst(activity)
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                if (activities.first != activity) {
                    // Removing before re-adding keeps each activity in the list only once.
                    activities.remove(activity)
                    activities.addFirst(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

}
