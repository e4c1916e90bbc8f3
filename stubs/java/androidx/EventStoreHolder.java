// Stand-in for DataTransport's store holder.
package androidx;
public class EventStoreHolder {
  public final EventDatabase store;
  public EventStoreHolder(EventDatabase s) { store = s; }
}
