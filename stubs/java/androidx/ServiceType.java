// Stand-in for service kinds.
package androidx;
public enum ServiceType { SYNC_SERVICE }
