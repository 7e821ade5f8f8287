/*
 * Binds layout_persistent_bottom_sheet_history: a root ConstraintLayout that is also exposed as
 * bottomSheet, plus eight descendants found by ID. inflate inflates the layout and passes its root
 * to bind. bind first casts the root to bottomSheet, then resolves the eight IDs in order and
 * throws with the name of the first one missing. Because bottomSheet and rootView are one object,
 * changes made through either field affect the same view.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * A view binding for layout_persistent_bottom_sheet_history layout.
 */
public final class LayoutPersistentBottomSheetHistoryBinding implements ViewBinding {
    /**
     * Same object as bottomSheet.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by ID: bind assigns it from the root itself, so it equals getRoot().
     */
    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final ConstraintLayout btnCalendar;

    @NonNull
    public final ImageView icCalendarExpand;

    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * The ID uses the exact spelling nestedScrollView, unlike the underscored IDs beside it. The
     * layout must keep that spelling for the lookup to succeed.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvHistoryList;

    /**
     * Declared as plain View, so any view class under top_view passes bind.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvListEmpty;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only creator, and it passes the same root reference for both
     * rootView and bottomSheet.
     */
    private LayoutPersistentBottomSheetHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout btnCalendar,
            @NonNull ImageView icCalendarExpand, @NonNull ConstraintLayout mainLayout,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvHistoryList,
            @NonNull View topView, @NonNull TextView tvListEmpty, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.btnCalendar = btnCalendar;
        this.icCalendarExpand = icCalendarExpand;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.rvHistoryList = rvHistoryList;
        this.topView = topView;
        this.tvListEmpty = tvListEmpty;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersistentBottomSheetHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersistentBottomSheetHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; parent is used only for layout
        // params.
        View root = inflater.inflate(R.layout.layout_persistent_bottom_sheet_history, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersistentBottomSheetHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException at once, before a missing child could be reported.
            ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

            id = R.id.btn_calendar;
            // findChildViewById is generic, so the cast to ConstraintLayout happens at this
            // assignment and throws ClassCastException on a type mismatch.
            ConstraintLayout btnCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnCalendar == null) {
                break missingId;
            }

            id = R.id.ic_calendar_expand;
            ImageView icCalendarExpand = ViewBindings.findChildViewById(rootView, id);
            if (icCalendarExpand == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rv_history_list;
            RecyclerView rvHistoryList = ViewBindings.findChildViewById(rootView, id);
            if (rvHistoryList == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_list_empty;
            TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvListEmpty == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, giving the same reference already
            // held in bottomSheet.
            return new LayoutPersistentBottomSheetHistoryBinding((ConstraintLayout) rootView,
                    bottomSheet, btnCalendar, icCalendarExpand, mainLayout, nestedScrollView,
                    rvHistoryList, topView, tvListEmpty, tvTitle);
        }
        // Example: if tv_list_empty and tv_title are both absent, the first six lookups succeed
        // and the break fires at tv_list_empty. Only that name reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
