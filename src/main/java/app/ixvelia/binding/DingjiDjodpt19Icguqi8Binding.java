/*
 * Binds a layout whose root is a LinearLayout holding one required TextView, exposed as text.
 * inflate builds the view and passes it to bind. bind looks the TextView up by id and returns a
 * binding only when it exists, otherwise it throws naming the missing id.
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

public final class DingjiDjodpt19Icguqi8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private DingjiDjodpt19Icguqi8Binding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DingjiDjodpt19Icguqi8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DingjiDjodpt19Icguqi8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater only borrows parent for layout parameters.
    // When attachToParent is true the view is added by hand, and a null parent is then not
    // allowed.
    View root = inflater.inflate(R.layout.dznf_app_dingji_ixvelia_djodpt19_activity_icguqi8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DingjiDjodpt19Icguqi8Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_text_rwdwih;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DingjiDjodpt19Icguqi8Binding((LinearLayout) rootView, text);
    }
    // Only the failed lookup leads here, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
