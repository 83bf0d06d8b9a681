/*
 * Runs a task's queued completion listeners one at a time, on the thread whose dispatch call finds
 * mRunning false. Concurrent calls return at once. The queue is re-polled under mLock after each
 * listener, and a null queue makes dispatch do nothing.
 */
package app.task;

import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * A queue of OnCompleteListener awaiting task completion.
 * 
 * @param <TResult> The type of result expected from the asynchronous operation.
 */
public final class CompletionQueue<TResult> {
    public final Object mLock = new Object();

    @GuardedBy("mLock")
    public Queue<OnCompleteListener<TResult>> mQueue;

    @GuardedBy("mLock")
    public boolean mRunning;

    public final void dispatch(Task<TResult> task) {
        synchronized (mLock) {
            if (mQueue == null || mRunning) {
                return;
            }

            mRunning = true;
        }

        while (true) {
            OnCompleteListener<TResult> listener;
            synchronized (mLock) {
                listener = mQueue.poll();
                if (listener == null) {
                    mRunning = false;
                    return;
                }
            }

            // Runs outside mLock, so other threads are not blocked while the listener executes.
            listener.onComplete(task);
        }
    }
}
