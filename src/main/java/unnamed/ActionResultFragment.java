package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Screen whose action request answers with a link: while pendingAction is set, a successful
 * answer's message is opened as a URL once. The loading dialog is built on first use.
 */
public class ActionResultFragment extends Fragment {
    public static final int instanceFlag = 0;

    public final Lazy<LoadingDialog> loadingDialog = LazyKt.lazy(() -> new LoadingDialog(requireContext()));
    public boolean pendingAction;
}
