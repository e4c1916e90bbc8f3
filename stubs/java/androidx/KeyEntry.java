// Stand-in for a registry key.
package androidx;
public class KeyEntry {
  public final String key;
  public KeyEntry(String k) { key = k; }
  public static KeyEntry fromString(String k) { return new KeyEntry(k); }
}
