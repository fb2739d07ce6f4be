/*
 * Looks up a listener's annotated methods by class: a set of subscriber methods per class and one
 * producer per class. DEFAULT passes both lookups to ReflectiveFinder's static methods.
 */
package event.bus;

import java.util.Map;
import java.util.Set;

public interface MethodFinder {

    MethodFinder DEFAULT = new MethodFinder() {
        @Override
        public Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener) {
            return ReflectiveFinder.findSubscribers(listener);
        }

        @Override
        public Map<Class<?>, ProducerMethod> findProducers(Object listener) {
            return ReflectiveFinder.findProducers(listener);
        }
    };

    Map<Class<?>, Set<SubscriberMethod>> findSubscribers(Object listener);

    Map<Class<?>, ProducerMethod> findProducers(Object listener);

}
