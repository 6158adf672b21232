/*
 * Wraps a Runnable so it runs at most once, however many threads call runIfPending. The volatile
 * flag skips the lock after completion, and notifyAll wakes threads waiting on this task. If run
 * throws, done stays false and a later call tries again.
 */
package com.lannelix.moeet.converter;

final class RunOnceTask
{
    private Runnable runnable;

    private volatile boolean done;

    RunOnceTask(Runnable runnable)
    {
        this.runnable = runnable;
    }

    public void runIfPending()
    {
        if (!this.done)
        {
            synchronized (this)
            {
                if (!this.done)
                {
                    this.runnable.run();
                    this.done = true;
                    try
                    {
                        this.notifyAll();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
