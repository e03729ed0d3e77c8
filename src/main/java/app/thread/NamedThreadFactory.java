/*
 * Creates threads named from the given prefix, a per-factory number and a per-thread number, and
 * forces each one to non-daemon status and normal priority.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    
    /**
     * Shared by all instances: the first factory with prefix "io" becomes "io1", and its threads
     * are named "io11", "io12" and so on, with no separator.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private final ThreadGroup group;
    private final AtomicInteger threadNumber = new AtomicInteger(1);
    private final String namePrefix;
    
    public NamedThreadFactory(String namePrefix) {
        SecurityManager securityManager = System.getSecurityManager();
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix = namePrefix + poolNumber.getAndIncrement() ;
    }
    
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(group, runnable, namePrefix + threadNumber.getAndIncrement(), 0);
        // A new thread inherits daemon status and priority from the thread that creates it, so
        // both are reset.
        if(thread.isDaemon()) {
            thread.setDaemon(false);
        }
        
        if(thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }
        
        return thread;
    }
}
