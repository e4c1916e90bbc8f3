// Stand-in for RecyclerView's FastScroller.
package androidx;
import android.animation.ValueAnimator;
import androidx.recyclerview.widget.RecyclerView;
public class ScrollIndicator {
  public final RecyclerView recyclerView;
  public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
  public int animationState, state;
  public ScrollIndicator(RecyclerView r) { recyclerView = r; animator.addListener(new ValueAnimatorEndListener(this)); }
  /**
   * Stores and redraws only, without FastScroller's show and hide handling.
   */
  public void setState(int s) { state = s; recyclerView.invalidate(); }
}
