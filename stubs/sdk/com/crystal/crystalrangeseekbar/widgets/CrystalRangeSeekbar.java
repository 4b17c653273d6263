// Stand-in for the Crystal Range Seekbar library (com.crystal:crystalrangeseekbar), which Maven Central does not serve.
// It keeps the range and the selected values and reports them on apply(); it draws nothing.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) { super(context); }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) { super(context, attrs); }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
        if (listener != null) listener.valueChanged(selectedMin, selectedMax);
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) { finalValueListener = listener; }

    public CrystalRangeSeekbar setMinValue(float value) { minValue = value; return this; }

    public CrystalRangeSeekbar setMaxValue(float value) { maxValue = value; return this; }

    public CrystalRangeSeekbar setMinStartValue(float value) { selectedMin = Math.max(minValue, value); return this; }

    public CrystalRangeSeekbar setMaxStartValue(float value) { selectedMax = Math.min(maxValue, value); return this; }

    public Number getSelectedMinValue() { return selectedMin; }

    public Number getSelectedMaxValue() { return selectedMax; }

    /** Applies the start values and reports the range to both listeners. */
    public void apply() {
        if (changeListener != null) changeListener.valueChanged(selectedMin, selectedMax);
        if (finalValueListener != null) finalValueListener.finalValue(selectedMin, selectedMax);
    }
}
