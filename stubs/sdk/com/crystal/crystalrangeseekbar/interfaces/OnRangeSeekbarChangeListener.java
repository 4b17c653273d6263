// Stand-in for the Crystal Range Seekbar library (com.crystal:crystalrangeseekbar), which Maven Central does not serve.
package com.crystal.crystalrangeseekbar.interfaces;

/** Told the selected range while the thumbs move. */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
