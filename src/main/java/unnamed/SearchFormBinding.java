/*
 * Holds the button, auto-complete text field, radio button and radio group of a search form, as
 * given to the constructor. The root ConstraintLayout is accepted but not stored.
 */
package unnamed;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchFormBinding {
    public final Button button;
    public final AppCompatAutoCompleteTextView autoCompleteTextView;
    public final RadioButton radioButton;
    public final RadioGroup radioGroup;

    public SearchFormBinding(ConstraintLayout constraintLayout, Button button, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, RadioButton radioButton, RadioGroup radioGroup) {
        this.button = button;
        this.autoCompleteTextView = appCompatAutoCompleteTextView;
        this.radioButton = radioButton;
        this.radioGroup = radioGroup;
    }
}
