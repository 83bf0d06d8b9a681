package app.task;

import javax.annotation.concurrent.GuardedBy;

import p2.p_2;

/**
 * Default {@link Task} implementation, completed through a {@link TaskCompletionSource}.
 *
 * @param <TResult> The type of the result of the asynchronous operation.
 */
public final class TaskImpl<TResult> extends Task<TResult> {

    public final Object mLock = new Object();
    public final CompletionQueue<TResult> mCompletionQueue = new CompletionQueue<>();

    /**
     * Written only under mLock. The try methods change it only from false to true.
     */
    @GuardedBy("mLock")
    public boolean mCompleted;

    @GuardedBy("mLock")
    public TResult mResult;

    @GuardedBy("mLock")
    public Exception mException;

    /**
     * Completes the task by setting the result.
     *
     * @param result The result to associate with the task.
     */
    public final void setResult(TResult result) {
        synchronized (mLock) {
            checkNotComplete();
            mCompleted = true;
            mResult = result;
        }

        // Dispatch happens after mLock is released, so listeners never run while the task lock is
        // held.
        mCompletionQueue.dispatch(this);
    }

    /**
     * Completes the task by setting the exception.
     *
     * @param exception The exception to associate with the task.
     */
    public final void setException(Exception exception) {
        // A null result is accepted as is, but the exception goes through p_2.g first.
        p_2.g(exception, "Exception must not be null");

        synchronized (mLock) {
            checkNotComplete();
            mCompleted = true;
            mException = exception;
        }

        mCompletionQueue.dispatch(this);
    }

    /**
     * Tries to complete the task by setting the result.
     *
     * @param result The result to associate with the task.
     * @return true, if successful; otherwise, false.
     */
    public final boolean trySetResult(TResult result) {
        synchronized (mLock) {
            // The first completion wins. A later result or exception is dropped and false
            // returned, with no second dispatch.
            if (mCompleted) {
                return false;
            }

            mCompleted = true;
            mResult = result;
        }

        mCompletionQueue.dispatch(this);
        return true;
    }

    /**
     * Tries to complete the task by setting the exception.
     *
     * @param exception The exception to associate with the task.
     * @return true, if successful; otherwise, false.
     */
    public final boolean trySetException(Exception exception) {
        p_2.g(exception, "Exception must not be null");

        synchronized (mLock) {
            if (mCompleted) {
                return false;
            }

            mCompleted = true;
            mException = exception;
        }

        mCompletionQueue.dispatch(this);
        return true;
    }

    /**
     * The caller must hold mLock, since mCompleted is read here without locking.
     */
    @GuardedBy("mLock")
    public final void checkNotComplete() {
        p_2.i(!mCompleted, "Task is already complete");
    }
}
