package cn.rentelio.dong.util.thread;

/**
 * Keeps tasks with result type T, which are added by register and removed by unregister.
 */
public interface TaskObserver<T> {


    /**
     * 添加任务
     * @param task
     */
    void register(Task<T> task);

    /**
     * 移除任务
     * @param task
     */
    void unregister(Task<T> task);
}
