/*
 * Runs queued events one after another, with at most one executor task started at a time. Enqueue
 * and the task share the queue and the executing flag, and both use the lock on this. Enqueue
 * starts a task only when none is marked running. The task drains the queue, waiting in a timed
 * poll before it gives up. It clears the flag only after an empty poll done under the same lock,
 * so no post can arrive unseen between the last check and the exit.
 */
package eventbus;

import java.util.logging.Level;

final class BackgroundPoster implements Runnable, Poster {

    private final PostQueue queue;
    private final EventBus eventBus;

    /**
     * Written under the lock in most places but read from the task thread, so it is volatile.
     */
    private volatile boolean executing;

    BackgroundPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!executing) {
                executing = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            try {
                while (true) {
                    // Waits up to the timeout of 1000 for a new post before treating the queue as
                    // idle.
                    PendingPost pendingPost = queue.poll(1000);
                    if (pendingPost == null) {
                        synchronized (this) {
                            // Checking again under the lock closes the race with enqueue. A post
                            // added after the timed poll either shows up here, or its enqueue sees
                            // executing as false and starts a new task.
                            pendingPost = queue.poll();
                            if (pendingPost == null) {
                                executing = false;
                                return;
                            }
                        }
                    }
                    eventBus.invokeSubscriber(pendingPost);
                }
            } catch (InterruptedException e) {
                eventBus.getLogger().log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
            }
        } finally {
            // This also runs when invokeSubscriber throws, so a later enqueue can start a fresh
            // task.
            executing = false;
        }
    }

}
