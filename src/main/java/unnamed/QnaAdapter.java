/*
 * Shows question-and-answer items in a RecyclerView list adapter: onCreateViewHolder inflates
 * qna_item into a plain holder, and onBindViewHolder copies the item's question and answer into
 * the two text views found in it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.QuestionAnswerModel;
import com.beltenor.winnre.larsentoubro.R;

public final class QnaAdapter extends androidx.recyclerview.widget.ListAdapter {
    public final Context context;

    public QnaAdapter(Context context) {
        // The diff callback decides which items in a newly submitted list match old ones, and
        // getItemCount reads that current list.
        super(new QuestionAnswerDiffCallback());
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerView.ViewHolder qnaViewHolder2 = (QnaViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(qnaViewHolder2, "holder");
        QuestionAnswerModel item = (QuestionAnswerModel) getItem(i);
        ((TextView) qnaViewHolder2.itemView.findViewById(R.id.question_tv)).setText(item.getQuestion());
        ((TextView) qnaViewHolder2.itemView.findViewById(R.id.answer_tv)).setText(item.getAnswer());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, leaving attachment to the RecyclerView.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.qna_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new QnaViewHolder(inflate);
    }

    public static final class QnaViewHolder extends RecyclerView.ViewHolder {
        public QnaViewHolder(View view) {
            super(view);
        }
    }
}
