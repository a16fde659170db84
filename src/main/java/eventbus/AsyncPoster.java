/*
 * Runs each posted event on the bus's executor service. Each enqueue stores one pending post and
 * submits this runnable once, and each run takes one post from the queue and invokes its
 * subscriber.
 */
package eventbus;

class AsyncPoster implements Runnable, Poster {

    private final PostQueue queue;
    private final EventBus eventBus;

    AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        queue.enqueue(pendingPost);
        // There is one submission for each enqueued post, so every run should find at least one
        // post waiting.
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PendingPost pendingPost = queue.poll();
        // An empty queue here means run was called without a matching enqueue, so it fails rather
        // than skipping silently.
        if(pendingPost == null) {
            throw new IllegalStateException("No pending post available");
        }
        eventBus.invokeSubscriber(pendingPost);
    }

}
