/*
 * DiffUtil item callback for question-answer entries. Two items count as the same entry only when
 * both question and answer match, and their contents count as unchanged when the models are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import com.beltenor.brigade.data.models.QuestionAnswerModel;

public final class QuestionAnswerDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        QuestionAnswerModel oldItem = (QuestionAnswerModel) oldObject;
        QuestionAnswerModel newItem = (QuestionAnswerModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        QuestionAnswerModel oldItem = (QuestionAnswerModel) oldObject;
        QuestionAnswerModel newItem = (QuestionAnswerModel) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Because the answer is part of identity, changing only the answer makes DiffUtil see a
        // removal and an insertion rather than an update.
        return Intrinsics.areEqual(oldItem.getQuestion(), newItem.getQuestion()) && Intrinsics.areEqual(oldItem.getAnswer(), newItem.getAnswer());
    }
}
