package unnamed;

public final class DelegateWrapper implements ValueHolder {
   public final DelegateTarget delegate;

   public DelegateWrapper(DelegateTarget delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean isCancelled() {
      // Always false; this wrapper cannot be cancelled.
      return false;
   }

   @Override
   public final DelegateTarget getDelegate() {
      return this.delegate;
   }

   @Override
   public final String toString() {
      // Uses Object's default class name and hash form.
      return super.toString();
   }
}
