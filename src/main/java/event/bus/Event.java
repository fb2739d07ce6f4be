package event.bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's one event bus. Registered objects receive each posted event in their @Subscribe methods
 * (one parameter, matched against the event's class and its supertypes); a @Produce method (no
 * parameter) hands its current value to each subscriber of its return type as it registers.
 */
public class Event {

    private static final Event INSTANCE = new Event(Poster.MAIN_THREAD, MethodFinder.DEFAULT);

    private final Poster poster;
    private final MethodFinder finder;
    private final Map<Class<?>, Set<SubscriberMethod>> subscribers = new HashMap<>();
    private final Map<Class<?>, ProducerMethod> producers = new HashMap<>();

    public Event(Poster poster, MethodFinder finder) {
        this.poster = poster;
        this.finder = finder;
    }

    public static Event getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object listener) {
        poster.post(this);
        Map<Class<?>, ProducerMethod> found = finder.findProducers(listener);
        for (Map.Entry<Class<?>, ProducerMethod> e : found.entrySet()) {
            ProducerMethod old = producers.get(e.getKey());
            if (old != null) {
                throw new IllegalArgumentException("Producer for " + e.getKey() + " already registered by " + old);
            }
            producers.put(e.getKey(), e.getValue());
            Set<SubscriberMethod> waiting = subscribers.get(e.getKey());
            if (waiting != null) {
                for (SubscriberMethod s : waiting) produceTo(e.getValue(), s);
            }
        }
        for (Map.Entry<Class<?>, Set<SubscriberMethod>> e : finder.findSubscribers(listener).entrySet()) {
            Set<SubscriberMethod> set = subscribers.get(e.getKey());
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
                subscribers.put(e.getKey(), set);
            }
            set.addAll(e.getValue());
            ProducerMethod producer = producers.get(e.getKey());
            if (producer != null) {
                for (SubscriberMethod s : e.getValue()) produceTo(producer, s);
            }
        }
    }

    public synchronized void unregister(Object listener) {
        poster.post(this);
        boolean missing = false;
        for (Map.Entry<Class<?>, ProducerMethod> e : finder.findProducers(listener).entrySet()) {
            missing |= producers.remove(e.getKey()) == null;
        }
        for (Map.Entry<Class<?>, Set<SubscriberMethod>> e : finder.findSubscribers(listener).entrySet()) {
            Set<SubscriberMethod> set = subscribers.get(e.getKey());
            missing |= set == null || !set.removeAll(e.getValue());
        }
        if (missing) {
            throw new IllegalArgumentException("Missing event handler for an annotated method. Is " + listener.getClass() + " registered?");
        }
    }

    /** Delivers the event to every subscriber of its class or a supertype, in the posting thread. */
    public void post(Object event) {
        poster.post(this);
        List<Pair> queue = new ArrayList<>();
        synchronized (this) {
            for (Class<?> type : typesOf(event.getClass())) {
                Set<SubscriberMethod> set = subscribers.get(type);
                if (set != null) {
                    for (SubscriberMethod s : set) queue.add(new Pair(event, s));
                }
            }
        }
        for (Pair p : queue) ((SubscriberMethod) p.second).handle(p.first);
    }

    private static void produceTo(ProducerMethod producer, SubscriberMethod subscriber) {
        Object value = producer.produce();
        if (value != null) subscriber.handle(value);
    }

    private static Set<Class<?>> typesOf(Class<?> type) {
        Set<Class<?>> types = new HashSet<>();
        List<Class<?>> todo = new ArrayList<>();
        todo.add(type);
        while (!todo.isEmpty()) {
            Class<?> c = todo.remove(todo.size() - 1);
            if (c == null || !types.add(c)) continue;
            todo.add(c.getSuperclass());
            for (Class<?> i : c.getInterfaces()) todo.add(i);
        }
        return types;
    }

    @Override
    public String toString() {
        return "[Event bus]";
    }
}
