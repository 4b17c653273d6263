package unnamed;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

/**
 * Loads the emoji font's metadata from a downloadable font (emoji2's font request loader) and
 * reports it to its callback; DispatchRunnable3 kind 0 runs the load.
 */
public interface EmojiFontLoader {
    Object getLock();

    EmojiCompat.MetadataRepoLoaderCallback getCallback();

    FontsContractCompat.FontInfo retrieveFontInfo();

    FontRequestEmojiCompatConfig.FontProviderHelper getFontProviderHelper();

    Context getContext();

    void cleanUp();
}
