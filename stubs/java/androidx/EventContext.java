// Stand-in for DataTransport's context.
package androidx;
public class EventContext {
  public final String name;
  public EventContext(String n) { name = n; }
}
