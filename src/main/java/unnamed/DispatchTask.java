/*
 * Bundles a Runnable that performs one of several small actions chosen by an integer, casting its
 * stored objects to whatever that action expects. Tasks from the three-argument constructor select
 * by taskId and use target and argument. Tasks from the four-argument constructor get taskId -1,
 * so run() hands them to runByType, which uses first, second and value. The actions forward media
 * DRM, audio and video events, release an AudioTrack under a shared counter, complete a token task
 * and do follow-up work in two app screens. A creator that pairs an id with objects of the wrong
 * types gets a ClassCastException when the task runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.util.Pair;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity;
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity;
import com.beltenor.brigade.utils.AppExecutors;

import java.io.File;

// Runs one of several posted tasks, selected by taskId.
public final class DispatchTask implements Runnable {
    /**
     * Selects the action in run(). The value -1 is what the four-argument constructor stores.
     */
    public final int taskId;
    public final Object target;
    public final Object argument;

    /**
     * Selects the action in runByType: 0 relays a DRM session-acquired event, and any other value
     * uploads a picked file.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final int value;

    /**
     * Leaves the type-based fields at their defaults, because run() reads only target and argument
     * for these tasks.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
        this.type = 0;
        this.first = null;
        this.second = null;
        this.value = 0;
    }

    /**
     * Argument order differs from field order: value comes first, then type. Such a task has no
     * taskId (-1) and runs by type.
     */
    public DispatchTask(int value, int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.value = value;
        this.taskId = -1;
        this.target = null;
        this.argument = null;
    }

    public final void runByType() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                {
                    DrmEventRelay listener = (DrmEventRelay) first;
                    Pair pair = (Pair) second;
                    // The Pair carries the window index and the media period id, and value is
                    // passed as the extra int argument.
                    listener.getEventListener().onDrmSessionAcquired((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second, value);
                    return;
                }
            default:
                {
                    Intent intent = (Intent) first;
                    UploadDocActivity activity = (UploadDocActivity) second;
                    int requestValue = value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // resolveFile turns the returned Intent into a Pair whose first element is
                    // used as a file path. That pair, the request value, the intent and the File
                    // go to UploadFileTask, which runs on the network I/O executor rather than on
                    // the calling thread.
                    Pair result = CommonUtils.resolveFile(activity, intent);
                    File file = new File((String) result.first);
                    AppExecutors executors = AppExecutors.Companion.getInstance();
                    UploadFileTask task = new UploadFileTask(activity, result, requestValue, intent, file);
                    executors.networkIO().execute(task);
                    return;
                }
        }
    }

    @Override
    public final void run() {
        // Tasks from the four-argument constructor must be sent to runByType before the taskId
        // switch.
        if (taskId == -1) {
            runByType();
            return;
        }
        Boolean bool = null;
        switch (taskId) {
            case 0:
                BackInvokerObserver componentActivity = (BackInvokerObserver) this.target;
                OnBackPressedDispatcher onBackPressedDispatcher = (OnBackPressedDispatcher) argument;
                componentActivity.addObserverForBackInvoker(onBackPressedDispatcher);
                return;
            case 1:
                DrmEventRelay eventListener = (DrmEventRelay) target;
                Pair pair = (Pair) argument;
                eventListener.getEventListener().onDrmKeysLoaded(((Integer) pair.first).intValue(), (MediaSource.MediaPeriodId) pair.second);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) target;
                Exception exception = (Exception) argument;
                // getClass() only forces a null check on the dispatcher before it is used.
                audioDispatcher.getClass();
                int level = Util.SDK_INT;
                audioDispatcher.audioSinkError(exception);
                break;
            case 3:
                AudioTrack audioTrack = (AudioTrack) target;
                ConditionVariable signal = (ConditionVariable) argument;
                Object obj = AudioReleaseState.lock;
                // Whether flush and release succeed or throw, the waiting side is signalled and
                // the shared pending count drops by one.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } catch (Throwable t) {
                    signal.open();
                    synchronized (AudioReleaseState.lock) {
                        // The counter and the executor are shared by all pending releases, so they
                        // change only under the lock. The release that brings the count to zero
                        // shuts the executor down and clears the reference.
                        AudioReleaseState.pendingReleaseCount = AudioReleaseState.pendingReleaseCount - 1;
                        if (AudioReleaseState.pendingReleaseCount == 0) {
                            AudioReleaseState.releaseExecutor.shutdown();
                            AudioReleaseState.releaseExecutor = null;
                        }
                    }
                    // The failure is rethrown only after the counter has been balanced, so a
                    // failed release does not leave the executor running.
                    throw t;
                }
                signal.open();
                synchronized (AudioReleaseState.lock) {
                    AudioReleaseState.pendingReleaseCount = AudioReleaseState.pendingReleaseCount - 1;
                    if (AudioReleaseState.pendingReleaseCount == 0) {
                        AudioReleaseState.releaseExecutor.shutdown();
                        AudioReleaseState.releaseExecutor = null;
                    }
                    return;
                }
            case 4:
                // Here the dispatcher supplies the window index and the media period id, and the
                // listener to notify comes in as the argument. Case 1 is the other way round, with
                // the event source as the target.
                DrmSessionEventListener.EventDispatcher drmArgs = (DrmSessionEventListener.EventDispatcher) target;
                ((DrmSessionEventListener) argument).onDrmKeysLoaded(drmArgs.windowIndex, drmArgs.mediaPeriodId);
                return;
            case 5:
                Assertions.checkNotNull(target);
                int i = Util.SDK_INT;
                throw null;
            case 6:
                VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) target;
                String str = (String) argument;
                videoDispatcher.getClass();
                int level2 = Util.SDK_INT;
                videoDispatcher.decoderReleased(str);
                break;
            case 7:
                BlockingTokenSource firebaseMessaging = (BlockingTokenSource) target;
                TaskCompletionSource completion = (TaskCompletionSource) argument;
                firebaseMessaging.getClass();
                try {
                    // blockingGetToken runs on the calling thread and may block. Its result
                    // completes the TaskCompletionSource, and a thrown Exception completes it as a
                    // failure instead.
                    completion.setResult(firebaseMessaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            default:
                // Every taskId other than 0 to 7, and other than -1, lands here. The progress
                // dialog is dismissed before the import result is examined.
                ProfileDocumentsActivity activity = (ProfileDocumentsActivity) this.target;
                Ref.ObjectRef importResult = (Ref.ObjectRef) argument;

                Dialog progressDialog = activity.getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (importResult != null) {
                    String str2 = (String) importResult.element;
                    if (str2 != null) {
                        // bool becomes true for an empty imported string and false for a non-empty
                        // one.
                        bool = str2.length() == 0;
                    }
                }

                Intrinsics.checkNotNull(bool);
                // Only an empty result shows the failure toast; a non-empty one returns without
                // further action.
                if (bool.booleanValue()) {
                    AppUtilsKt.showToast(activity, "Unable to import image");
                    return;
                }
                return;
        }
    }
}
