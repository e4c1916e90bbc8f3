// Stand-in for a ViewModel factory.
package androidx;
public class ObserverListFactory implements ModelFactory { public ScopedModel create() { return new ObserverList(); } }
