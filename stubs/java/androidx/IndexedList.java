// Stand-in for SparseArrayCompat's values.
package androidx;
public class IndexedList<T> {
  public int count;
  public Object[] values = {};
  public int size() { return count; }
  public T valueAt(int i) { return (T) values[i]; }
}
