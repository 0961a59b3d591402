/*
 * Wraps a screen whose root is a NestedScrollView and exposes five of its views: a content column,
 * a feed container, a title, a toolbar and its back icon. inflate creates the tree and calls bind.
 * bind looks up the five views in a fixed order and stops at the first one that is missing. Only
 * when all five are found does it call the private constructor. The views are held in final
 * fields, so a binding always points at the tree it was built from.
 */
package app.ixvelia.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elrirex.app.R;

/**
 * 题目详情布局 activity_question_detail.xml 的 ViewBinding。
 */
public final class QuestionDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as the scroll view that wraps the whole
     * screen.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout detailContent;

    @NonNull
    public final FrameLayout feedContainer;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final ImageView toolbarBack;

    private QuestionDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout detailContent, @NonNull FrameLayout feedContainer,
            @NonNull TextView title, @NonNull ConstraintLayout toolbar,
            @NonNull ImageView toolbarBack) {
        this.rootView = rootView;
        this.detailContent = detailContent;
        this.feedContainer = feedContainer;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent for layout params but not attached; attaching
        // happens below only when requested, and then a non-null parent is required.
        View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionDetailBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it holds the ID that failed. For
        // example, if only the toolbar is absent, id is R.id.toolbar and the message names it.
        int id;
        missingId: {
            id = R.id.detail_content;
            LinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
            if (detailContent == null) {
                break missingId;
            }

            // Each lookup runs only after the one before it succeeded, so at most one missing view
            // is ever reported, the first in this order.
            id = R.id.feed_container_question_detail;
            FrameLayout feedContainer = ViewBindings.findChildViewById(rootView, id);
            if (feedContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_back;
            ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBack == null) {
                break missingId;
            }

            // The root cast requires a NestedScrollView. It runs only after all five lookups have
            // succeeded, so a wrong root type shows up as a ClassCastException here.
            return new QuestionDetailBinding((NestedScrollView) rootView, detailContent,
                    feedContainer, title, toolbar, toolbarBack);
        }
        // getResourceName gives the full name of the missing ID for the message, and it throws
        // Resources.NotFoundException if the ID is not known.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
