package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Views of R.layout.bottomsheet_image_pick that the code reads; bind fails on the first one missing.
 */
public final class BottomsheetImagePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCamera;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnGallery;

  @NonNull
  public final ConstraintLayout btnRemove;

  @NonNull
  public final ConstraintLayout root;

  private BottomsheetImagePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCamera, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnGallery, @NonNull ConstraintLayout btnRemove,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnGallery = btnGallery;
    this.btnRemove = btnRemove;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImagePickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_camera;
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      ConstraintLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ConstraintLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new BottomsheetImagePickBinding((ConstraintLayout) rootView, btnCamera, btnClose,
          btnGallery, btnRemove, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
