/*
 * Three priority levels valued 1 to 3; PriorityTask puts higher values first, and
 * NamedThreadFactory treats only LOW specially.
 */
package app.thread;

/**
 * 优先级枚举
 */
public enum TaskPriority {
    LOW(1), NORMAL(2), HIGHT(3);
    public final int value;

    TaskPriority(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
