package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProfileDocument;

/**
 * "Not applicable" link of a document row: reports action 2 with the row's document to the
 * adapter's listener. Kind 2 is a DocumentAdapter row, kind 3 a DocumentListAdapter row.
 */
public final class SkipDocClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final ProfileDocument document;
    public final int kind;

    public SkipDocClickListener(RecyclerView.Adapter adapter, int position, ProfileDocument document, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            ((DocumentAdapter) this.adapter).listener.onAction(this.position, 2, this.document);
        } else {
            ((DocumentListAdapter) this.adapter).listener.onAction(this.position, 2, this.document);
        }
    }
}
