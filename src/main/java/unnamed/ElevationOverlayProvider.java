/*
 * Tints surface colors by elevation using theme values read once in the constructor.
 * compositeOverlay changes a color only when the overlay is enabled and the color's opaque RGB
 * equals the theme surface color. It layers the overlay color at an elevation-based ratio, adds
 * the accent color at a fixed low alpha, then restores the input's original alpha. Any other color
 * comes back unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.beltenor.winnre.larsentoubro.R;

public final class ElevationOverlayProvider {
    // Alpha applied to the accent color layered over elevated surfaces (2% of 255).
    public static final int overlayAlphaLimit = (int) Math.round(5.1000000000000005);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float displayDensity;

    public ElevationOverlayProvider(Context context) {
        // Each attribute falls back to false or 0 when the theme does not define it; an accent of
        // 0 later skips the accent layer.
        boolean enabled = com.google.android.material.resources.MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int overlayColor = com.google.android.material.color.MaterialColors.getColor(
                context, R.attr.elevationOverlayColor, 0);
        int accentColor = com.google.android.material.color.MaterialColors.getColor(
                context, R.attr.elevationOverlayAccentColor, 0);
        int surfaceColor = com.google.android.material.color.MaterialColors.getColor(
                context, R.attr.colorSurface, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.displayDensity = displayDensity;
    }

    public final int compositeOverlay(int surfaceColor, float elevation) {
        // Alpha is forced to 255 before comparing, so a translucent version of the surface color
        // still matches.
        if ((this.enabled)
                && (androidx.core.graphics.ColorUtils.setAlphaComponent(surfaceColor, 255)
                == this.surfaceColor)) {
            float alphaRatio;
            if (!(this.displayDensity <= 0.0F) && !(elevation <= 0.0F)) {
                // Elevation is divided by density before the log curve; for example, an elevation
                // of 4 at density 2 gives log1p(2)*4.5+2 = 6.94, a ratio of about 0.069, capped at
                // 1.
                alphaRatio = Math.min(
                        ((float) Math.log1p(elevation / this.displayDensity) * 4.5F + 2.0F) / 100.0F, 1.0F);
            } else {
                alphaRatio = 0.0F;
            }
            int colorAlpha = Color.alpha(surfaceColor);
            int colorRgb = androidx.core.graphics.ColorUtils.setAlphaComponent(surfaceColor, 255);
            surfaceColor = com.google.android.material.color.MaterialColors.layer(
                    colorRgb,
                    this.overlayColor,
                    alphaRatio);
            // A zero ratio, from zero elevation or zero density, skips the accent layer too,
            // leaving the plain surface color.
            if ((alphaRatio > 0.0F) && (this.accentColor != 0)) {
                surfaceColor = androidx.core.graphics.ColorUtils.compositeColors(
                        androidx.core.graphics.ColorUtils.setAlphaComponent(this.accentColor,
                                overlayAlphaLimit),
                        surfaceColor);
            }

            surfaceColor = androidx.core.graphics.ColorUtils.setAlphaComponent(surfaceColor, colorAlpha);
        }
        return surfaceColor;
    }
}
