/*
 * Creates named, non-daemon threads for executors and sets each thread's priority from a
 * TaskPriority. Each factory takes a pool number from a counter shared by all factories, so names
 * look like "ttdefault-1-thread-1" or "<prefix>2-thread-3".
 */
package app.thread;

import android.text.TextUtils;


import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    /**
     * Static, so pool numbers rise across all factories in the process.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);

    public final ThreadGroup group;

    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final String namePrefix;

    public final TaskPriority priority;

    public NamedThreadFactory(TaskPriority priority, String threadPoolNamePrefix) {
        this.priority=priority;
        SecurityManager securityManager = System.getSecurityManager();
        // Uses the security manager's group if one is installed; otherwise it uses the group of
        // the thread creating the factory.
        group = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        if (TextUtils.isEmpty(threadPoolNamePrefix)) {
            namePrefix = "ttdefault-" + poolNumber.getAndIncrement() + "-thread-";
        } else {
            namePrefix = threadPoolNamePrefix + poolNumber.getAndIncrement() + "-thread-";
        }
    }

    @Override
    public Thread newThread(Runnable r) {
        // A stack size of 0 means the platform default; the new thread inherits the creating
        // thread's priority and daemon status.
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0L);

        // Forces non-daemon, so these threads keep the JVM alive until they finish.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        // LOW gives priority 1. Any other or null priority keeps 5 only if the inherited priority
        // is already 5; otherwise it gives 3. So a thread created from a priority-10 thread ends
        // up at 3.
        if (priority!=null && priority.getValue() == TaskPriority.LOW.getValue()) {
            t.setPriority(Thread.MIN_PRIORITY);
        } else if (t.getPriority()!= Thread.NORM_PRIORITY){
            t.setPriority(Thread.NORM_PRIORITY-2);
        } else {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        return t;
    }
}
