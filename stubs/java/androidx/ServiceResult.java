// Stand-in for a service result.
package androidx;
public interface ServiceResult {}
