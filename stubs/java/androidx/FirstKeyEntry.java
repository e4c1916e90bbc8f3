// Stand-in for a registry key kind.
package androidx;
public class FirstKeyEntry extends KeyEntry {
  public FirstKeyEntry(KeyEntry k) { super(k.key); }
}
