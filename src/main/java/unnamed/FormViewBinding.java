/*
 * Holds direct references to a form's button and its name and email inputs, so callers can reach
 * them without a lookup.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class FormViewBinding {
  public final AppCompatButton button;

  public final AppCompatEditText emailInput;

  public final AppCompatEditText nameInput;

  /**
   * Each view is stored once in a final field, and nothing checks that the passed views match
   * their roles.
   */
  public FormViewBinding(ConstraintLayout rootView, AppCompatButton button,
      AppCompatEditText nameInput, AppCompatEditText emailInput) {
    this.button = button;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
  }
}
