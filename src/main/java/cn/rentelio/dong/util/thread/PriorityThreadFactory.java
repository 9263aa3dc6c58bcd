/*
 * Builds threads named prefix-0, prefix-1 and so on, and each thread sets its own Android
 * scheduling priority when it starts.
 */
package cn.rentelio.dong.util.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <h1>简单线程工厂</h1>
 * 统一配置线程的名称和优先级
 */
public class PriorityThreadFactory implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    private final String namePrefix;

    private final int priority;

    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable r) {
        // getAndIncrement keeps the numbers unique even when threads are created concurrently.
        return new Thread(r, namePrefix + "-" + count.getAndIncrement()){
            @Override
            public void run() {
                // Called inside run, on the new thread, because Process.setThreadPriority changes
                // the priority of the calling thread.
                Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
