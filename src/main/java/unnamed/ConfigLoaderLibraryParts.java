/*
 * Static helpers and equivalence checks gathered on a ConfigLoader subclass. invokeSuspending runs
 * a block and turns its result into a coroutine state: it returns the suspended marker, returns a
 * non-null inner field of an ll1 state, or rethrows a j50 state's throwable. createLazy picks a
 * lazy holder by mode, and delay schedules a resumption unless the wait is not positive.
 * areEquivalent dispatches on the kinds of its two arguments and calls isEqualTypes and
 * areEquivalentCallables, which call back into areEquivalent for the containers.
 * unwrapFakeOverride supports that check by following fake overrides down.
 */
package unnamed;

/* Library internals the decompiler merged into ConfigLoader; they use non-public members of coroutines, kotlin-stdlib, kotlin-reflect and Play services and stay out of the build (build/left-out.txt). */

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public class ConfigLoaderLibraryParts extends ConfigLoader {
   /**
    * Each marker is its own instance and is compared by identity, as invokeSuspending does with
    * COMPLETING_WAITING_CHILDREN.
    */
   public static final qd2 REMOVED_TASK = new qd2(6, "REMOVED_TASK");
   public static final qd2 CLOSED_EMPTY = new qd2(6, "CLOSED_EMPTY");
   public static final qd2 COMPLETING_ALREADY = new qd2(6, "COMPLETING_ALREADY");
   public static final qd2 COMPLETING_WAITING_CHILDREN = new qd2(6, "COMPLETING_WAITING_CHILDREN");
   public static final qd2 COMPLETING_RETRY = new qd2(6, "COMPLETING_RETRY");
   public static final qd2 TOO_LATE_TO_CANCEL = new qd2(6, "TOO_LATE_TO_CANCEL");
   public static final qd2 SEALED = new qd2(6, "SEALED");
   public static final jw0 STATE_OFF = new jw0(false);
   public static final jw0 STATE_ON = new jw0(true);

   public static final bj5 PRIMARY_DELEGATE = new bj5();
   public static final cj5 SECONDARY_DELEGATE = new cj5();

   public static final Object invokeSuspending(ff3 coroutine, ff3 receiver, pa1 block) {
      try {
         Object result;
         try {
            e24.d(block);
            result = block.d(receiver, coroutine);
         } catch (Throwable e) {
            // A throwable from the block becomes a j50 result instead of escaping, so it passes
            // through coroutine.N like any result and is rethrown below if the resulting state
            // carries it.
            result = new j50(e, false);
         }
         // outcome starts as the suspended marker, so a suspended block and a
         // COMPLETING_WAITING_CHILDREN state both return that marker.
         Object outcome = ua0.COROUTINE_SUSPENDED;
         if (result != outcome) {
            Object state = coroutine.N(result);
            if (state != COMPLETING_WAITING_CHILDREN) {
               if (state instanceof j50) {
                  throw ((j50) state).a;
               }
               ll1 boxed;
               if (state instanceof ll1) {
                  boxed = (ll1) state;
               } else {
                  boxed = null;
               }
               if (boxed != null) {
                  kl1 inner = boxed.a;
                  if (inner != null) {
                     return inner;
                  }
               }
               outcome = state;
            }
         }
         return outcome;
      } catch (Throwable undeclared) {
         // sneakyThrow rethrows without wrapping, so the caller sees the original throwable even
         // though this method declares none.
         throw sneakyThrow(undeclared);
      }
   }

   // mode is the 1-based ordinal of the thread-safety mode; 0 means no mode
   public static final iy1 createLazy(int mode, z91 initializer) {
      u2.i(mode, "mode");
      Intrinsics.checkNotNullParameter(initializer, "initializer");
      // Mode 0 ends in a NullPointerException, since throwing null raises one.
      if (mode == 0) {
         throw null;
      }
      iy1 lazy;
      // Shifting to a zero-based index: mode 1 gives SynchronizedLazyImpl, 2 gives nd3 and 3 gives
      // b54, while any larger mode throws NoWhenBranchMatchedException.
      switch (mode - 1) {
      case 0:
         lazy = new SynchronizedLazyImpl<>(initializer);
         break;
      case 1:
         lazy = new nd3<>(initializer);
         break;
      case 2:
         lazy = new b54<>(initializer);
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      return lazy;
   }

   public static final ne wrapArray(Object[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return new ne<>(array);
   }

   public static final int sizeOfBindings(qx value) {
      Intrinsics.checkNotNullParameter(value, "<this>");
      return value.b().size();
   }

   public static final boolean unwrapsToSpecialType(jx1 type) {
      Intrinsics.checkNotNullParameter(type, "<this>");
      return type.Y0() instanceof ku0;
   }

   public static final Object delay(long timeMillis, ca0 completion) {
      // A zero or negative wait returns q44.a at once without creating a continuation.
      if (timeMillis <= 0L) {
         return q44.a;
      }
      dy cont = new dy<>(gf.e1(completion));
      cont.n();
      // With Long.MAX_VALUE nothing is scheduled, so only m() decides the result.
      if (timeMillis < Long.MAX_VALUE) {
         fa0.a key = fa0.a.a;
         ma0.a element = cont.e.b(key);
         wm0 scheduler;
         // The scheduler is looked up by key in the continuation's context, and tk0.a takes the
         // job when the element there is not a wm0.
         if (element instanceof wm0) {
            scheduler = (wm0) element;
         } else {
            scheduler = null;
         }
         (scheduler == null ? tk0.a : scheduler).r(timeMillis, cont);
      }
      Object result = cont.m();
      // The suspended marker is passed up so the caller suspends; any other result means the wait
      // is over and q44.a is returned.
      if (result == ua0.COROUTINE_SUSPENDED) {
         return result;
      }
      return q44.a;
   }

   // Union of all item sets, or null as soon as one item has none
   public static final HashSet unionOfSets(Iterable iterable) {
      HashSet union = new HashSet<>();
      for (yb2 item : (Iterable<yb2>) iterable) {
         Set<mh2> names = item.f();
         // A null set makes the whole result null and stops the loop, even after earlier items
         // added entries; for example, items whose sets are {a}, null and {b} give null.
         if (names == null) {
            union = null;
            break;
         }
         // Each non-null set goes to c40.I0 together with the running union.
         c40.I0(names, union);
      }
      return union;
   }

   public static fn3 unwrapFakeOverride(gx descriptor) {
      // The loop runs while the descriptor is an ix of kind FAKE_OVERRIDE. Each step moves to the
      // element g40.l1 picks from the overridden descriptors, and a null pick makes the whole call
      // return null.
      while (descriptor instanceof ix) {
         ix member = (ix) descriptor;
         if (member.r0() != ix.a.FAKE_OVERRIDE) {
            break;
         }
         Collection overridden = member.f();
         Intrinsics.checkNotNullExpressionValue(overridden, "overriddenDescriptors");
         descriptor = (ix) g40.l1((Iterable) overridden);
         if (descriptor == null) {
            return null;
         }
      }
      return descriptor.i();
   }

   public boolean isEqualTypes(fi0 first, fi0 second, pa1 fallback, boolean compareOriginals) {
      fi0 firstContainer = first.c_4();
      fi0 secondContainer = second.c_4();
      // Containers are compared directly only when neither is an ix; otherwise the fallback
      // decides, which for callables is wn0.a.
      return !(firstContainer instanceof ix) && !(secondContainer instanceof ix)
            ? areEquivalent(firstContainer, secondContainer, compareOriginals, true)
            : ((Boolean) fallback.d(firstContainer, secondContainer)).booleanValue();
   }

   public boolean areEquivalent(fi0 first, fi0 second, boolean compareOriginals, boolean checkKind) {
      boolean equivalent;
      // Two r10 values match by k(); a pair of mixed kinds falls through to plain equality at the
      // end.
      if (first instanceof r10 && second instanceof r10) {
         g20 firstClass = (r10) first;
         g20 secondClass = (r10) second;
         equivalent = Intrinsics.areEqual(firstClass.k(), secondClass.k());
      } else if (first instanceof h24 && second instanceof h24) {
         equivalent = areEquivalentCallables((h24) first, (h24) second, compareOriginals, yn0.a);
      } else if (first instanceof gx && second instanceof gx) {
         gx firstCallable = (gx) first;
         gx secondCallable = (gx) second;
         px1.a refiner = px1.a.a;
         Intrinsics.checkNotNullParameter(firstCallable, "a");
         Intrinsics.checkNotNullParameter(secondCallable, "b");
         Intrinsics.checkNotNullParameter(refiner, "kotlinTypeRefiner");
         // The same callable on both sides skips every check and counts as equivalent.
         if (!Intrinsics.areEqual(firstCallable, secondCallable)) {
            // Any one of these rejects the pair. The names differ, or checkKind is set and two qb2
            // differ in N(). One of the two passes no0.o, or isEqualTypes fails on the containers.
            // A shared container also rejects, unless compareOriginals is set and both unwrap to
            // the same descriptor.
            if (!Intrinsics.areEqual(firstCallable.getName(), secondCallable.getName())
                  || checkKind && firstCallable instanceof qb2 && secondCallable instanceof qb2
                        && ((qb2) firstCallable).N() != ((qb2) secondCallable).N()
                  || Intrinsics.areEqual(firstCallable.c_4(), secondCallable.c_4())
                        && (!compareOriginals || !Intrinsics.areEqual(unwrapFakeOverride(firstCallable), unwrapFakeOverride(secondCallable)))
                  || no0.o(firstCallable) || no0.o(secondCallable)
                  || !isEqualTypes(firstCallable, secondCallable, wn0.a, compareOriginals)) {
               return false;
            }
            xn0 equivalence = new xn0(firstCallable, secondCallable, compareOriginals);
            // The checker is built on the xn0 equivalence of this pair, the refiner and ox1.a.a.
            jq2 checker = new jq2(equivalence, refiner, ox1.a.a);
            // both directions must report the same result code
            if (checker.m(firstCallable, secondCallable, null, true).c() != 1
                  || checker.m(secondCallable, firstCallable, null, true).c() != 1) {
               return false;
            }
         }
         equivalent = true;
      } else {
         equivalent = first instanceof br2 && second instanceof br2
               ? Intrinsics.areEqual(((br2) first).e(), ((br2) second).e())
               : Intrinsics.areEqual(first, second);
      }
      return equivalent;
   }

   public boolean areEquivalentCallables(h24 a, h24 b, boolean compareOriginals, pa1 equivalentCallables) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      Intrinsics.checkNotNullParameter(equivalentCallables, "equivalentCallables");
      if (Intrinsics.areEqual(a, b)) {
         return true;
      }
      // Distinct h24 values sharing a container are never equivalent. Otherwise the containers
      // must pass isEqualTypes and the indexes must be equal, so indexes 0 and 1 give false.
      if (Intrinsics.areEqual(a.c_4(), b.c_4())) {
         return false;
      }
      if (!isEqualTypes(a, b, equivalentCallables, compareOriginals)) {
         return false;
      }
      return a.getIndex() == b.getIndex();
   }

   public Object zza() {
      // reading the field makes sure b65 is initialised first
      List flags = b65.a;
      return sk5.b.zza().B();
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
