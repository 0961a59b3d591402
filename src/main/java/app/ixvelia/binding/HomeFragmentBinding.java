/*
 * Gives typed references to every view that code needs from one scrolling layout: a
 * NestedScrollView root, a frame container, two constraint groups that each have two text views,
 * and three linear rows. Both inflate overloads create the tree and pass it to bind. bind resolves
 * all ten children in a fixed order and constructs the binding only when every one is found, so
 * all public fields are non-null for the life of the instance.
 */
package app.ixvelia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirex.app.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field below is assigned once in the constructor, and bind only calls the constructor
   * after its null checks have passed.
   */
  @NonNull
  public final FrameLayout feedContainer;

  @NonNull
  public final ConstraintLayout fun1Layout;

  @NonNull
  public final TextView fun1Text1;

  @NonNull
  public final TextView fun1Text2;

  @NonNull
  public final ConstraintLayout fun2Layout;

  @NonNull
  public final TextView fun2Text1;

  @NonNull
  public final TextView fun2Text2;

  @NonNull
  public final LinearLayout homeQuestion1;

  @NonNull
  public final LinearLayout homeQuestion2;

  @NonNull
  public final LinearLayout homeQuestion3;

  private HomeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout feedContainer, @NonNull ConstraintLayout fun1Layout,
      @NonNull TextView fun1Text1, @NonNull TextView fun1Text2,
      @NonNull ConstraintLayout fun2Layout, @NonNull TextView fun2Text1,
      @NonNull TextView fun2Text2, @NonNull LinearLayout homeQuestion1,
      @NonNull LinearLayout homeQuestion2, @NonNull LinearLayout homeQuestion3) {
    this.rootView = rootView;
    this.feedContainer = feedContainer;
    this.fun1Layout = fun1Layout;
    this.fun1Text1 = fun1Text1;
    this.fun1Text2 = fun1Text2;
    this.fun2Layout = fun2Layout;
    this.fun2Text1 = fun2Text1;
    this.fun2Text2 = fun2Text2;
    this.homeQuestion1 = homeQuestion1;
    this.homeQuestion2 = homeQuestion2;
    this.homeQuestion3 = homeQuestion3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the caller must place getRoot() into the hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so parent only supplies layout parameters. Attaching
    // happens by hand below, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in this fixed order, and the first one that returns null stops the rest.
      // For example, if fun1_txt2 is absent, id is left at fun1_txt2 and the lookups for fun2
      // onward are never tried. Reordering these steps changes which id is reported when several
      // views are missing.
      id = R.id.feed_container_fragment_home2;
      FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedContainer == null) {
        break missingId;
      }

      id = R.id.fun1;
      ConstraintLayout fun1Layout = ViewBindings.findChildViewById(rootView, id);
      if (fun1Layout == null) {
        break missingId;
      }

      id = R.id.fun1_txt1;
      TextView fun1Text1 = ViewBindings.findChildViewById(rootView, id);
      if (fun1Text1 == null) {
        break missingId;
      }

      id = R.id.fun1_txt2;
      TextView fun1Text2 = ViewBindings.findChildViewById(rootView, id);
      if (fun1Text2 == null) {
        break missingId;
      }

      id = R.id.fun2;
      ConstraintLayout fun2Layout = ViewBindings.findChildViewById(rootView, id);
      if (fun2Layout == null) {
        break missingId;
      }

      id = R.id.fun2_txt1;
      TextView fun2Text1 = ViewBindings.findChildViewById(rootView, id);
      if (fun2Text1 == null) {
        break missingId;
      }

      id = R.id.fun2_txt2;
      TextView fun2Text2 = ViewBindings.findChildViewById(rootView, id);
      if (fun2Text2 == null) {
        break missingId;
      }

      id = R.id.home_question_1;
      LinearLayout homeQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (homeQuestion1 == null) {
        break missingId;
      }

      id = R.id.home_question_2;
      LinearLayout homeQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (homeQuestion2 == null) {
        break missingId;
      }

      id = R.id.home_question_3;
      LinearLayout homeQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (homeQuestion3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root must be a NestedScrollView for this
      // cast to hold.
      return new HomeFragmentBinding((NestedScrollView) rootView, feedContainer, fun1Layout,
          fun1Text1, fun1Text2, fun2Layout, fun2Text1, fun2Text2, homeQuestion1, homeQuestion2,
          homeQuestion3);
    }
    // Any of the ten breaks lands here, and id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
