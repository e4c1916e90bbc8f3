// Stand-in for Material's TextInputLayout.
package com.google.android.material.textfield;
/**
 * A FrameLayout that holds only the end icon button, with no hint, error text or counter.
 */
public class TextInputLayout extends android.widget.FrameLayout {
  public final android.widget.ImageButton endIconView = new android.widget.ImageButton(getContext());
  public TextInputLayout(android.content.Context c, android.util.AttributeSet a) { super(c, a); addView(endIconView); }
  public void setEndIconVisible(boolean v) { endIconView.setVisibility(v ? VISIBLE : GONE); }
}
