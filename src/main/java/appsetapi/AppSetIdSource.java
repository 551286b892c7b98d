/*
 * Callers receive the ID later, through the returned task.
 */
package appsetapi;

import tasks.TaskImpl;

/** Gives the app set ID: a task whose result is an AppSetIdResult. */
public interface AppSetIdSource {
    TaskImpl requestAppSetId();
}
