/*
 * Adds typed key-value reads and writes to a Preferences DataStore, addressed by plain string
 * names. Each getter blocks the calling thread, takes the first snapshot from an error-tolerant
 * flow, and falls back to the caller's default when the key is absent. Writers are suspend
 * wrappers around edit; the write* functions just forward to the matching put*. The generic
 * getValue and putData pick the typed function by the value's runtime type, with top-level twins
 * for callers that are not using extension syntax.
 */
package app.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking


/**
 * Every getter reads through this, so a read failure yields defaults instead of an exception.
 */
fun DataStore<Preferences>.dataFlow() = dataCatch()

suspend fun DataStore<Preferences>.writeBoolean(key: String, value: Boolean) =
    putBoolean(key, value)

suspend fun DataStore<Preferences>.writeDouble(key: String, value: Double) =
    putDouble(key, value)

suspend fun DataStore<Preferences>.writeFloat(key: String, value: Float) =
    putFloat(key, value)

suspend fun DataStore<Preferences>.writeInt(key: String, value: Int) =
    putInt(key, value)

suspend fun DataStore<Preferences>.writeLong(key: String, value: Long) =
    putLong(key, value)

suspend fun DataStore<Preferences>.writeString(key: String, value: String) =
    putString(key, value)

/**
 * Errors from reading are logged and an empty snapshot is emitted in their place, so the getters
 * return their defaults.
 */
fun DataStore<Preferences>.dataCatch(): Flow<Preferences> {
    // catch handles only upstream failures of data; after emitting the empty snapshot the flow
    // completes. For example, if reading throws, getInt("count", 5) sees no entry and returns 5.
    return data.catch {
        it.printStackTrace()
        Log.d("devlog", "data store err " + it.message)
        emit(emptyPreferences())
    }

}

fun DataStore<Preferences>.getBoolean(key: String, defaultValue: Boolean): Boolean {
    // runBlocking suspends the caller until the first emitted snapshot arrives; first() then
    // cancels collection, so later changes are not observed.
    return runBlocking {
        dataFlow().map {
            it[booleanPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}

inline fun <reified T> DataStore<Preferences>.getValue(key: String, value: T): T {
    // The default value's runtime type chooses the key type, e.g. getValue("n", 0L) goes to
    // getLong. Any other type, such as a List default, throws IllegalArgumentException before any
    // read.
    return when (value) {
        is String -> getString(key, value)
        is Int -> getInt(key, value)
        is Long -> getLong(key, value)
        is Float -> getFloat(key, value)
        is Double -> getDouble(key, value)
        is Boolean -> getBoolean(key, value)
        else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
    } as T
}

/**
 * Without a distinct JVM name this would clash with the extension above, which compiles to the
 * same static signature.
 */
@JvmName("getValueOf")
inline fun <reified T> getValue(dataStore: DataStore<Preferences>, key: String, value: T): T =
    dataStore.getValue(key, value)

fun DataStore<Preferences>.getDouble(key: String, defaultValue: Double): Double {
    return runBlocking {
        dataFlow().map {
            it[doublePreferencesKey(key)] ?: defaultValue
        }.first()
    }
}

fun DataStore<Preferences>.getFloat(key: String, defaultValue: Float): Float {
    return runBlocking {
        dataFlow().map {
            it[floatPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}

fun DataStore<Preferences>.getInt(key: String, defaultValue: Int): Int {
    return runBlocking {
        dataFlow().map {
            it[intPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}

fun DataStore<Preferences>.getLong(key: String, defaultValue: Long): Long {
    return runBlocking {
        dataFlow().map {
            it[longPreferencesKey(key)] ?: defaultValue
        }.first()
    }

}

fun DataStore<Preferences>.getString(key: String, defaultValue: String): String {
    return runBlocking {
        dataFlow().map {
            it[stringPreferencesKey(key)] ?: defaultValue
        }.first()
    }
}

suspend fun DataStore<Preferences>.putBoolean(name: String, value: Boolean) {

    // edit applies the change as one transaction and returns once it has been persisted.
    edit {
        it[booleanPreferencesKey(name)] = value
    }
}

/**
 * when the value is null ,there's nothing to do
 */
fun <T> DataStore<Preferences>.putData(key: String, value: T?) {
    // A null value leaves any stored entry unchanged; nothing is removed.
    if (value == null)
        return
    runBlocking {
        // This when has no else branch, so a value of an unlisted type is silently not written.
        when (value) {
            is String -> writeString(key, value)
            is Int -> writeInt(key, value)
            is Long -> writeLong(key, value)
            is Float -> writeFloat(key, value)
            is Double -> writeDouble(key, value)
            is Boolean -> writeBoolean(key, value)
        }
    }
}

/**
 * Renamed for the same JVM signature clash as getValueOf.
 */
@JvmName("putDataOf")
fun <T> putData(dataStore: DataStore<Preferences>, key: String, value: T?) = dataStore.putData(key, value)

suspend fun DataStore<Preferences>.putDouble(name: String, value: Double) {
    edit {
        it[doublePreferencesKey(name)] = value
    }
}

suspend fun DataStore<Preferences>.putFloat(name: String, value: Float) {
    edit {
        it[floatPreferencesKey(name)] = value
    }
}

suspend fun DataStore<Preferences>.putInt(name: String, value: Int) {
    edit {
        it[intPreferencesKey(name)] = value
    }
}

suspend fun DataStore<Preferences>.putLong(name: String, value: Long) {
    edit {
        it[longPreferencesKey(name)] = value
    }
}

suspend fun DataStore<Preferences>.putString(name: String, value: String) {

    edit {
        it[stringPreferencesKey(name)] = value
    }
}
