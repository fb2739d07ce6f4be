package event.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** One @Subscribe method of one registered object. */
public class SubscriberMethod {
    private final Object target;
    private final Method method;

    public SubscriberMethod(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    public void handle(Object event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Could not dispatch event " + event.getClass() + " to " + this, e.getCause());
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SubscriberMethod && ((SubscriberMethod) o).target == target
                && ((SubscriberMethod) o).method.equals(method);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target) * 31 + method.hashCode();
    }

    @Override
    public String toString() {
        return "[SubscriberMethod " + method + "]";
    }
}
