package event.bus;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Finds the @Subscribe and @Produce methods a listener declares, its superclasses' included. */
public final class ReflectiveFinder {
    private ReflectiveFinder() {
    }

    public static Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener) {
        Map<Class<?>, Set<SubscriberMethod>> found = new HashMap<>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isBridge() || !m.isAnnotationPresent(Subscribe.class)) continue;
                Class<?>[] params = m.getParameterTypes();
                if (params.length != 1) {
                    throw new IllegalArgumentException("Method " + m + " has @Subscribe but takes " + params.length + " arguments; it must take one.");
                }
                Set<SubscriberMethod> set = found.get(params[0]);
                if (set == null) {
                    set = new HashSet<>();
                    found.put(params[0], set);
                }
                set.add(new SubscriberMethod(listener, m));
            }
        }
        return found;
    }

    public static Map<Class<?>, ProducerMethod> findProducers(Object listener) {
        Map<Class<?>, ProducerMethod> found = new HashMap<>();
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isBridge() || !m.isAnnotationPresent(Produce.class)) continue;
                if (m.getParameterTypes().length != 0 || m.getReturnType() == void.class) {
                    throw new IllegalArgumentException("Method " + m + " has @Produce but takes arguments or returns nothing.");
                }
                if (found.put(m.getReturnType(), new ProducerMethod(listener, m)) != null) {
                    throw new IllegalArgumentException("Producer for " + m.getReturnType() + " already found in " + listener.getClass());
                }
            }
        }
        return found;
    }
}
