/*
 * Editor-action listener that lets the keyboard's send or done key submit a form by clicking the
 * given button.
 */
package androidx;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

public class SendOnEditorAction implements TextView.OnEditorActionListener {

    public final Button button;

    public SendOnEditorAction(Button button) {
        this.button = button;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true consumes these two actions; any other action, such as next, returns false
        // so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE) {
            button.performClick();
            return true;
        }
        return false;
    }
}
