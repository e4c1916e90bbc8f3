// Stand-in for a registry key kind.
package androidx;
public class SecondKeyEntry extends KeyEntry {
  public SecondKeyEntry(KeyEntry k) { super(k.key); }
}
