// Stand-in for Firebase Crashlytics' (not served) task that persists a changed user id: a marked id is
// persisted and its mark cleared.
package unnamed;

public final class UserIdTask implements Runnable {
    public final int kind;
    public final UserStore store;

    public UserIdTask(int kind, UserStore store) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public void run() {
        String userId;
        synchronized (store.userIdRef) {
            if (!store.userIdRef.isMarked()) {
                return;
            }
            userId = store.userIdRef.getReference();
            store.userIdRef.set(userId, false);
        }
        store.persistedUserId = userId;
    }
}
