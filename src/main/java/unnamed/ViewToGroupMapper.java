/*
 * Singleton one-argument Kotlin function, shared as INSTANCE, that maps views to child wrappers;
 * it keeps no state, so one instance serves every caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.view.ViewGroup;

public final class ViewToGroupMapper extends Lambda implements Function1 {
	public static final ViewToGroupMapper INSTANCE = new ViewToGroupMapper();


	public ViewToGroupMapper() {
		// Arity 1 matches invoke's single argument.
		super(1);
	}

	// Wraps a ViewGroup's children; any other view maps to null.
	@Override
	public final Object invoke(Object o) {
		// The cast throws ClassCastException for any argument that is not a View.
		View view = (View) o;
		return view instanceof ViewGroup ? new ViewGroupChildren((ViewGroup) view) : null;
	}
}
