package unnamed;

/**
 * Something that has a label and can be in a checked state.
 */
public interface LabeledToggle {

    /**
     * Returns the label associated with this component.
     *
     * @return The label as a {@link String}.
     */
    String getLabel();

    /**
     * Indicates whether the component is in the "checked" state.
     *
     * @return {@code true} if the component is checked, {@code false} otherwise.
     */
    boolean isChecked();
}
