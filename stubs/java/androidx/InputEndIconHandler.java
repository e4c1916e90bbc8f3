// Stand-in for Material's end icon delegate.
package androidx;
public class InputEndIconHandler extends EndIconHandler {
  public com.google.android.material.textfield.TextInputLayout textInputLayout;
}
