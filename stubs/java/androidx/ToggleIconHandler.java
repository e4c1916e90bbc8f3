// Stand-in for Material's password toggle.
package androidx;
public class ToggleIconHandler {
  public android.widget.EditText editText;
  public android.widget.CompoundButton toggleView;
  /**
   * A null editText throws; Material checks for null.
   */
  public static boolean isToggleActive(ToggleIconHandler h) { return !(h.editText.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod); }
}
