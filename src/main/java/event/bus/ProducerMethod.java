package event.bus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** One @Produce method of one registered object. */
public class ProducerMethod {
    private final Object target;
    private final Method method;

    public ProducerMethod(Object target, Method method) {
        this.target = target;
        this.method = method;
        method.setAccessible(true);
    }

    public Object produce() {
        try {
            return method.invoke(target);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Producer " + this + " threw an exception.", e.getCause());
        }
    }

    @Override
    public String toString() {
        return "[ProducerMethod " + method + "]";
    }
}
