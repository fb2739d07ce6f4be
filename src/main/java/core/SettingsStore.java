/*
 * Mutable holder, shared through GlobalState, for global settings, per-event parameter providers,
 * a crash handler and several listener lists.
 */
package core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 用于存储全局配置数据
 */
public class SettingsStore {
    public Map<EventType, List<ParamProvider>> subscribers =
            new HashMap<>();
    public Map<String, String> settings = new HashMap<>();
    /**
     * Copy-on-write lists let callers iterate over a snapshot while others add or remove entries,
     * without a ConcurrentModificationException.
     */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public final List<Object> events = new CopyOnWriteArrayList<>();
    public final List<Object> interceptors = new CopyOnWriteArrayList<>();
    public final List<Object> observers = new CopyOnWriteArrayList<>();
    public CrashHandler crashHandler = null;

    @Nullable
    public CrashHandler getCrashHandler() {
        return crashHandler;
    }

    @NonNull
    public List<Object> getEvents() {
        return events;
    }

    @NonNull
    public List<Object> getObservers() {
        return observers;
    }

    @Nullable
    public List<ParamProvider> getSubscribers(EventType eventType) {
        return this.subscribers.get(eventType);
    }

    public Map<String, String> getSettings() {
        return this.settings;
    }

    /**
     * Merges into the existing map: keys already present are overwritten and all other entries are
     * kept.
     */
    public void putSettings(Map<? extends String, ? extends String> newSettings) {
        settings.putAll(newSettings);
    }

    public void setCrashHandler(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }
}
