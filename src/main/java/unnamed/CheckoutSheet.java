/*
 * Shows a bottom sheet whose heading, button text and button background switch between a check-out
 * and a cancel variant, chosen from the static action string when the view is created. The
 * listener comes from the constructor or, if none was given, from a host context that implements
 * CheckoutListener. Views are looked up through findCachedView and kept in viewCache until
 * onDestroyView clears it. The button's click goes to a ClickDispatcher4 built with this sheet.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.beltenor.winnre.larsentoubro.R;

import java.util.LinkedHashMap;

public final class CheckoutSheet extends BottomSheetDialogFragment {

  public CheckoutListener listener;
  /**
   * Shared by every instance and read only in onViewCreated, so it must hold its value before the
   * view is created; any value other than the two matched strings leaves the layout's own texts.
   */
  public static String action = "";
  public static Integer pendingRequestCode = null;
  public final LinkedHashMap viewCache = new LinkedHashMap<>();


  public CheckoutSheet(CheckoutListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.listener = listener;

  }

  /**
   * Used when the framework recreates the sheet; listener then stays null until onAttach fills it.
   */
  public CheckoutSheet() {
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A listener passed to the constructor is kept in preference to the host context.
    if (this.listener == null && context instanceof CheckoutListener) {
      this.listener = (CheckoutListener) context;
    }
  }


  public interface CheckoutListener {
    void onActionConfirmed(int requestCode, String option,String otherText);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view= inflater.inflate(R.layout.bt_checkout, container, false);
    return view;

  }
  /**
   * Returns null before the view exists or after it is destroyed; otherwise the first lookup of an
   * id stores the view so later calls skip findViewById.
   */
  public View findCachedView(int viewId) {
    // Look for the view in the cache and return it if available
    View view = (View) viewCache.get(viewId);
    if (view != null) return view;

    // If the object is not present in the cache, find it
    View fragmentView = getView();
    if (fragmentView == null) return null;

    // Store the view in the cache
    view = fragmentView.findViewById(viewId);
    if (view != null) viewCache.put(viewId, view);

    return view;
  }
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clear the cache when the view is destroyed
    viewCache.clear();
  }


  @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view,"view");
        super.onViewCreated(view, savedInstanceState);
        // Stays empty unless action matches, so an unmatched action blanks the title view.
        String item = "";

        TextView title = (TextView) findCachedView(com.karumi.dexter.R.id.title);

        if (Intrinsics.areEqual(action, "Check out")){
          ((TextView)findCachedView(R.id.text_title)).setText("Meeting Remarks");
          ((AppCompatButton)findCachedView(R.id.NextBtn)).setText("Check out");
          ((AppCompatButton)findCachedView(R.id.NextBtn)).setBackgroundResource(R.drawable.bg_orande_curved);

          item = action;
        }else if (Intrinsics.areEqual(action, "Cancel")){
          ((TextView)findCachedView(R.id.text_title)).setText("Cancellation reason");
          ((AppCompatButton)findCachedView(R.id.NextBtn)).setBackgroundResource(R.drawable.round_corner_solid_red);
          ((AppCompatButton)findCachedView(R.id.NextBtn)).setText("Cancel Meeting");
          item =  "Cancel meeting";
        }
        title.setText(item);
        ((AppCompatButton)findCachedView(R.id.NextBtn)).setOnClickListener(new ClickDispatcher4(22,this));

    }

}
