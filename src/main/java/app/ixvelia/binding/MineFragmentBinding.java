/*
 * Gives typed, non-null access to the views of an inflated screen whose root is a ScrollView: a
 * FrameLayout container, an ImageView, several TextViews and several LinearLayouts. inflate
 * creates the tree and passes it to bind, which finds each required view in a fixed order and
 * builds the object only when all eleven are found. If any is missing, bind throws on the first
 * absent view in that order, so callers receive either a fully filled binding or an exception,
 * never a partial one.
 */
package app.ixvelia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirex.app.R;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as ScrollView because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name differs from its id, feed_fragment_min; bind maps each id to its field, so
   * renaming an id means changing the matching lookup in bind.
   */
  @NonNull
  public final FrameLayout feedFragmentContainer;

  @NonNull
  public final ImageView appImage;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView djId;

  @NonNull
  public final LinearLayout mineLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout userFeedbackLayout;

  @NonNull
  public final LinearLayout userServiceLayout;

  @NonNull
  public final LinearLayout userProfileLayout;

  @NonNull
  public final TextView centerText;

  private MineFragmentBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout feedFragmentContainer, @NonNull ImageView appImage,
      @NonNull TextView appName, @NonNull TextView appVersion, @NonNull TextView djId,
      @NonNull LinearLayout mineLayout, @NonNull LinearLayout privacyLayout,
      @NonNull LinearLayout userFeedbackLayout, @NonNull LinearLayout userServiceLayout,
      @NonNull LinearLayout userProfileLayout, @NonNull TextView centerText) {
    this.rootView = rootView;
    this.feedFragmentContainer = feedFragmentContainer;
    this.appImage = appImage;
    this.appName = appName;
    this.appVersion = appVersion;
    this.djId = djId;
    this.mineLayout = mineLayout;
    this.privacyLayout = privacyLayout;
    this.userFeedbackLayout = userFeedbackLayout;
    this.userServiceLayout = userServiceLayout;
    this.userProfileLayout = userProfileLayout;
    this.centerText = centerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens below, so attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block with id
    // still holding that view's id, so one error path serves all eleven checks.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; for example, if both
      // mine_app_img and mine_lin are absent, only mine_app_img is reported.
      id = R.id.feed_fragment_min;
      FrameLayout feedFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mine_app_img;
      ImageView appImage = ViewBindings.findChildViewById(rootView, id);
      if (appImage == null) {
        break missingId;
      }

      id = R.id.mine_app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.mine_app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.mine_dj_id;
      TextView djId = ViewBindings.findChildViewById(rootView, id);
      if (djId == null) {
        break missingId;
      }

      id = R.id.mine_lin;
      LinearLayout mineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_privacy;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_fb;
      LinearLayout userFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFeedbackLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_kf;
      LinearLayout userServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (userServiceLayout == null) {
        break missingId;
      }

      id = R.id.mine_lin_user_pro;
      LinearLayout userProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProfileLayout == null) {
        break missingId;
      }

      id = R.id.mine_text_center;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters exactly, since several
      // share a type and a swap would still compile; the root must be a ScrollView or the cast
      // throws.
      return new MineFragmentBinding((ScrollView) rootView, feedFragmentContainer, appImage,
          appName, appVersion, djId, mineLayout, privacyLayout, userFeedbackLayout,
          userServiceLayout, userProfileLayout, centerText);
    }
    // Reached only through a break; getResourceName returns the "package:id/entry" form, so a
    // missing mine_app_name gives a message ending in ":id/mine_app_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
