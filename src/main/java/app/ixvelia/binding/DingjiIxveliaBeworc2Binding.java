/*
 * Gives typed access to an inflated layout whose root is a LinearLayout with one required
 * TextView. inflate builds the view tree and hands it to bind, which finds the child and builds
 * the object, so every instance holds both views non-null.
 */
package app.ixvelia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirex.app.R;

public final class DingjiIxveliaBeworc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private DingjiIxveliaBeworc2Binding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DingjiIxveliaBeworc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DingjiIxveliaBeworc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and attaching is done below, so
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dznf_app_dingji_ixvelia_beworc2_activity_omjfxj9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DingjiIxveliaBeworc2Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the view that was not found, so the message
    // below names it; a root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.tv_text_agrkeo;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DingjiIxveliaBeworc2Binding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
