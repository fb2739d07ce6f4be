/*
 * Holds two Object values in final fields, fixed at construction.
 */
package event.bus;

public class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
