/*
 * Calls the subclass's execute from run and discards any Throwable, errors included, so a failure
 * never reaches the thread's handler.
 */
package app.thread;

public abstract class SafeRunnable implements Runnable {
    
    public static final String TAG = "SafeRunnable";
    
    @Override
    public void run() {
        try {
            execute();
        } catch(Throwable e) {
        }
    }
    
    /**
     * 待执行的任务，抛出的异常会被忽略
     */
    public abstract void execute();
}
