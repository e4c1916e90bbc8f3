// Stand-in for the support library's media session active-state listener.
package androidx;

public interface OnActiveChangeListener {
    void onActiveChanged();
}
