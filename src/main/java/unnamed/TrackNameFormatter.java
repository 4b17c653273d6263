/*
 * Builds a readable label for a media track Format from string resources. getLabel first settles a
 * track type: 2 for video, 1 for audio, anything else for other kinds. It takes the type from
 * format.l and, when that gives -1, infers it from the codecs and dimensions. Video labels join
 * roles, resolution and bitrate; audio labels join language, channel layout and bitrate; other
 * tracks use the language alone. joinNonEmpty drops empty parts and joins the rest through the
 * exo_item_list format, and an empty result becomes exo_track_unknown.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Locale;

public final class TrackNameFormatter implements TrackLabelProvider {
    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        // getClass() on null throws NullPointerException, so a missing Resources fails at
        // construction rather than on the first label.
        resources.getClass();
        this.resources = resources;
    }

    @Override
    public final String getLabel(Format format) {
        String label;
        int trackType = MimeTypeUtil.trackTypeOf(format.l);
        int height = format.r;
        int channelCount = format.y;
        int width = format.q;
        // Only a type that format.l cannot settle is inferred; a video codec wins first, then an
        // audio codec, then dimensions or audio fields.
        if (trackType == -1) {
            // Infer the track type from the codecs: video first, then audio, then dimensions
            String codecs = format.i;
            String videoType = null;
            if (codecs != null) {
                // Splits on commas with any surrounding whitespace, e.g. "avc1 , mp4a" gives
                // ["avc1", "mp4a"]; null or empty codecs give no entries.
                String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                for (String codec : codecList) {
                    String mimeType = MimeTypeUtil.mimeTypeOfCodec(codec);
                    if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                        videoType = mimeType;
                        break;
                    }
                }
            }
            if (videoType == null) {
                String audioType = null;
                if (codecs != null) {
                    String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
                    for (String codec : codecList) {
                        String mimeType = MimeTypeUtil.mimeTypeOfCodec(codec);
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioType = mimeType;
                            break;
                        }
                    }
                }
                // With no audio codec, width 1280 gives 2; with no dimensions, channelCount 2
                // gives 1; with width, height, channelCount and format.z all -1 the type stays -1.
                trackType = audioType != null ? 1 : width != -1 || height != -1 ? 2 : (channelCount == -1 && format.z == -1) ? -1 : 1;
            } else {
                trackType = 2;
            }
        }
        Resources resources = this.resources;
        if (trackType == 2) {
            // Resolution appears only when both width and height are known, so 1920 by -1
            // contributes an empty part that joinNonEmpty drops.
            label = joinNonEmpty(formatRoles(format), (width == -1 || height == -1) ? "" : resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)), formatBitrate(format));
        } else if (trackType == 1) {
            // Channel layout: 1 mono, 2 stereo, 6 or 7 the 5.1 string, 8 the 7.1 string, and 3, 4,
            // 5 or above 8 the generic surround string; -1 or anything below 1 adds nothing.
            label = joinNonEmpty(formatLanguage(format), (channelCount == -1 || channelCount < 1) ? "" : channelCount != 1 ? channelCount != 2 ? (channelCount == 6 || channelCount == 7) ? resources.getString(R.string.exo_track_surround_5_point_1) : channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1) : resources.getString(R.string.exo_track_stereo) : resources.getString(R.string.exo_track_mono), formatBitrate(format));
        } else {
            label = formatLanguage(format);
        }
        // An all-empty join, e.g. an untyped track with no language, roles or fallback label,
        // becomes the unknown-track string.
        return label.length() == 0 ? resources.getString(R.string.exo_track_unknown) : label;
    }

    public final String formatBitrate(Format format) {
        int bitrate = format.h;
        // format.h is divided by 1,000,000 before formatting, e.g. 2500000 gives 2.5f; -1 gives an
        // empty part.
        return bitrate == -1 ? "" : this.resources.getString(R.string.exo_track_bitrate, new Object[]{Float.valueOf(bitrate / 1000000.0f)});
    }

    public final String formatLanguage(Format format) {
        String languageName;
        String language = format.c;
        String result = "";
        // An empty language or "und" yields no language name, though roles or format.b may still
        // fill the label.
        if (TextUtils.isEmpty(language) || "und".equals(language)) {
            languageName = "";
        } else {
            // When MessageCodes.SDK_INT is below 21 the raw string becomes the locale's language,
            // because Locale.forLanguageTag needs API 21; the display category needs API 24.
            Locale languageLocale = MessageCodes.SDK_INT >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            Locale locale = MessageCodes.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            String displayName = languageLocale.getDisplayName(locale);
            if (TextUtils.isEmpty(displayName)) {
                languageName = "";
            } else {
                try {
                    // Upper-cases only the first code point, in the display locale, so a surrogate
                    // pair stays whole, e.g. "français" becomes "Français"; on an index error the
                    // name is kept unchanged.
                    int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
                    languageName = displayName.substring(0, offsetByCodePoints).toUpperCase(locale) + displayName.substring(offsetByCodePoints);
                } catch (IndexOutOfBoundsException unused) {
                    languageName = displayName;
                }
            }
        }
        // Language comes before roles; when both are empty, format.b is used, and failing that the
        // result is "".
        String joinNonEmpty = joinNonEmpty(languageName, formatRoles(format));
        if (!TextUtils.isEmpty(joinNonEmpty)) {
            result = joinNonEmpty;
        } else {
            String label = format.b;
            if (!TextUtils.isEmpty(label)) {
                result = label;
            }
        }
        return result;
    }

    public final String formatRoles(Format format) {
        String roles;
        Resources resources = this.resources;
        int roleFlags = format.e;
        // Bits 2, 4 and 8 add alternate, supplementary and commentary in that order, and 1088
        // (1024 | 64) adds closed captions; roleFlags 6 gives alternate joined with supplementary.
        if ((roleFlags & 2) != 0) {
            roles = resources.getString(R.string.exo_track_role_alternate);
        } else {
            roles = "";
        }
        if ((roleFlags & 4) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((roleFlags & 8) != 0) {
            roles = joinNonEmpty(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        return (roleFlags & 1088) != 0 ? joinNonEmpty(roles, resources.getString(R.string.exo_track_role_closed_captions)) : roles;
    }

    public final String joinNonEmpty(String... items) {
        String joined = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(joined)) {
                    joined = item;
                } else {
                    Resources resources = this.resources;
                    // Joining nests from the left: items a, b and c give
                    // exo_item_list(exo_item_list(a, b), c).
                    joined = resources.getString(R.string.exo_item_list, new Object[]{joined, item});
                }
            }
        }
        return joined;
    }
}
