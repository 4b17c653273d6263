// Stand-in for the Crystal Range Seekbar library (com.crystal:crystalrangeseekbar), which Maven Central does not serve.
package com.crystal.crystalrangeseekbar.interfaces;

/** Told the selected range once the user lets go. */
public interface OnRangeSeekbarFinalValueListener {
    void finalValue(Number minValue, Number maxValue);
}
