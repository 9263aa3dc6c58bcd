package cn.rentelio.dong.util.thread;

/**
 * <h1>工作任务</h1>
 */
public interface Task<T> {


    /**
     * 开始执行任务
     */
    void execute();

    /**
     * 增加监听者
     * @param listener
     */
    void addListener(Listener listener);

    /**
     * 查询是否完成
     * @return 是否完成 true 完成 false 没有完成
     */
    boolean isDone();

    /**
     * 查询是否已取消
     * @return 是否取消 true 已经取消 false 没有取消
     */
    boolean isCancelled();

    /**
     * 取放置的结果
     * @return 放置的结果
     */
    T getResult();

    /**
     * 取消
     */
    void cancel();

    /**
     * Callback registered through addListener; onComplete is called after the task has finished.
     */
    interface Listener {

        /**
         * 任务完成后执行
         */
        void onComplete();
    }
}
