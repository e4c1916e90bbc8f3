// Stand-in for a view action target.
package androidx;
public interface ActionTarget {}
