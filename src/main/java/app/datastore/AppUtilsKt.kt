/*
 * Android helpers for dp conversion, picture-in-picture with remote actions, the app-wide
 * preferences DataStore, a named coroutine scope and toasts. enterPipMode gets its actions from
 * createPipAction, whose broadcasts go to PIPActionReceiver under the given action string. Each
 * extension has a plain top-level twin for Java callers, renamed by @JvmName where JVM signatures
 * would clash.
 */
package app.datastore

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.common.AppExecutors
import com.pelnenia.remotecontrol.client.MyApp
import com.pelnenia.remotecontrol.client.R
import com.pelnenia.remotecontrol.client.receiver.PIPActionReceiver
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Declared once at top level so every Context reaches the same DataStore file, named App.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "App")

/**
 * Read once from MyApp.getInstance(); getApp returns this same value.
 */
@JvmField
val app = MyApp.getInstance()

/**
 * Multiplies by display density: 16 dp at density 2.0 gives 32f.
 */
fun dpToPx(dp: Int, context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    )
}

fun Activity.enterPipMode(width: Int, height: Int, actions: MutableList<RemoteAction>) {
    // Below API 26 (O) nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (width > 0 && height > 0) {
            // Sizes in dp become pixels: 160 x 90 at density 2 gives Rational(320, 180).
            val rational = android.util.Rational(
                dpToPx(width, this).toInt(), dpToPx(height, this).toInt()
            )
            // An empty list is filled in place with three default actions, so the caller's list
            // keeps them; a null action is skipped.
            if (actions.size <= 0) {
                createPipAction(
                    "Debug",
                    "调试页面",
                    R.drawable.ic_begin,
                    "com.pelnenia.remotecontrol.client.ACTION_DEBUG",
                    1201
                )?.let {
                    actions.add(it)
                }
                createPipAction(
                    "Vip",
                    "会员页面",
                    R.drawable.ic_vip,
                    "com.pelnenia.remotecontrol.client.ACTION_VIP",
                    1202
                )?.let {
                    actions.add(it)
                }
                createPipAction(
                    "Home",
                    "主页",
                    R.drawable.ic_my_phone,
                    "com.pelnenia.remotecontrol.client.ACTION_HOME",
                    1203
                )?.let {
                    actions.add(it)
                }
            }
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().setAspectRatio(rational).setActions(actions)
                    .build()
            )
        } else {
            // Non-positive width or height enters with default parameters, ignoring actions.
            enterPictureInPictureMode(
                PictureInPictureParams.Builder().build()
            )
        }
    }
}

fun Activity.createPipAction(
    title: String, desc: String, @DrawableRes iconId: Int, action: String, requestCode: Int
): RemoteAction? {
    // Null below API 26, where RemoteAction does not exist.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val intent = Intent(this, PIPActionReceiver::class.java).apply {
            this.action = action
        }
        // requestCode keeps each PendingIntent distinct; FLAG_UPDATE_CURRENT refreshes a matching
        // existing one.
        val pendingIntent = PendingIntent.getBroadcast(
            this, requestCode, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        RemoteAction(
            Icon.createWithResource(this, iconId),
            title,
            desc,
            pendingIntent
        )
    } else null
}

/**
 * Renamed: the extension compiles to a static method with this same parameter list.
 */
@JvmName("enterPipModeOf")
fun enterPipMode(activity: Activity, width: Int, height: Int, actions: MutableList<RemoteAction>) =
    activity.enterPipMode(width, height, actions)

@JvmName("createPipActionOf")
fun createPipAction(
    context: Activity, title: String, contentDescription: String, @DrawableRes iconResId: Int,
    action: String, requestCode: Int
): RemoteAction? = context.createPipAction(title, contentDescription, iconResId, action, requestCode)

fun Context.getDataStore2() = dataStore

@JvmName("dataStoreOf")
fun getDataStore2(context: Context) = context.dataStore

fun getApp() = app


/**
 * Each call makes a new scope tied to no lifecycle, so the caller must cancel it; SupervisorJob
 * stops one failed child cancelling its siblings.
 */
fun createScope(name: String) = run {
    CoroutineScope(SupervisorJob().plus(
        AppExecutors.executor().asCoroutineDispatcher()
    ).plus(CoroutineName(name)))
}

fun Context.showToast(@StringRes id: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, id, duration).show()
}

fun Context.showToastText(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, msg, duration).show()
}

/**
 * Java-friendly forms fixed to Toast.LENGTH_SHORT.
 */
fun showToast(context: Context, @StringRes id: Int) = context.showToast(id)

fun showToastText(context: Context, msg: String) = context.showToastText(msg)
