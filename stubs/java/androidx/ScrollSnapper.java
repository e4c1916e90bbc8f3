// Stand-in for RecyclerView's SnapHelper.
package androidx;
public interface ScrollSnapper { void snapToTarget(); }
