/*
 * Inflates or binds a layout made of a LinearLayout root with one TextView and keeps both in final
 * fields. Either inflate overload hands the new root to bind. bind finds the TextView by its ID
 * and returns a new holder, or throws if the view is absent.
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

public final class IxveliaFourthTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set only in the constructor, from a lookup that has already passed its null check in bind.
     */
    @NonNull
    public final TextView textView;

    private IxveliaFourthTextBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IxveliaFourthTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IxveliaFourthTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root comes back unattached but with layout params suited
        // to the given parent; a null parent leaves it without them.
        View root = inflater.inflate(R.layout.dznf_app_dingji_ixvelia_eqzwxf5_activity_urgrohb33, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IxveliaFourthTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_text_aqrltf;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new IxveliaFourthTextBinding((LinearLayout) rootView, textView);
        }
        // Reached only after a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
