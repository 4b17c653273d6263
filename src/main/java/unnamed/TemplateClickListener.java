package unnamed;

import android.view.View;

import com.beltenor.brigade.data.models.ProfileDocument;

/**
 * Template button of a DocumentListAdapter row: reports action 6 with the row's document, the code the
 * profile document rows use for the same button.
 */
public final class TemplateClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final int position;
    public final ProfileDocument document;
    public final int kind;

    public TemplateClickListener(DocumentListAdapter adapter, int position, ProfileDocument document, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onAction(this.position, 6, this.document);
    }
}
