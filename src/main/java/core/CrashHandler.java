package core;

/**
 * Crash收集接口
 */
public interface CrashHandler {
    /**
     * 是否开启
     * @return true 开启
     */
    boolean isEnabled();
    /**
     * Receives the uncaught throwable together with the thread it was thrown on.
     */
    boolean handleUncaught(Throwable ex, Thread thread);
}
