/*
 * Base class for Runnable tasks that carry a TaskPriority and a unique id, and that order
 * themselves so that a higher priority value sorts first.
 */
package app.thread;

import java.util.UUID;

public abstract class PriorityTask implements Comparable, Runnable {
    public TaskPriority priority = TaskPriority.NORMAL;

    /**
     * A random UUID with nanoTime appended, which makes a repeated id even less likely.
     */
    public String taskId = UUID.randomUUID().toString() + "-" + System.nanoTime();

    /**
     * For HIGHT (3) against LOW (1), 3 > 1 returns -1, so HIGHT sorts ahead in ascending order,
     * for example at a priority queue's head.
     */
    public int comparePriority(PriorityTask task) {
        // 如果此实例的优先级小于参数代表的优先级，则认为此实例大于参数任务，返回1，类似。
        if (getPriority().getValue() < task.getPriority().getValue()) {
            return 1;
        } else if (getPriority().getValue() > task.getPriority().getValue()) {
            return -1;
        }
        return 0;
    }

    public TaskPriority getPriority() {
        return priority;
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException for anything that is not a PriorityTask.
        return comparePriority((PriorityTask) o);
    }
}
