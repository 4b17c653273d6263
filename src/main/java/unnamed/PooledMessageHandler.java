package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

/**
 * Wraps an Android Handler; holders from obtainMessage go back to a shared static pool after they
 * are sent.
 */
public final class PooledMessageHandler implements MessageHandler {

    // Recycled message holders, capped at 50 entries
    public static final ArrayList<HandlerMessage> messagePool = new ArrayList<>(50);
    public final Handler handler;

    public PooledMessageHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Reuses the last holder returned to the pool, or makes a new one if the pool is empty. Every
     * pool access holds the list's lock.
     */
    public static HandlerMessage obtain() {
        ArrayList<HandlerMessage> allMessages = messagePool;

        synchronized (allMessages) {
            if (allMessages.isEmpty()) {
                return new HandlerMessage();
            }
            return allMessages.remove(allMessages.size() - 1);
        }
    }

    @Override
    public final boolean hasMessages() {
        return this.handler.hasMessages(0);
    }

    @Override
    public final boolean sendAtFrontOfQueue(MessageHandler.PendingMessage pendingMessage) {
        HandlerMessage handlerMessage = (HandlerMessage) pendingMessage;
        Message message = handlerMessage.message;

        // The holder is cleared after sending, so a pooled holder never keeps a sent Message.
        // Callers must not touch the holder again.
        boolean send = this.handler.sendMessageAtFrontOfQueue(message);
        handlerMessage.message = null;
        ArrayList<HandlerMessage> allMessages = messagePool;
        synchronized (allMessages) {
            // The pool keeps at most 50 holders. Extra holders are dropped and left to garbage
            // collection.
            if (allMessages.size() < 50) {
                allMessages.add(handlerMessage);
            }
            return send;
        }
    }

    @Override
    public final boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }

    @Override
    public final void removeAllCallbacks() {
        // A null token removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean sendEmptyAtTime(long j) {
        // Always sends what code 2, whatever the caller intends.
        return this.handler.sendEmptyMessageAtTime(2, j);
    }

    @Override
    public final boolean sendEmpty(int i) {
        return this.handler.sendEmptyMessage(i);
    }

    @Override
    public final void removeMessages(int i) {
        this.handler.removeMessages(i);
    }

    @Override
    public final HandlerMessage obtainMessage(int i) {
        HandlerMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i);
        return obtain;
    }

    @Override
    public final HandlerMessage obtainMessage(int i, int i2, int i3) {
        HandlerMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, i2, i3);
        return obtain;
    }

    @Override
    public final HandlerMessage obtainMessage(int i, Object obj) {
        HandlerMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, obj);
        return obtain;
    }

    @Override
    public final Looper getLooper() {
        return this.handler.getLooper();
    }

    @Override
    public final HandlerMessage obtainMessage(Object obj, int i, int i2, int i3) {
        HandlerMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, i2, i3, obj);
        return obtain;
    }

    public static final class HandlerMessage implements MessageHandler.PendingMessage {
        public Message message;

        // Sends the message and returns this holder to the pool
        public final void send() {
            Message message2 = this.message;

            // A second send on the same holder throws NullPointerException, because message is
            // null by then.
            message2.sendToTarget();
            this.message = null;
            ArrayList<HandlerMessage> pool = PooledMessageHandler.messagePool;

            synchronized (pool) {
                if (pool.size() < 50) {
                    pool.add(this);
                }
                return;
            }
        }

    }
}
