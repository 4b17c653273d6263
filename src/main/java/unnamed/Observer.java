/*
 * Callbacks for a subscription: a Disposable, values of T, an error and completion.
 */
package unnamed;

public interface Observer<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(Disposable disposable);
}
