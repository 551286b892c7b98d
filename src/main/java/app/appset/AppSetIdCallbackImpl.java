/*
 * Holds the task source that the binder callback completes with the result.
 */
package app.appset;

import tasks.TaskSource;

public final class AppSetIdCallbackImpl extends AppSetIdCallbackStub {
    public final TaskSource callback;

    public AppSetIdCallbackImpl(TaskSource  callback) {
        this.callback = callback;
    }
}
