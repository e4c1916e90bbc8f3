/*
 * Replays a queued getTags request through PushCore when run, and logs that it came from the
 * pending queue.
 */
package androidx;

public final class PendingTagsRunnable implements Runnable {

    public final TagsRequest operation;

    public PendingTagsRunnable(TagsRequest operation) {
        this.operation = operation;
    }

    @Override
    public void run() {
        PushCore.logger.debug("Running getTags() operation from pending queue.");
        PushCore.getTags(operation);
    }

}
