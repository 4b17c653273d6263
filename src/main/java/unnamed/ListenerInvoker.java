/*
 * Delivers a stored PlaybackState to a listener object in one of two ways chosen by kind.
 */
package unnamed;

public final class ListenerInvoker implements Dispatcher.ResultCallback {
    // Selects which listener callback is delivered
    public final int kind;
    public final PlaybackState source;

    public ListenerInvoker(PlaybackState source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void invoke(Object obj) {
        int kindValue = kind;
        PlaybackState source = this.source;
        // Kind 0 passes the value g0 derives from source to m0; any other kind passes
        // playbackState and playWhenReady to Z, so unknown kinds take the default branch.
        switch (kindValue) {
            case 0:
                ((com.google.android.exoplayer2.v.c) obj).m0(com.google.android.exoplayer2.j.g0(source));
                return;
            default: {
                com.google.android.exoplayer2.v.c listener = (com.google.android.exoplayer2.v.c) obj;
                boolean playWhenReady = source.playWhenReady;
                listener.Z(source.playbackState, playWhenReady);
                return;
            }
        }
    }
}
