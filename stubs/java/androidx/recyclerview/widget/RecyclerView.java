// Stand-in for AndroidX RecyclerView.
package androidx.recyclerview.widget;
/**
 * A plain FrameLayout with no adapter, layout manager, recycling or scrolling of its own.
 */
public class RecyclerView extends android.widget.FrameLayout {
  public RecyclerView(android.content.Context c) { super(c); }
  public abstract static class OnScrollListener {
    public void onScrollStateChanged(RecyclerView v, int s) {}
    public void onScrolled(RecyclerView v, int dx, int dy) {}
  }
}
