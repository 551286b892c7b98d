/*
 * Callers receive the value as a plain Object and cast it themselves.
 */
package common;

/** Provides a value on request (CrashlyticsHelper: the value it holds, or the flag map it reads). */
public interface AppService {
    Object get();
}
