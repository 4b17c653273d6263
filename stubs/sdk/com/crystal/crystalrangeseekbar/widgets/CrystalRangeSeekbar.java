// Stand-in for the Crystal Range Seekbar library (com.crystal:crystalrangeseekbar), which Maven Central does not serve.
// It keeps the range (app:min_value and app:max_value in the layout) and the selected values and
// reports them on apply(); it draws nothing.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

/**
 * Keeps a range and a selected pair and hands them to the listeners; unlike the library's widget,
 * this stub draws no bar or thumbs and ignores touch. The selection changes only through the
 * start-value setters, and listeners hear of it only on apply() or, for the change listener, when
 * it is set.
 */
public class CrystalRangeSeekbar extends View {
    private float minValue = 0f;
    private float maxValue = 100f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;

    public CrystalRangeSeekbar(Context context) { super(context); }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minValue = selectedMin = attribute(context, attrs, "min_value", minValue);
        maxValue = selectedMax = attribute(context, attrs, "max_value", maxValue);
    }

    private static float attribute(Context context, AttributeSet attrs, String name, float fallback) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (id == 0 || attrs == null) return fallback;
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {id});
        float value = values.getFloat(0, fallback);
        values.recycle();
        return value;
    }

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
