/*
 * Before each text edit, sets the owner's toggle view to the opposite of what isToggleActive
 * reports for the owner.
 */
package androidx;

public class CheckedTextWatcher extends SimpleTextWatcher {

    public final ToggleIconHandler owner;

    public CheckedTextWatcher(ToggleIconHandler owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        owner.toggleView.setChecked(!ToggleIconHandler.isToggleActive(owner));
    }

}
