// Stand-in for DataTransport's work unit.
package androidx;
public interface DatabaseWork { Object execute(); }
