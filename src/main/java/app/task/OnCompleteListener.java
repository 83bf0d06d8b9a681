package app.task;

/**
 * A listener for when a {@link Task} is completed.
 *
 * @param <TResult> The type of result the {@link Task} produces.
 */
public interface OnCompleteListener<TResult> {
    /**
     * Invoked with the completed task, outside the task's own lock.
     */
    void onComplete(Task<TResult> task);
}
