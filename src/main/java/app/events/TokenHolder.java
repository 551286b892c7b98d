/*
 * Holds one string value, fixed at construction and never changed.
 */
package app.events;

public final class TokenHolder {

   public final String value;

   public TokenHolder(String value) {
      this.value = value;
   }
}
