/*
 * Abstract base that adds empty default hooks and a few concrete helpers to many abstract
 * operations left to subclasses. decodeBuffer checks the input buffer's layout and hands buffers
 * that are not end of stream to decodeWith, addAllMembers adds a collection to a descriptor, and
 * runSafely calls execute so that its failures surface only as NullPointerException.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ViewDelegate implements Converter {

    /**
     * Empty defaults; subclasses may override them but need not.
     */
    public void onReset() {
    }

    public void onEvent(EventData eventData) {
    }

    public void onTextChanged(CharSequence charSequence) {
    }

    public abstract com.google.android.material.carousel.a createCarousel(CarouselConfig config, View view);

    public abstract void onLayoutChanged(int value);

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    public abstract Path buildPath(float startX, float startY, float endX, float endY);

    public abstract ConvertedResult decodeWith(TimedInputBuffer inputBuffer, ByteBuffer data);

    @Override
    public ConvertedResult decodeBuffer(TimedInputBuffer inputBuffer) {
        ConvertedResult result;
        ByteBuffer data = inputBuffer.data;
        // The data must start at position 0 and be array-backed with offset 0, so decodeWith can
        // work from the backing array's first byte.
        ParcelWriter.checkCondition(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);

        // An end-of-stream buffer yields null and decodeWith is not called.
        if (inputBuffer.isEndOfStream()) {
            result = null;
        } else {
            result = this.decodeWith(inputBuffer, data);
        }

        return result;
    }

    public abstract void onCallback(DeclarationDescriptor descriptor);

    public void addAllMembers(DeclarationDescriptor groupCommand, Collection<?> caps) {
        // Only the descriptor is checked; caps is passed on as given.
        NullChecks.checkParameter(groupCommand, "member");
        groupCommand.addAll(caps);
    }

    public abstract void applyMember(DeclarationDescriptor first, DeclarationDescriptor second);

    public abstract ParsedResult readStream(SourceStream stream, Map prefixHeadersMap) throws IOException;

    public void runSafely(final Observer registry) {
        try {
            execute(registry);
        } catch (NullPointerException t) {
            // A NullPointerException passes through unchanged.
            throw t;
        } catch (Throwable t) {
            // Any other throwable, Errors included, is logged and reported, then rethrown as a
            // NullPointerException whose cause is the original, so callers must check getCause to
            // see the real failure.
            CollectionUtils2.logError(t);
            ErrorReporter.report(t);
            NullPointerException exception2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            exception2.initCause(t);
            throw exception2;
        }
    }

    public abstract ListItem createHolder(BaseSheetCallbacks callbacks);

    public abstract KotlinType createLoader(BaseSheetCallbacks callbacks);

    public abstract void execute(Observer observer);

    public abstract void onFinish();

    public abstract List parseList(String hostname, List<String> entries) throws SSLPeerUnverifiedException;

    public abstract void onError(Throwable first, Throwable second);

}
