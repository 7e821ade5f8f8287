/*
 * Wraps the info screen's inflated layout, whose root is a ConstraintLayout, in an object whose 21
 * public final fields hold its named child views. The inflate overloads turn the layout resource
 * into a view tree and pass its root to bind. bind looks up each child by id in a fixed order and
 * calls the private constructor only when all 21 lookups succeed. Otherwise it throws
 * NullPointerException naming the first missing id. Unlike the home binding, every field here
 * comes from a lookup: none is the root itself and none is a nested binding.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnLog;

  @NonNull
  public final ConstraintLayout btnPolicy;

  @NonNull
  public final ConstraintLayout btnQuestion;

  @NonNull
  public final ConstraintLayout btnTerms;

  @NonNull
  public final ConstraintLayout btnTips;

  @NonNull
  public final ConstraintLayout cvInfo;

  @NonNull
  public final ConstraintLayout cvLog;

  @NonNull
  public final ImageView icQuestionArrowRight;

  @NonNull
  public final ImageView icTipsArrowRight;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivTerms;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLogTitle;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTips;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked, in the same
   * order as the fields.
   */
  private ActivityInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout btnLog, @NonNull ConstraintLayout btnPolicy,
      @NonNull ConstraintLayout btnQuestion, @NonNull ConstraintLayout btnTerms,
      @NonNull ConstraintLayout btnTips, @NonNull ConstraintLayout cvInfo,
      @NonNull ConstraintLayout cvLog, @NonNull ImageView icQuestionArrowRight,
      @NonNull ImageView icTipsArrowRight, @NonNull ImageView ivPolicy, @NonNull ImageView ivQuestion,
      @NonNull ImageView ivTerms, @NonNull ImageView ivTips, @NonNull Toolbar toolbar,
      @NonNull TextView tvLog, @NonNull TextView tvLogTitle, @NonNull TextView tvPolicy,
      @NonNull TextView tvQuestion, @NonNull TextView tvTerms, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnLog = btnLog;
    this.btnPolicy = btnPolicy;
    this.btnQuestion = btnQuestion;
    this.btnTerms = btnTerms;
    this.btnTips = btnTips;
    this.cvInfo = cvInfo;
    this.cvLog = cvLog;
    this.icQuestionArrowRight = icQuestionArrowRight;
    this.icTipsArrowRight = icTipsArrowRight;
    this.ivPolicy = ivPolicy;
    this.ivQuestion = ivQuestion;
    this.ivTerms = ivTerms;
    this.ivTips = ivTips;
    this.toolbar = toolbar;
    this.tvLog = tvLog;
    this.tvLogTitle = tvLogTitle;
    this.tvPolicy = tvPolicy;
    this.tvQuestion = tvQuestion;
    this.tvTerms = tvTerms;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root is detached, and the
    // layout attributes of the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. When parent is
    // given, it only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Looks up every view in order; the first missing one is reported by its id.
    int id;
    // Every null check breaks to the statements after this block. The only normal exit from inside
    // is the return, so code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup, so it points at the view being searched when a break
      // happens.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_log;
      ConstraintLayout btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      ConstraintLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_question;
      ConstraintLayout btnQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      ConstraintLayout btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_tips;
      ConstraintLayout btnTips = ViewBindings.findChildViewById(rootView, id);
      if (btnTips == null) {
        break missingId;
      }

      id = R.id.cv_info;
      ConstraintLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.cv_log;
      ConstraintLayout cvLog = ViewBindings.findChildViewById(rootView, id);
      if (cvLog == null) {
        break missingId;
      }

      // Example: if ic_question_arrow_right is missing, the eight lookups before it succeed and
      // this one returns null. The exception message then carries that id's resource name, and
      // later ids such as tv_tips are never checked.
      id = R.id.ic_question_arrow_right;
      ImageView icQuestionArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icQuestionArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_tips_arrow_right;
      ImageView icTipsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icTipsArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_policy;
      ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPolicy == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_terms;
      ImageView ivTerms = ViewBindings.findChildViewById(rootView, id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The variable's type is the androidx.appcompat Toolbar. A view of another type under this
      // id fails the assignment with ClassCastException instead of taking the missing-id path.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_log_title;
      TextView tvLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all lookups succeed.
      return new ActivityInfoBinding((ConstraintLayout) rootView, appbar, btnLog, btnPolicy,
          btnQuestion, btnTerms, btnTips, cvInfo, cvLog, icQuestionArrowRight, icTipsArrowRight,
          ivPolicy, ivQuestion, ivTerms, ivTips, toolbar, tvLog, tvLogTitle, tvPolicy, tvQuestion,
          tvTerms, tvTips);
    }
    // Turns the int id into its package:type/entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
