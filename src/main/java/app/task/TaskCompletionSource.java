package app.task;

/**
 * Source used to control the {@link Task} object.
 *
 * @param <TResult> The type of the result appointed by {@link Task}.
 */
public class TaskCompletionSource<TResult> {

    /**
     * The one task this source completes. Consumers get the task while the producer keeps the
     * source.
     */
    public final TaskImpl<TResult> task;

    public TaskCompletionSource() {
        task = new TaskImpl<>();
    }

    /**
     * Completes the task by setting the result.
     *
     * @param result The result to associate with the task.
     */
    public void setResult(TResult result) {
        task.setResult(result);
    }

    /**
     * Completes the task by setting the exception.
     *
     * @param exception The exception to associate with the task.
     */
    public void setException(Exception exception) {
        task.setException(exception);
    }

    /**
     * Tries to complete the task by setting the result.
     *
     * @param result The result to associate with the task.
     * @return true, if successful; otherwise, false.
     */
    public boolean trySetResult(TResult result) {
        // Returns false if the task is already complete. setResult would instead go through
        // checkNotComplete.
        return task.trySetResult(result);
    }

    /**
     * Tries to complete the task by setting the exception.
     *
     * @param exception The exception to associate with the task.
     * @return true, if successful; otherwise, false.
     */
    public boolean trySetException(Exception exception) {
        return task.trySetException(exception);
    }
}
