/*
 * Holds an e-sign event and state as plain mutable fields. FACTORY checks the requested class only
 * for null and always builds a new EsignViewModel, which it casts to the requested type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import in.torvenor.sdk.esign.model.EsignEvent;
import in.torvenor.sdk.esign.model.EsignState;

public final class EsignViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> cls, CreationExtras creationExtras) {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            return (T) new EsignViewModel();
        }
    };
    public EsignEvent event;
    public EsignState state;
}
