package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.beltenor.brigade.data.models.QuestionAnswerModel;

public final class QuestionAnswerDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        // Any other item type throws ClassCastException.
        QuestionAnswerModel oldItem = (QuestionAnswerModel) oldObject;
        QuestionAnswerModel newItem = (QuestionAnswerModel) newObject;
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        return Intrinsics.a(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        QuestionAnswerModel oldItem = (QuestionAnswerModel) oldObject;
        QuestionAnswerModel newItem = (QuestionAnswerModel) newObject;
        Intrinsics.f(oldItem, "oldItem");
        Intrinsics.f(newItem, "newItem");
        // Identity is question plus answer, so editing either text counts as remove-and-insert.
        // Contents compare the whole model.
        return Intrinsics.a(oldItem.getQuestion(), newItem.getQuestion()) && Intrinsics.a(oldItem.getAnswer(), newItem.getAnswer());
    }
}
