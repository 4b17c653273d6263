package unnamed;

import android.view.View;

import com.beltenor.brigade.data.models.ProfileDocument;

/**
 * Document image of a DocumentListAdapter row: reports action 1 (open or upload) with the row's document.
 */
public final class ViewDocClickListener implements View.OnClickListener {
    public final DocumentListAdapter adapter;
    public final int position;
    public final ProfileDocument document;
    public final int kind;

    public ViewDocClickListener(DocumentListAdapter adapter, int position, ProfileDocument document, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onAction(this.position, 1, this.document);
    }
}
