/*
 * Delivers queued events on the thread of the given Looper. Enqueue adds a post and sends one
 * handler message only when the handler is not already active. handleMessage drains the queue in a
 * loop. When one pass has run for at least maxMillisInsideHandleMessage, it sends itself a new
 * message and returns, so other messages on that looper get a turn. The handlerActive flag tracks
 * whether a message is pending or running. It is set to true under the lock on this, and each
 * handleMessage pass clears it or keeps it.
 */
package eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class HandlerPoster extends Handler implements Poster {

    private final PostQueue queue;
    private final int maxMillisInsideHandleMessage;
    private final EventBus eventBus;
    /**
     * Only enqueue sets this to true, under the lock on this. handleMessage clears it once the
     * queue is found empty, or keeps it true when the pass reschedules itself.
     */
    private boolean handlerActive;

    public HandlerPoster(EventBus eventBus, Looper looper, int maxMillisInsideHandleMessage) {
        super(looper);
        this.eventBus = eventBus;
        this.maxMillisInsideHandleMessage = maxMillisInsideHandleMessage;
        queue = new PostQueue();
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost pendingPost = PendingPost.obtainPendingPost(subscription, event);
        synchronized (this) {
            queue.enqueue(pendingPost);
            if (!handlerActive) {
                handlerActive = true;
                if (!sendMessage(obtainMessage())) {
                    throw new EventBusException("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        boolean rescheduled = false;
        try {
            long started = SystemClock.uptimeMillis();
            while (true) {
                PendingPost pendingPost = queue.poll();
                if(pendingPost == null) {
                    synchronized (this) {
                        // Polls again under the lock, so a post enqueued concurrently is either
                        // picked up here or triggers its own message from enqueue.
                        pendingPost = queue.poll();
                        if(pendingPost == null) {
                            handlerActive = false;
                            return;
                        }
                    }
                }
                eventBus.invokeSubscriber(pendingPost);
                long timeInMethod = SystemClock.uptimeMillis() - started;
                // For example, with a limit of 10, a pass started at uptime 100 that finishes a
                // delivery at 112 has spent 12 and reschedules. Elapsed time is measured only
                // after each delivery, so a single slow subscriber can push a pass past the limit.
                if (timeInMethod >= maxMillisInsideHandleMessage) {
                    if (!sendMessage(obtainMessage())) {
                        throw new EventBusException("Could not send handler message");
                    }
                    rescheduled = true;
                    return;
                }
            }
        } finally {
            // The flag stays true only when a new message was sent. If a subscriber throws, it is
            // reset to false so the next enqueue sends a fresh message.
            handlerActive = rescheduled;
        }
    }

}
