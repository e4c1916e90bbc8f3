/*
 * Hands each sync service result to a blocking queue, where a waiting thread can take it.
 */
package androidx;

import java.util.concurrent.BlockingQueue;

public class QueueingCallback implements ServiceCallback {

    public final BlockingQueue queue;

    public QueueingCallback(SyncServiceClient client, BlockingQueue queue) {
        this.queue = queue;
    }

    @Override
    public ServiceType getServiceType() {
        return ServiceType.SYNC_SERVICE;
    }

    @Override
    public void onResult(ServiceResult result) {
        // A null result becomes a plain Object, since blocking queues reject null; offer drops the
        // item when the queue is full.
        Object obj = result;
        if (result == null) {
            obj = new Object();
        }
        queue.offer(obj);
    }
}
