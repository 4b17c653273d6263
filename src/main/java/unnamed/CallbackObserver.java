/*
 * Observer that passes each item to one onNext consumer and also serves as the subscription's
 * Disposable. The upstream Disposable is stored in the atomic reference itself, and the DISPOSED
 * sentinel there marks the terminal state. onComplete and onError swap that sentinel in first,
 * after which onNext does nothing and later errors go to RxJavaPlugins. onSubscribe must come
 * first, because the error path in onNext disposes the stored Disposable.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {



    public final Action onCompleteAction;

    public final Consumer<? super Disposable> onSubscribeConsumer;

    public final Consumer<? super Throwable> onErrorConsumer;

    public final Consumer<? super T> onNextConsumer;

    @Override
    public final void onComplete() {
        // lazySet is enough here because the reference only ever moves to DISPOSED and never back.
        if (super.get() != DisposableHelper.DISPOSED) {
            super.lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                RxJavaPlugins.onError(th);
            }
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return super.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        if (disposable != null) {
            boolean compareAndSet;
            // The Disposable is stored only if the slot is still empty; the loop repeats only when
            // the compare-and-set fails while the slot still reads null.
            while (true) {
                if (super.compareAndSet(null, disposable)) {
                    compareAndSet = true;
                    break;
                } else if (super.get() != null) {
                    compareAndSet = false;
                    break;
                }
            }
            // A second Disposable is disposed at once, and the protocol violation is reported only
            // if this observer was not already disposed.
            if (!compareAndSet) {
                disposable.dispose();
                if (super.get() != DisposableHelper.DISPOSED) {
                    RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
                }
            }
            if (compareAndSet) {
                try {
                    this.onSubscribeConsumer.accept(this);
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    disposable.dispose();
                    onError(th);
                }
            }
        } else {
            throw new NullPointerException("d is null");
        }
    }

    @Override
    public final void onNext(T t) {
        if (super.get() != DisposableHelper.DISPOSED) {
            try {
                this.onNextConsumer.accept(t);
            } catch (Throwable th) {
                // A throwing consumer cancels upstream and becomes an error signal, which ends the
                // stream.
                Exceptions.throwIfFatal(th);
                ((Disposable) super.get()).dispose();
                onError(th);
            }
        }
    }

    @Override
    public final void onError(Throwable th) {
        if (super.get() != DisposableHelper.DISPOSED) {
            super.lazySet(DisposableHelper.DISPOSED);
            try {
                this.onErrorConsumer.accept(th);
            } catch (Throwable th2) {
                // When the error consumer itself throws, the original and the new error are
                // reported together as one CompositeException.
                Exceptions.throwIfFatal(th2);
                RxJavaPlugins.onError(new CompositeException((List<? extends Throwable>) Arrays.asList(new Throwable[]{th, th2})));
            }
        } else {
            RxJavaPlugins.onError(th);
        }
    }


    /**
     * Only the onNext consumer is supplied; errors go to the library's missing-error handler, and
     * the complete and subscribe hooks do nothing.
     */
    public CallbackObserver(CallbackDispatcher2 onNext) {
        Consumer<Throwable> errorConsumer = Functions.ON_ERROR_MISSING;
        Action emptyAction = Functions.EMPTY_ACTION;
        Consumer<Disposable> emptyConsumer = Functions.emptyConsumer();
        this.onNextConsumer = onNext;
        this.onErrorConsumer = errorConsumer;
        this.onCompleteAction = emptyAction;
        this.onSubscribeConsumer = emptyConsumer;
    }

}
