// Stand-in for a sync service client.
package androidx;
public class SyncServiceClient {}
