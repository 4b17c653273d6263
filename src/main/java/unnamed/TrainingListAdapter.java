/*
 * Shows a list of trainings, each row with a name, a usage text and a nested list of usage
 * entries. Each bind creates a new layout manager and a new UsageListAdapter for that row's usage
 * list. The row view is tagged with the bound item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.trainingData;
import com.beltenor.brigade.data.models.usageList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class TrainingListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept by reference, so the item count is its size at the time of the call.
     */
    public final ArrayList<trainingData> trainings;
    /**
     * Replaced on every bind, so it holds only the nested adapter of the row bound last.
     */
    public UsageListAdapter moduleAdapter;

    public TrainingListAdapter(Context context, ArrayList<trainingData> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "list");
        this.context = context;
        this.trainings = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.trainings.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrainingViewHolder trainingViewHolder = (TrainingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(trainingViewHolder, "holder");
        Object obj = this.trainings.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        trainingData trainingdata = (trainingData) obj;
        View view = trainingViewHolder.rootView;
        ((TextView) view.findViewById(R.id.moduleNameTv)).setText(trainingdata.getDataName());
        ((TextView) view.findViewById(R.id.appUsageTv)).setText(trainingdata.getDataUsage());
        ((TextView) view.findViewById(R.id.appUsageTv)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        Context context = this.context;
        // context is not checked in the constructor. A null context fails here, on the first bind.
        Intrinsics.checkNotNull(context);
        ((RecyclerView) view.findViewById(R.id.moduleRV)).setLayoutManager(new LinearLayoutManager(context));
        List<usageList> usageList = trainingdata.getUsageList();
        this.moduleAdapter = new UsageListAdapter(context, usageList);
        ((RecyclerView) view.findViewById(R.id.moduleRV)).setAdapter(this.moduleAdapter);
        // The row view is tagged with the bound item, so code that receives the view can read the
        // item back from it.
        view.setTag(trainingdata);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attach set to false, because the RecyclerView adds the row itself.
        View inflateLayout = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.mycp_training_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflateLayout, "view");
        return new TrainingViewHolder(inflateLayout);
    }

    public final class TrainingViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;

        public TrainingViewHolder(View view) {
            super(view);
            this.rootView = view;
        }
    }
}
