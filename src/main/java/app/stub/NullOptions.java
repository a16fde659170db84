/*
 * Both flag methods throw NullPointerException rather than return a value.
 */
package app.stub;

public class NullOptions extends BaseOptions {
   public boolean isEnabled() {
      throw null;
   }

   public boolean isVisible() {
      throw null;
   }
}
