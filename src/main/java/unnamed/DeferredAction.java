/*
 * Runnable that carries one of two deferred UI actions, chosen by the constructor used and
 * recorded in kind. Kind 0 updates a business list row: it shows the expand arrow when the comment
 * is longer than 100 characters, then expands or collapses the comment depending on whether the
 * adapter lists that item's id as expanded. Kind 1 passes a JSON object to the JavaScript function
 * getUpiFailureFromMobileSDK in an e-sign fragment's web view and, for code 1101, also shows a
 * message as a toast. The three object fields hold each action's arguments in a kind-specific
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beltenor.brigade.data.models.businessList;
import com.beltenor.winnre.larsentoubro.R;

import in.torvenor.sdk.esign.ui.EsignFragment;

import org.json.JSONObject;

public final class DeferredAction implements Runnable {
    /**
     * 0 selects the business row action and 1 the e-sign action; run treats every value other than
     * 0 as the e-sign action.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * For kind 0 this is the row position used to index the adapter's items; for kind 1 it is a
     * status code, and only 1101 triggers a toast.
     */
    public final int number;

    public DeferredAction(EsignFragment esignFragment, JSONObject jSONObject, int i, String str) {
        this.kind = 1;
        this.first = esignFragment;
        this.second = jSONObject;
        this.number = i;
        this.third = str;
    }

    @Override
    public final void run() {
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        int number = this.number;
        switch (this.kind) {
            case 0:
                businessList businesslist = (businessList) first;
                BusinessAdapter.BusinessViewHolder businessViewHolder = (BusinessAdapter.BusinessViewHolder) second;
                BusinessAdapter businessAdapter = (BusinessAdapter) third;
                Intrinsics.checkNotNullParameter(businesslist, "$item");
                Intrinsics.checkNotNullParameter(businessViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(businessAdapter, "this$1");
                // The flag is recomputed on every run: a 101-character comment sets it true, while
                // exactly 100 characters leaves it false.
                businesslist.setLineCount(businesslist.getBusComment().length() > 100);
                // INVISIBLE rather than GONE keeps the arrow's layout space when hidden.
                if (businesslist.getLineCount()) {
                    ((ImageView) businessViewHolder.itemView.findViewById(R.id.downArrowIv)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) businessViewHolder.itemView.findViewById(R.id.downArrowIv)).setVisibility(View.INVISIBLE);
                }
                // Expansion state is keyed by the business id of the adapter's item at this
                // position; expanded rows get an up arrow and unlimited lines, and all other rows
                // get a right arrow and two lines.
                if (businessAdapter.expandedPositions.contains(businessAdapter.items.get(number).getBusId())) {
                    ((ImageView) businessViewHolder.itemView.findViewById(R.id.downArrowIv)).setImageResource(R.drawable.ic_arrow_point_to_up);
                    ((TextView) businessViewHolder.itemView.findViewById(R.id.commentsTv)).setMaxLines(Integer.MAX_VALUE);
                    ((TextView) businessViewHolder.itemView.findViewById(R.id.commentsTv)).setEllipsize(TextUtils.TruncateAt.END);
                    return;
                }
                ((ImageView) businessViewHolder.itemView.findViewById(R.id.downArrowIv)).setImageResource(R.drawable.ic_arrow_point_to_right);
                ((TextView) businessViewHolder.itemView.findViewById(R.id.commentsTv)).setMaxLines(2);
                return;
            default:
                EsignFragment esignFragment = (EsignFragment) first;
                JSONObject jSONObject = (JSONObject) second;
                String str = (String) third;
                Intrinsics.checkNotNullParameter(esignFragment, "this$0");
                Intrinsics.checkNotNullParameter(jSONObject, "$json");
                Intrinsics.checkNotNullParameter(str, "$message");
                WebviewBinding binding = esignFragment.getBinding();
                // The web view call is skipped when either the binding or its WebView is null, and
                // the toast check below still runs.
                if (binding != null) {
                    WebView webView = binding.webView;
                    if (webView != null) {
                        // The JSONObject is concatenated through its toString, so the page
                        // receives it as an object literal argument.
                        webView.loadUrl("javascript:getUpiFailureFromMobileSDK(" + jSONObject + ")");
                    }
                }
                // Any code other than 1101 returns after the web view call and shows no toast.
                if (number == 1101) {
                    Toast.makeText(esignFragment.requireContext(), str, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }

    public DeferredAction(int i, businessList businesslist, BusinessAdapter.BusinessViewHolder businessViewHolder, BusinessAdapter businessAdapter) {
        this.kind = 0;
        this.first = businesslist;
        this.second = businessViewHolder;
        this.third = businessAdapter;
        this.number = i;
    }
}
