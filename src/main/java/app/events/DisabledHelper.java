/*
 * Helper with no owner whose isDisabled reports false.
 */
package app.events;

public final class DisabledHelper extends AppHelper {

  protected DisabledHelper() {
    super(null);
  }

  @Override
  public final boolean isDisabled() {
    return false;
  }
}
