/*
 * Settles on one decision that is shared by every caller. resolve calls decide while the stored
 * value is still the UNDECIDED marker, then publishes the result with compare-and-set, so the
 * first decision stored wins even if several threads computed one. Every call passes the stored
 * value to onDecided and returns it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class OnceDecision<T> extends DecisionBase {
   /**
    * The updater works on the volatile _consensus field by name, so renaming that field or its
    * type breaks class initialisation.
    */
   public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(OnceDecision.class, Object.class, "_consensus");
   private volatile Object _consensus;

   public OnceDecision() {
      this._consensus = DialogDismissAction.UNDECIDED;
   }

   public abstract PrepareResult decide(Object affected);

   @Override
   public final Object resolve(Object affected) {
      Object consensus = this._consensus;
      PrepareResult undecided = DialogDismissAction.UNDECIDED;
      if (consensus == undecided) {
         PrepareResult decision = this.decide(affected);
         // The field is read again after decide, because another thread may have stored a decision
         // in the meantime; in that case the decision just computed is dropped.
         consensus = this._consensus;
         if (consensus == undecided) {
            AtomicReferenceFieldUpdater updater = UPDATER;
            boolean won;
            // Only the first decision is stored; a losing caller adopts the stored one.
            while (true) {
               if (updater.compareAndSet(this, undecided, decision)) {
                  won = true;
                  break;
               }

               if (updater.get(this) != undecided) {
                  won = false;
                  break;
               }
            }

            if (won) {
               consensus = decision;
            } else {
               consensus = this._consensus;
            }
         }
      }

      // onDecided runs on every call, including calls that find a decision already stored, and
      // always with the stored value, not necessarily this caller's.
      this.onDecided((T) affected, consensus);
      return consensus;
   }

   public abstract void onDecided(T affected, Object consensus);
}
