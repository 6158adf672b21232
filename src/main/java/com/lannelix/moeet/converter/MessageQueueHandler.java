/*
 * Runs posted Runnables on a Looper's thread in time slices, so a long backlog does not hold the
 * thread for long at once. post adds to the queue and sends at most one pending message per queue,
 * tracked by runnableScheduled. handleMessage drains the queue until it is empty or maxSliceMillis
 * has passed, then sends itself another message to continue after other queued messages. The
 * RunOnceTask queue is drained the same way under its own message code, and each task runs at most
 * once through runIfPending. HandlerException is thrown when the looper refuses a message.
 */
package com.lannelix.moeet.converter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.LinkedList;
import java.util.Queue;

final class MessageQueueHandler extends Handler
{
    private static final int TASK_MESSAGE_WHAT = 2;

    private static final int RUNNABLE_MESSAGE_WHAT = 1;

    /**
     * The slice is checked only after each runnable returns, so one long runnable can overrun it.
     * With a 16 ms slice and three 10 ms runnables, the loop breaks after the second one, at 20
     * ms.
     */
    private final int maxSliceMillis;

    /**
     * Guarded by runnableQueue
     */
    private final Queue<Runnable> runnableQueue;

    private final Queue<RunOnceTask> taskQueue;

    /**
     * Guarded by Runnable Queue
     */
    private boolean runnableScheduled;

    /**
     * Guarded by Task Queue
     */
    private boolean taskScheduled;

    MessageQueueHandler(final Looper looper, final int slicing)
    {
        super(looper);
        this.maxSliceMillis = slicing;

        this.runnableQueue = new LinkedList<Runnable>();
        this.taskQueue = new LinkedList<RunOnceTask>();
    }

    /**
     * Adds the given runnable to the execution queue.
     *
     * @param runnable
     *            the runnable to execute
     */
    void post(final Runnable runnable)
    {
        synchronized (runnableQueue)
        {
            runnableQueue.offer(runnable);

            // The flag keeps one message in flight: ten posts made before the handler runs send a
            // single message, and one drain runs all ten.
            if (!this.runnableScheduled)
            {
                this.runnableScheduled = true;
                // sendMessage returns false when the looper is exiting, and the exception then
                // reaches the caller of post.
                if (!sendMessage(obtainMessage(RUNNABLE_MESSAGE_WHAT)))
                {
                    throw new HandlerException("Could not send handler message");
                }
            }
        }
    }


    @Override
    public void handleMessage(final Message msg)
    {
        if (msg.what == RUNNABLE_MESSAGE_WHAT)
        {
            // Stays scheduled only when the next slice has been posted
            boolean rescheduled = false;
            try
            {
                final long start = SystemClock.uptimeMillis();

                while (true)
                {
                    // Polled under the lock that post offers under. A post racing with the drain is
                    // then either picked up here, or it sees the flag cleared and schedules again.
                    Runnable runnable;
                    synchronized (runnableQueue)
                    {
                        runnable = runnableQueue.poll();

                        if (runnable == null)
                        {
                            runnableScheduled = false;
                            return;
                        }
                    }

                    // Runs outside the lock, so other threads can post meanwhile. A runnable
                    // posted by a runnable joins this same queue and may run in the same slice.
                    runnable.run();

                    final long end = SystemClock.uptimeMillis();

                    final long elapsed = end - start;
                    if (elapsed >= this.maxSliceMillis)
                    {
                        break;
                    }
                }
                // Sending a fresh message instead of continuing the loop lets messages already
                // waiting on the looper run first.
                if (!sendMessage(obtainMessage(RUNNABLE_MESSAGE_WHAT)))
                {
                    throw new HandlerException("Could not send handler message");
                }
                rescheduled = true;
            }
            finally
            {
                // The finally block also runs on the empty-queue return and when a runnable
                // throws, and in both cases the flag ends false. The next post then sends a new
                // message, and runnables left in the queue after a throw wait for that post.
                runnableScheduled = rescheduled;
            }
        }
        else if (msg.what == TASK_MESSAGE_WHAT)
        {
            // Stays scheduled only when the next slice has been posted
            boolean rescheduled = false;
            try
            {
                final long start = SystemClock.uptimeMillis();

                while (true)
                {
                    RunOnceTask pendingTask = taskQueue.poll();
                    if (pendingTask == null)
                    {
                        synchronized (taskQueue)
                        {
                            pendingTask = taskQueue.poll();

                            if (pendingTask == null)
                            {
                                taskScheduled = false;
                                return;
                            }
                        }
                    }

                    // Tasks that have already run are skipped inside runIfPending.
                    pendingTask.runIfPending();

                    final long end = SystemClock.uptimeMillis();

                    final long elapsed = end - start;
                    if (elapsed >= this.maxSliceMillis)
                    {
                        break;
                    }
                }
                if (!sendMessage(obtainMessage(TASK_MESSAGE_WHAT)))
                {
                    throw new HandlerException("Could not send handler message");
                }
                rescheduled = true;
            }
            finally
            {
                taskScheduled = rescheduled;
            }

        }
        else
        {
            super.handleMessage(msg);
        }
    }
}
