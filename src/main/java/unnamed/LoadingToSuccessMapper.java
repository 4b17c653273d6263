/*
 * Maps a ViewState so that LOADING stays loading, while every other status, error included,
 * becomes success carrying the same data.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;

public final class LoadingToSuccessMapper extends Lambda implements Function1 {
    public static final LoadingToSuccessMapper instance = new LoadingToSuccessMapper();

    public LoadingToSuccessMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        ViewState viewState = (ViewState) state;
        // For example, an error state with null data comes out as success with null data, and its
        // error is dropped.
        return viewState.getStatus() == Status.LOADING ? ViewState.Companion.loading() :
                ViewState.Companion.success(viewState.getData());
    }
}
