/*
 * Runnable that delivers a stored format change to a listener later. run reads the listener from
 * the dispatcher at run time, not at construction, and passes it the format and its evaluation
 * through onInputFormatChanged.
 */
package unnamed;

public final class DeferredPlaybackTask implements Runnable {
    public final MediaEventListener.EventDispatcher dispatcher;
    public final com.google.android.exoplayer2.m format;
    public final FormatEvaluation evaluation;

    public DeferredPlaybackTask(MediaEventListener.EventDispatcher dispatcher, com.google.android.exoplayer2.m format, FormatEvaluation evaluation) {
        this.dispatcher = dispatcher;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public final void run() {
        MediaEventListener.EventDispatcher dispatcher = this.dispatcher;
        MediaEventListener listener = dispatcher.listener;
        FormatEvaluation evaluation = this.evaluation;
        listener.onInputFormatChanged(this.format, evaluation);
    }
}
