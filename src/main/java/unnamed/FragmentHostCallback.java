/*
 * Abstract host base that holds the given activity as both activity and context, a Handler made at
 * construction and a HostFragmentManager; subclasses supply the host activity, the inflater,
 * dumping, feature checks and reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import java.io.PrintWriter;

public abstract class FragmentHostCallback<E> extends BaseHost {
  public final HostFragmentManager helper = new HostFragmentManager();

  public final Activity activity;
  public final Context context;
  public final Handler handler;

  public FragmentHostCallback(FragmentActivity activity) {
    // The no-argument Handler binds to the constructing thread's Looper, so construction needs a
    // thread that has one.
    Handler handler = new Handler();
    this.activity = activity;
    // A null activity fails here with NullPointerException, leaving no usable instance.
    if (activity == null) {
      throw new NullPointerException("context == null");
    } else {
      this.context = activity;
      this.handler = handler;
    }
  }

  public abstract FragmentActivity getHostActivity();

  public abstract LayoutInflater getInflater();

  public abstract void dump(PrintWriter var1, String[] var2);

  public abstract boolean hasFeature(String var1);

  public abstract void reset();
}
