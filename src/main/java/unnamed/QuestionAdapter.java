/*
 * Binds each QuestionList to an item_question row in a RecyclerView and records the answer typed
 * into that row's edit field in the answers map, keyed by the question id as a string. Each bind
 * swaps a fresh TextWatcher onto the edit field, and that watcher writes the current text for its
 * own question into answers, or removes the entry when the text is empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.QuestionList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Adapter that collects the typed answers keyed by question id.
 */
public final class QuestionAdapter extends LoaderAdapter<QuestionList> {

    public final List<QuestionList> values;
    /**
     * Maps String.valueOf(question id) to the latest non-empty answer; LinkedHashMap keeps the
     * order in which questions first got an answer, and replace does not move an entry.
     */
    public final LinkedHashMap answers;



    public QuestionAdapter(Context context, CustomerActionListener listener, ArrayList<QuestionList> mValues) {
        super(context, mValues);
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.values = mValues;
        new ArrayList<>();
        this.answers = new LinkedHashMap();
        AnimationUtils.loadAnimation(context, R.anim.slide_up);
        AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.item_question, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new QuestionViewHolder(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void bindItem(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final QuestionList question = values.get(position);

        ((TextView) holder.itemView.findViewById(R.id.question_tv)).setText("Q" + (position + 1) + ". " + question.getQuestion());

        AppCompatEditText ansTv = (AppCompatEditText) holder.itemView.findViewById(R.id.ans_tv);
        // A recycled row still carries the watcher of the question it showed before; keeping it in
        // the view tag lets it be removed here, otherwise typing would also update that earlier
        // question's answer.
        if (ansTv.getTag() instanceof TextWatcher) {
            ansTv.removeTextChangedListener((TextWatcher) ansTv.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example for question id 7: typing "yes" with no entry stores "7"->"yes", editing
                // to "yesss" replaces it in place, and clearing the field removes key "7"; empty
                // text never leaves an entry behind.
                if (!answers.containsKey(String.valueOf(question.getId()))) {
                    if (!Intrinsics.areEqual(String.valueOf(editable), "")) {
                        answers.put(String.valueOf(question.getId()), String.valueOf(editable));
                        Log.d("TAG", "afterTextChanged 1: " + answers);
                    } else {
                        answers.remove(String.valueOf(question.getId()));
                        Log.d("TAG", "afterTextChanged 2: " + answers);
                    }
                } else if (!Intrinsics.areEqual(String.valueOf(editable), "")) {
                    answers.replace(String.valueOf(question.getId()), String.valueOf(editable));
                    Log.d("TAG", "afterTextChanged 3: " + answers);
                } else {
                    answers.remove(String.valueOf(question.getId()));
                    Log.d("TAG", "afterTextChanged 4: " + answers);
                }
            }
        };
        // The tag must point to this watcher so the next bind of this view can find and detach it.
        ansTv.setTag(watcher);
        ansTv.addTextChangedListener(watcher);
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {

        public QuestionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
