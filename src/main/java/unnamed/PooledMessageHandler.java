/*
 * Implements ExoPlayer's HandlerWrapper over an Android Handler, handing out HandlerMessage
 * holders from one static pool that every instance shares. obtainMessage takes a holder, sets its
 * target to this wrapper and fills it with the Handler's own Message. sendToTarget or
 * sendMessageAtFrontOfQueue sends that message, clears it and returns the holder to the pool. All
 * pool access is synchronized on the list, and the other methods forward to the Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.util.HandlerWrapper;

import java.util.ArrayList;

public final class PooledMessageHandler implements HandlerWrapper {

    // Recycled message holders, capped at 50 entries
    public static final ArrayList<HandlerMessage> messagePool = new ArrayList<>(50);
    public final Handler handler;

    public PooledMessageHandler(Handler handler) {
        this.handler = handler;
    }

    public HandlerMessage obtain() {
        ArrayList<HandlerMessage> allMessages = messagePool;
        HandlerMessage holder;
        synchronized (allMessages) {
            // Takes the most recently returned holder; an empty pool makes a new one.
            holder = allMessages.isEmpty() ? new HandlerMessage() : allMessages.remove(allMessages.size() - 1);
        }
        // The target is set again on every reuse because a pooled holder may have come from
        // another wrapper.
        holder.target = this;
        return holder;
    }

    @Override
    public final boolean hasMessages(int what) {
        return this.handler.hasMessages(what);
    }

    @Override
    public final boolean sendMessageAtFrontOfQueue(HandlerWrapper.Message pendingMessage) {
        HandlerMessage handlerMessage = (HandlerMessage) pendingMessage;
        // The send result is returned, but the holder goes back to the pool whether or not the
        // send succeeded.
        boolean send = this.handler.sendMessageAtFrontOfQueue(handlerMessage.message);
        handlerMessage.message = null;
        ArrayList<HandlerMessage> allMessages = messagePool;
        synchronized (allMessages) {
            // Once 50 holders are pooled, extra holders are not kept and are left to the garbage
            // collector.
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
    public final void removeCallbacksAndMessages(Object token) {
        this.handler.removeCallbacksAndMessages(token);
    }

    @Override
    public final boolean sendEmptyMessageAtTime(int what, long j) {
        return this.handler.sendEmptyMessageAtTime(what, j);
    }

    @Override
    public final boolean sendEmptyMessage(int i) {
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
    public final HandlerMessage obtainMessage(int i, int i2, int i3, Object obj) {
        HandlerMessage obtain = obtain();
        obtain.message = this.handler.obtainMessage(i, i2, i3, obj);
        return obtain;
    }

    // The wrapper's other sends and posts, each handed straight to the Handler.
    @Override
    public final boolean sendEmptyMessageDelayed(int what, int delayMs) {
        return this.handler.sendEmptyMessageDelayed(what, delayMs);
    }

    @Override
    public final boolean postDelayed(Runnable runnable, long delayMs) {
        return this.handler.postDelayed(runnable, delayMs);
    }

    @Override
    public final boolean postAtFrontOfQueue(Runnable runnable) {
        return this.handler.postAtFrontOfQueue(runnable);
    }

    public static final class HandlerMessage implements HandlerWrapper.Message {
        public android.os.Message message;
        // The wrapper that handed out this holder.
        public PooledMessageHandler target;

        @Override
        public final HandlerWrapper getTarget() {
            return this.target;
        }

        // Sends the message and returns this holder to the pool
        @Override
        public final void sendToTarget() {
            // A second call, or a call after the holder went through sendMessageAtFrontOfQueue,
            // finds message null and throws NullPointerException.
            this.message.sendToTarget();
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
