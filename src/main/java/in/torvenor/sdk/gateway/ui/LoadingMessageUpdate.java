/*
 * Coroutine body that writes one loading message into the fragment's message text view. The
 * constructor captures the fragment and the message, create copies both into a fresh instance tied
 * to the new continuation, and invoke runs that copy's invokeSuspend with Unit. The binding is
 * read on each run, and nothing changes when getBinding returns null or the binding has no text
 * view.
 */
package in.torvenor.sdk.gateway.ui;

import android.widget.TextView;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.WebviewBinding;

@DebugMetadata(c = "in.torvenor.sdk.gateway.ui.WebviewFragment$loadingMsgObservable$1$onPropertyChanged$1", f = "WebviewFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadingMessageUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String $message;

    public final WebviewFragment fragment;

    public LoadingMessageUpdate(WebviewFragment webviewFragment, String str, Continuation<? super LoadingMessageUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = webviewFragment;
        this.$message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; only the captured fragment and message carry over to the
        // new instance.
        return (Continuation<Unit>) (Continuation) new LoadingMessageUpdate(this.fragment, this.$message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingMessageUpdate) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextView textView;
        // No suspension point follows, so this is the only place a failed resume value is
        // rethrown.
        ResultKt.throwOnFailure(obj);
        WebviewBinding binding = this.fragment.getBinding();
        if (binding != null) {
            textView = binding.messageText;
        } else {
            textView = null;
        }
        if (textView != null) {
            textView.setText(this.$message);
        }
        return Unit.INSTANCE;
    }
}
