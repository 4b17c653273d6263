/*
 * Keeps a text view and an optionally assigned text classifier. A helper asks the view's context
 * for the system classifier.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class TextClassifierHolder {
  public TextClassifier textClassifier;
  public final TextView textView;

  public TextClassifierHolder(TextView textView) {
    // Rejects a null view at once with a NullPointerException.
    textView.getClass();
    this.textView = textView;
  }

  public static final class TextClassifierApi {
    public static TextClassifier obtainTextClassifier(TextView view) {
      TextClassificationManager manager = view.getContext().getSystemService(TextClassificationManager.class);
      // Falls back to the no-op classifier when the service is unavailable.
      return manager != null ? manager.getTextClassifier() : TextClassifier.NO_OP;
    }
  }
}
