/*
 * Gives one process-wide entry point that runs PriorityTask instances on a shared main executor.
 * The executors come from ExecutorFactory when the singleton is first built, and they are stored
 * in static fields.
 */
package app.thread;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程管理类。
 * 提供统一使用入口：线程管理
 */
public class ExecutorManager {
    public volatile static ExecutorManager instance;
    public volatile static ThreadPoolExecutor mainExecutor;
    public volatile static ThreadPoolExecutor backgroundExecutor;
    public volatile static ScheduledExecutorService scheduledExecutor;

    public static final ConcurrentHashMap<String, PriorityTask> runningTasks = new ConcurrentHashMap<String, PriorityTask>();
    public static final ConcurrentHashMap<String, PriorityTask> pendingTasks = new ConcurrentHashMap<String, PriorityTask>();

    /**
     * Each construction overwrites the static executor fields, which every instance shares.
     */
    public ExecutorManager() {
        mainExecutor = ExecutorFactory.getMainExecutor();
        backgroundExecutor = ExecutorFactory.getBackgroundExecutor();
        scheduledExecutor = ExecutorFactory.getScheduledExecutor();
    }

    /**
     * Double-checked locking on the volatile instance field, so at most one instance comes from
     * this method.
     */
    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    /**
     * run on the main executor
     */
    public void execute(PriorityTask task) {
        if (task == null) {
            throw new IllegalArgumentException("param is not be null");
        }

        // If the factory supplied no main executor, the task is dropped without notice.
        if (mainExecutor != null) {
            mainExecutor.execute(task);
        }
    }

}
