/*
 * Logs any uncaught exception through the AppService error logger, using the tag as the message
 * and the throwable as the value.
 */
package app.events;

public final class ExceptionReporter implements Thread.UncaughtExceptionHandler {

    public final AppService service;
    public final String tag;

    public ExceptionReporter(AppService service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    /**
     * Logs uncaught exception with the tag
     */
    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        service.getLogger().error.logWithValue(throwable, tag);
    }
}
