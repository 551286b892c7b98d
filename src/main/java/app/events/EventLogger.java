/*
 * Binds a MeasurementLogger to a fixed level and fixed debug and privacy flags, so callers pass
 * only a message and up to three values. Each method fills the unused value slots with null.
 */
package app.events;

public final class EventLogger {

  public final int level;
  public final MeasurementLogger logger;
  public final boolean debug;
  public final boolean privacy;

  public EventLogger(MeasurementLogger logger, int level, boolean debug, boolean privacy) {
    this.logger = logger;
    this.level = level;
    this.debug = debug;
    this.privacy = privacy;
  }

  /**
   * Note the argument order: the values come first here, but the message comes first in
   * logFormatted.
   */
  public final void logWithTwoValues(Object value, Object secondValue, String message) {
    this.logger.log(this.level, this.debug, this.privacy, message, value, secondValue, (Object)null);
  }

  public final void logWithValue(Object value, String message) {
    this.logger.log(this.level, this.debug, this.privacy, message, value, (Object)null, (Object)null);
  }

  public final void logMessage(String message) {
    this.logger.log(this.level, this.debug, this.privacy, message, (Object)null, (Object)null, (Object)null);
  }

  public final void logFormatted(String message, Object value, Object secondValue, Object thirdValue) {
    this.logger.log(this.level, this.debug, this.privacy, message, value, secondValue, thirdValue);
  }
}
