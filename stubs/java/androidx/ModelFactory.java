// Stand-in for ViewModelProvider.Factory.
package androidx;
public interface ModelFactory { ScopedModel create(); }
