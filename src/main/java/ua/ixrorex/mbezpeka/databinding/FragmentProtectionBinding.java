/*
 * Inflates or wraps the fragment_protection layout and gives callers each of its views through a
 * typed final field, so they need no repeated id lookups. Both inflate overloads inflate that
 * layout, may add it to a parent, and then pass the root to bind. bind can also be called directly
 * on a hierarchy that was inflated elsewhere. bind looks up every required view by resource id
 * under the root, one after another. Only when all of them are found does it call the private
 * constructor, which stores them once. The first id that yields no view stops the lookups and is
 * reported by name in a NullPointerException, so a returned instance never holds a null view.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Every field is final and assigned once in the private constructor, which leaves bind as the only
 * way to create an instance. An instance never changes after bind returns it. Because its fields
 * point at the views, holding an instance keeps the whole inflated tree reachable, and the owner
 * of the instance decides when to drop it.
 */
public final class FragmentProtectionBinding implements ViewBinding {
    /**
     * Holds the view that bind was given, after bind has cast it to ConstraintLayout. It is kept
     * private and exposed through getRoot, so callers cannot replace it. It is the only field
     * whose view is not found by an id lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.appbar. It is the first lookup in bind, so a layout that lacks it is reported
     * with this id even when other views are also absent.
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * The btn, cv, sw and title and description fields come as one set per section, named Lock,
     * Photo, Security, Siren, Vpn and Wipe. All six btn views are typed as ConstraintLayout, so
     * any click listener is set on a layout container, not on a Button.
     */
    @NonNull
    public final ConstraintLayout btnLock;

    @NonNull
    public final ConstraintLayout btnPhoto;

    @NonNull
    public final ConstraintLayout btnSecurity;

    @NonNull
    public final ConstraintLayout btnSiren;

    @NonNull
    public final ConstraintLayout btnVpn;

    @NonNull
    public final ConstraintLayout btnWipe;

    /**
     * Unlike the section cv fields, this container goes with the header text views tvHeaderTitle,
     * tvHeaderDescription and tvHeaderDescription2. It has no btn or sw counterpart.
     */
    @NonNull
    public final ConstraintLayout cvHeader;

    /**
     * The cv fields are ConstraintLayout containers, one per section plus cvHeader. bind looks
     * them up only after every btn field has been found, so a missing cv id is reported only in a
     * layout whose btn ids are all present.
     */
    @NonNull
    public final ConstraintLayout cvLock;

    @NonNull
    public final ConstraintLayout cvPhoto;

    @NonNull
    public final ConstraintLayout cvSecurity;

    @NonNull
    public final ConstraintLayout cvSiren;

    @NonNull
    public final ConstraintLayout cvVpn;

    @NonNull
    public final ConstraintLayout cvWipe;

    /**
     * A ConstraintLayout found by R.id.main_layout below the root. It is never the root itself,
     * which getRoot returns, because the lookup in bind searches only the descendants of the view
     * it is given.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Typed as the androidx NestedScrollView. A view of another class at this id, such as a plain
     * ScrollView, throws ClassCastException when bind assigns it.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Holds a LoadingScreenBinding built around the view with R.id.progressBar, not that view
     * itself. The field's members therefore come from that other binding class, and code that
     * needs the underlying view reaches it through that binding.
     */
    @NonNull
    public final LoadingScreenBinding progressBar;

    /**
     * The six sw fields are SwitchCompat views, one per section. bind finds them after mainLayout,
     * nestedScrollView and progressBar. A view with one of these ids that is not a SwitchCompat
     * fails with ClassCastException at its assignment in bind, not with the missing-view error.
     */
    @NonNull
    public final SwitchCompat swLock;

    @NonNull
    public final SwitchCompat swPhoto;

    @NonNull
    public final SwitchCompat swSecurity;

    @NonNull
    public final SwitchCompat swSiren;

    @NonNull
    public final SwitchCompat swVpn;

    @NonNull
    public final SwitchCompat swWipe;

    /**
     * This is the androidx.appcompat Toolbar, not the platform one. A platform
     * android.widget.Toolbar at R.id.toolbar does not match this type and would throw
     * ClassCastException in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * tvHeaderDescription and tvHeaderDescription2 are separate TextViews with the ids
     * tv_header_description and tv_header_description_2. A digit suffix on a field name matches an
     * underscore-and-digit suffix on the id, and the numbered error fields below follow the same
     * rule.
     */
    @NonNull
    public final TextView tvHeaderDescription;

    @NonNull
    public final TextView tvHeaderDescription2;

    @NonNull
    public final TextView tvHeaderTitle;

    /**
     * Each section has a title TextView and a description TextView. Lock, Photo, Siren and Wipe
     * also have an error title and numbered error lines. Security and Vpn have only the title and
     * the description.
     */
    @NonNull
    public final TextView tvLockDescription;

    /**
     * Lock has three error lines, tvLockError to tvLockError3, plus tvLockErrorTitle. Each must
     * exist in the layout because bind treats every field as required, whether or not the view is
     * normally visible.
     */
    @NonNull
    public final TextView tvLockError;

    @NonNull
    public final TextView tvLockError2;

    @NonNull
    public final TextView tvLockError3;

    @NonNull
    public final TextView tvLockErrorTitle;

    @NonNull
    public final TextView tvLockTitle;

    /**
     * Photo has the most error views: four lines, tvPhotoError to tvPhotoError4, plus
     * tvPhotoErrorTitle. Removing any of them from the layout makes bind throw, even if no caller
     * reads that field.
     */
    @NonNull
    public final TextView tvPhotoDescription;

    @NonNull
    public final TextView tvPhotoError;

    @NonNull
    public final TextView tvPhotoError2;

    @NonNull
    public final TextView tvPhotoError3;

    @NonNull
    public final TextView tvPhotoError4;

    @NonNull
    public final TextView tvPhotoErrorTitle;

    @NonNull
    public final TextView tvPhotoTitle;

    /**
     * Security has no error views. Its only text fields are this description and tvSecurityTitle,
     * which bind looks up directly after the Photo group.
     */
    @NonNull
    public final TextView tvSecurityDescription;

    @NonNull
    public final TextView tvSecurityTitle;

    /**
     * Siren has two error lines, tvSirenError and tvSirenError2, plus tvSirenErrorTitle. They are
     * looked up between the Siren description and tvSirenTitle.
     */
    @NonNull
    public final TextView tvSirenDescription;

    @NonNull
    public final TextView tvSirenError;

    @NonNull
    public final TextView tvSirenError2;

    @NonNull
    public final TextView tvSirenErrorTitle;

    @NonNull
    public final TextView tvSirenTitle;

    /**
     * Like Security, Vpn has only a description and a title, so the Vpn group adds just two
     * lookups to bind.
     */
    @NonNull
    public final TextView tvVpnDescription;

    @NonNull
    public final TextView tvVpnTitle;

    /**
     * Wipe has two error lines and an error title, the same as Siren. Its title is the last field
     * that bind resolves.
     */
    @NonNull
    public final TextView tvWipeDescription;

    @NonNull
    public final TextView tvWipeError;

    @NonNull
    public final TextView tvWipeError2;

    @NonNull
    public final TextView tvWipeErrorTitle;

    @NonNull
    public final TextView tvWipeTitle;

    private FragmentProtectionBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppBarLayout appbar, @NonNull final ConstraintLayout btnLock,
            @NonNull final ConstraintLayout btnPhoto, @NonNull final ConstraintLayout btnSecurity,
            @NonNull final ConstraintLayout btnSiren, @NonNull final ConstraintLayout btnVpn,
            @NonNull final ConstraintLayout btnWipe, @NonNull final ConstraintLayout cvHeader,
            @NonNull final ConstraintLayout cvLock, @NonNull final ConstraintLayout cvPhoto,
            @NonNull final ConstraintLayout cvSecurity, @NonNull final ConstraintLayout cvSiren,
            @NonNull final ConstraintLayout cvVpn, @NonNull final ConstraintLayout cvWipe,
            @NonNull final ConstraintLayout mainLayout,
            @NonNull final NestedScrollView nestedScrollView,
            @NonNull final LoadingScreenBinding progressBar, @NonNull final SwitchCompat swLock,
            @NonNull final SwitchCompat swPhoto, @NonNull final SwitchCompat swSecurity,
            @NonNull final SwitchCompat swSiren, @NonNull final SwitchCompat swVpn,
            @NonNull final SwitchCompat swWipe, @NonNull final Toolbar toolbar,
            @NonNull final TextView tvHeaderDescription,
            @NonNull final TextView tvHeaderDescription2, @NonNull final TextView tvHeaderTitle,
            @NonNull final TextView tvLockDescription, @NonNull final TextView tvLockError,
            @NonNull final TextView tvLockError2, @NonNull final TextView tvLockError3,
            @NonNull final TextView tvLockErrorTitle, @NonNull final TextView tvLockTitle,
            @NonNull final TextView tvPhotoDescription, @NonNull final TextView tvPhotoError,
            @NonNull final TextView tvPhotoError2, @NonNull final TextView tvPhotoError3,
            @NonNull final TextView tvPhotoError4, @NonNull final TextView tvPhotoErrorTitle,
            @NonNull final TextView tvPhotoTitle,
            @NonNull final TextView tvSecurityDescription,
            @NonNull final TextView tvSecurityTitle,
            @NonNull final TextView tvSirenDescription, @NonNull final TextView tvSirenError,
            @NonNull final TextView tvSirenError2, @NonNull final TextView tvSirenErrorTitle,
            @NonNull final TextView tvSirenTitle, @NonNull final TextView tvVpnDescription,
            @NonNull final TextView tvVpnTitle, @NonNull final TextView tvWipeDescription,
            @NonNull final TextView tvWipeError, @NonNull final TextView tvWipeError2,
            @NonNull final TextView tvWipeErrorTitle, @NonNull final TextView tvWipeTitle) {
        // The order of these assignments does not matter: each one only copies a reference, and
        // nothing reads the fields until the constructor returns.
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnLock = btnLock;
        this.btnPhoto = btnPhoto;
        this.btnSecurity = btnSecurity;
        this.btnSiren = btnSiren;
        this.btnVpn = btnVpn;
        this.btnWipe = btnWipe;
        this.cvHeader = cvHeader;
        this.cvLock = cvLock;
        this.cvPhoto = cvPhoto;
        this.cvSecurity = cvSecurity;
        this.cvSiren = cvSiren;
        this.cvVpn = cvVpn;
        this.cvWipe = cvWipe;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        // Receives the LoadingScreenBinding that bind built, so the fields of that nested binding
        // stay reachable through this instance.
        this.progressBar = progressBar;
        this.swLock = swLock;
        this.swPhoto = swPhoto;
        this.swSecurity = swSecurity;
        this.swSiren = swSiren;
        this.swVpn = swVpn;
        this.swWipe = swWipe;
        this.toolbar = toolbar;
        this.tvHeaderDescription = tvHeaderDescription;
        this.tvHeaderDescription2 = tvHeaderDescription2;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvLockDescription = tvLockDescription;
        this.tvLockError = tvLockError;
        this.tvLockError2 = tvLockError2;
        this.tvLockError3 = tvLockError3;
        this.tvLockErrorTitle = tvLockErrorTitle;
        this.tvLockTitle = tvLockTitle;
        this.tvPhotoDescription = tvPhotoDescription;
        this.tvPhotoError = tvPhotoError;
        this.tvPhotoError2 = tvPhotoError2;
        this.tvPhotoError3 = tvPhotoError3;
        this.tvPhotoError4 = tvPhotoError4;
        this.tvPhotoErrorTitle = tvPhotoErrorTitle;
        this.tvPhotoTitle = tvPhotoTitle;
        this.tvSecurityDescription = tvSecurityDescription;
        this.tvSecurityTitle = tvSecurityTitle;
        this.tvSirenDescription = tvSirenDescription;
        this.tvSirenError = tvSirenError;
        this.tvSirenError2 = tvSirenError2;
        this.tvSirenErrorTitle = tvSirenErrorTitle;
        this.tvSirenTitle = tvSirenTitle;
        this.tvVpnDescription = tvVpnDescription;
        this.tvVpnTitle = tvVpnTitle;
        this.tvWipeDescription = tvWipeDescription;
        this.tvWipeError = tvWipeError;
        this.tvWipeError2 = tvWipeError2;
        this.tvWipeErrorTitle = tvWipeErrorTitle;
        this.tvWipeTitle = tvWipeTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, the class that bind cast the
     * root to.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received, not a copy. Callers that attach it to a
        // hierarchy or compare it by identity work with the inflated root itself.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so LayoutInflater does not turn the root's
     * layout_ attributes into LayoutParams. The caller must attach the returned root and supply
     * its params, or use the three-argument overload with a parent.
     */
    @NonNull
    public static FragmentProtectionBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent and a false attachToParent, so the attach branch is skipped and
        // parent.addView is never reached on this path.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is called on
     * it. When it is false, parent may be null and is used only to build layout params during
     * inflation. In both cases the returned binding wraps the layout root, never the parent.
     */
    @NonNull
    public static FragmentProtectionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false here even when attaching is wanted. With true, inflate returns the
        // parent instead of the layout root, and bind would then search the parent's children
        // instead of this layout.
        final View root = inflater.inflate(R.layout.fragment_protection, parent, false);
        if (attachToParent) {
            // addView runs before bind. If bind then throws because a view is missing, the
            // inflated root stays attached to parent.
            parent.addView(root);
        }
        // All checking happens in bind. Inflation alone does not check which ids the layout
        // contains.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the required ids, for example a root that another
     * component has already inflated. The lookups run in a fixed order, and each call repeats all
     * of them with no caching between calls. It throws NullPointerException naming the first
     * missing id, or ClassCastException if a found view or the root has an unexpected class.
     */
    @NonNull
    public static FragmentProtectionBinding bind(@NonNull final View rootView) {
        // id always holds the id of the lookup most recently attempted. When a lookup returns
        // null, control leaves the labeled block with id still naming that view, which is how the
        // error message points to the right one.
        int id;
        // The label gives the nested ifs a single exit: when any check fails, control skips the
        // return and reaches the throw below. The label has the same name as the String declared
        // after the block, which Java allows because labels and variables are in separate
        // namespaces.
        missingId: {
            // Every lookup first stores its id in id and then passes id itself to
            // findChildViewById. This keeps the value used for the search and the value reported
            // on failure the same.
            id = R.id.appbar;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when rootView is not a ViewGroup. The result is
            // cast to the declared type when it is assigned, so a view of another class at this id
            // throws ClassCastException here instead of producing null.
            final AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            // A null here, as at every later check, skips all the deeper blocks, so no view after
            // appbar is searched once appbar is missing.
            if (appbar != null) {
                id = R.id.btn_lock;
                // Example: for a layout with appbar but without btn_lock, id is set to
                // R.id.btn_lock, the lookup returns null, and the message names btn_lock.
                // btn_photo and the later views are not checked, so a second missing view shows up
                // only after this one is fixed.
                final ConstraintLayout btnLock = ViewBindings.findChildViewById(rootView, id);
                if (btnLock != null) {
                    id = R.id.btn_photo;
                    final ConstraintLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
                    if (btnPhoto != null) {
                        id = R.id.btn_security;
                        final ConstraintLayout btnSecurity = ViewBindings.findChildViewById(rootView, id);
                        if (btnSecurity != null) {
                            id = R.id.btn_siren;
                            final ConstraintLayout btnSiren = ViewBindings.findChildViewById(rootView, id);
                            if (btnSiren != null) {
                                id = R.id.btn_vpn;
                                final ConstraintLayout btnVpn = ViewBindings.findChildViewById(rootView, id);
                                if (btnVpn != null) {
                                    id = R.id.btn_wipe;
                                    final ConstraintLayout btnWipe = ViewBindings.findChildViewById(rootView, id);
                                    if (btnWipe != null) {
                                        id = R.id.cv_header;
                                        final ConstraintLayout cvHeader = ViewBindings.findChildViewById(rootView, id);
                                        if (cvHeader != null) {
                                            id = R.id.cv_lock;
                                            final ConstraintLayout cvLock = ViewBindings.findChildViewById(rootView, id);
                                            if (cvLock != null) {
                                                id = R.id.cv_photo;
                                                final ConstraintLayout cvPhoto = ViewBindings.findChildViewById(rootView, id);
                                                if (cvPhoto != null) {
                                                    id = R.id.cv_security;
                                                    final ConstraintLayout cvSecurity = ViewBindings.findChildViewById(rootView, id);
                                                    if (cvSecurity != null) {
                                                        id = R.id.cv_siren;
                                                        final ConstraintLayout cvSiren = ViewBindings.findChildViewById(rootView, id);
                                                        if (cvSiren != null) {
                                                            id = R.id.cv_vpn;
                                                            final ConstraintLayout cvVpn = ViewBindings.findChildViewById(rootView, id);
                                                            if (cvVpn != null) {
                                                                id = R.id.cv_wipe;
                                                                final ConstraintLayout cvWipe = ViewBindings.findChildViewById(rootView, id);
                                                                if (cvWipe != null) {
                                                                    id = R.id.main_layout;
                                                                    final ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (mainLayout != null) {
                                                                        id = R.id.nestedScrollView;
                                                                        // This id is camel case, R.id.nestedScrollView,
                                                                        // while most ids here use underscores, such as
                                                                        // main_layout for the mainLayout field. An id change
                                                                        // in the layout must match this exact spelling.
                                                                        final NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (nestedScrollView != null) {
                                                                            id = R.id.progressBar;
                                                                            // progressBar is fetched as a plain View because
                                                                            // only its presence is checked here. The found view
                                                                            // is then passed to LoadingScreenBinding.bind on the
                                                                            // next line, which produces the value stored in the
                                                                            // field.
                                                                            final View progressBar = ViewBindings.findChildViewById(rootView, id);
                                                                            if (progressBar != null) {
                                                                                // The nested bind runs before the sw lookups, so any
                                                                                // exception it throws propagates from here and the
                                                                                // remaining lookups never run. It does not change
                                                                                // this method's id, so it has no effect on which id
                                                                                // this method reports.
                                                                                final LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);
                                                                                // After the nested binding, the lookups go back to
                                                                                // the outer root: sw_lock is searched under
                                                                                // rootView, not under the progressBar view.
                                                                                id = R.id.sw_lock;
                                                                                final SwitchCompat swLock = ViewBindings.findChildViewById(rootView, id);
                                                                                if (swLock != null) {
                                                                                    id = R.id.sw_photo;
                                                                                    final SwitchCompat swPhoto = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (swPhoto != null) {
                                                                                        id = R.id.sw_security;
                                                                                        final SwitchCompat swSecurity = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (swSecurity != null) {
                                                                                            id = R.id.sw_siren;
                                                                                            final SwitchCompat swSiren = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (swSiren != null) {
                                                                                                id = R.id.sw_vpn;
                                                                                                final SwitchCompat swVpn = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (swVpn != null) {
                                                                                                    id = R.id.sw_wipe;
                                                                                                    final SwitchCompat swWipe = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (swWipe != null) {
                                                                                                        id = R.id.toolbar;
                                                                                                        // The Toolbar lookup comes between the switches and
                                                                                                        // the text views. This order decides which missing
                                                                                                        // id is reported first; it does not follow the
                                                                                                        // layout's own order.
                                                                                                        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toolbar != null) {
                                                                                                            id = R.id.tv_header_description;
                                                                                                            final TextView tvHeaderDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvHeaderDescription != null) {
                                                                                                                // If the layout gave this view the same id as
                                                                                                                // tv_header_description, both lookups would return
                                                                                                                // the same first match and the two fields would
                                                                                                                // point to one view. bind does not detect duplicate
                                                                                                                // ids.
                                                                                                                id = R.id.tv_header_description_2;
                                                                                                                final TextView tvHeaderDescription2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (tvHeaderDescription2 != null) {
                                                                                                                    id = R.id.tv_header_title;
                                                                                                                    final TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (tvHeaderTitle != null) {
                                                                                                                        id = R.id.tv_lock_description;
                                                                                                                        final TextView tvLockDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (tvLockDescription != null) {
                                                                                                                            id = R.id.tv_lock_error;
                                                                                                                            final TextView tvLockError = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvLockError != null) {
                                                                                                                                id = R.id.tv_lock_error_2;
                                                                                                                                final TextView tvLockError2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvLockError2 != null) {
                                                                                                                                    id = R.id.tv_lock_error_3;
                                                                                                                                    final TextView tvLockError3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvLockError3 != null) {
                                                                                                                                        id = R.id.tv_lock_error_title;
                                                                                                                                        final TextView tvLockErrorTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvLockErrorTitle != null) {
                                                                                                                                            id = R.id.tv_lock_title;
                                                                                                                                            final TextView tvLockTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvLockTitle != null) {
                                                                                                                                                id = R.id.tv_photo_description;
                                                                                                                                                final TextView tvPhotoDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvPhotoDescription != null) {
                                                                                                                                                    id = R.id.tv_photo_error;
                                                                                                                                                    final TextView tvPhotoError = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvPhotoError != null) {
                                                                                                                                                        id = R.id.tv_photo_error_2;
                                                                                                                                                        final TextView tvPhotoError2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvPhotoError2 != null) {
                                                                                                                                                            id = R.id.tv_photo_error_3;
                                                                                                                                                            final TextView tvPhotoError3 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvPhotoError3 != null) {
                                                                                                                                                                // The fourth error line exists only in the Photo
                                                                                                                                                                // group. A layout whose Photo section has only three
                                                                                                                                                                // error lines fails here with tv_photo_error_4 as
                                                                                                                                                                // the missing id.
                                                                                                                                                                id = R.id.tv_photo_error_4;
                                                                                                                                                                final TextView tvPhotoError4 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvPhotoError4 != null) {
                                                                                                                                                                    id = R.id.tv_photo_error_title;
                                                                                                                                                                    final TextView tvPhotoErrorTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvPhotoErrorTitle != null) {
                                                                                                                                                                        id = R.id.tv_photo_title;
                                                                                                                                                                        final TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (tvPhotoTitle != null) {
                                                                                                                                                                            id = R.id.tv_security_description;
                                                                                                                                                                            final TextView tvSecurityDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (tvSecurityDescription != null) {
                                                                                                                                                                                id = R.id.tv_security_title;
                                                                                                                                                                                final TextView tvSecurityTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (tvSecurityTitle != null) {
                                                                                                                                                                                    id = R.id.tv_siren_description;
                                                                                                                                                                                    final TextView tvSirenDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (tvSirenDescription != null) {
                                                                                                                                                                                        id = R.id.tv_siren_error;
                                                                                                                                                                                        final TextView tvSirenError = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (tvSirenError != null) {
                                                                                                                                                                                            id = R.id.tv_siren_error_2;
                                                                                                                                                                                            final TextView tvSirenError2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (tvSirenError2 != null) {
                                                                                                                                                                                                id = R.id.tv_siren_error_title;
                                                                                                                                                                                                final TextView tvSirenErrorTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (tvSirenErrorTitle != null) {
                                                                                                                                                                                                    id = R.id.tv_siren_title;
                                                                                                                                                                                                    final TextView tvSirenTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (tvSirenTitle != null) {
                                                                                                                                                                                                        id = R.id.tv_vpn_description;
                                                                                                                                                                                                        final TextView tvVpnDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (tvVpnDescription != null) {
                                                                                                                                                                                                            // Vpn has no error views, so bind moves on to the
                                                                                                                                                                                                            // Wipe group right after tv_vpn_title.
                                                                                                                                                                                                            id = R.id.tv_vpn_title;
                                                                                                                                                                                                            final TextView tvVpnTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (tvVpnTitle != null) {
                                                                                                                                                                                                                id = R.id.tv_wipe_description;
                                                                                                                                                                                                                final TextView tvWipeDescription = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (tvWipeDescription != null) {
                                                                                                                                                                                                                    id = R.id.tv_wipe_error;
                                                                                                                                                                                                                    final TextView tvWipeError = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (tvWipeError != null) {
                                                                                                                                                                                                                        id = R.id.tv_wipe_error_2;
                                                                                                                                                                                                                        final TextView tvWipeError2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (tvWipeError2 != null) {
                                                                                                                                                                                                                            id = R.id.tv_wipe_error_title;
                                                                                                                                                                                                                            final TextView tvWipeErrorTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (tvWipeErrorTitle != null) {
                                                                                                                                                                                                                                id = R.id.tv_wipe_title;
                                                                                                                                                                                                                                // tv_wipe_title is the last lookup. No instance is
                                                                                                                                                                                                                                // created until it succeeds.
                                                                                                                                                                                                                                final TextView tvWipeTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                if (tvWipeTitle != null) {
                                                                                                                                                                                                                                    // rootView is cast to ConstraintLayout only here,
                                                                                                                                                                                                                                    // after all the lookups. A root of another class
                                                                                                                                                                                                                                    // that also lacks a child is therefore reported as a
                                                                                                                                                                                                                                    // missing id first. A root of another class that has
                                                                                                                                                                                                                                    // every child throws ClassCastException here.
                                                                                                                                                                                                                                    return new FragmentProtectionBinding((ConstraintLayout) rootView, appbar, btnLock, btnPhoto, btnSecurity, btnSiren, btnVpn, btnWipe, cvHeader, cvLock, cvPhoto, cvSecurity, cvSiren, cvVpn, cvWipe, mainLayout, nestedScrollView, binding_progressBar, swLock, swPhoto, swSecurity, swSiren, swVpn, swWipe, toolbar, tvHeaderDescription, tvHeaderDescription2, tvHeaderTitle, tvLockDescription, tvLockError, tvLockError2, tvLockError3, tvLockErrorTitle, tvLockTitle, tvPhotoDescription, tvPhotoError, tvPhotoError2, tvPhotoError3, tvPhotoError4, tvPhotoErrorTitle, tvPhotoTitle, tvSecurityDescription, tvSecurityTitle, tvSirenDescription, tvSirenError, tvSirenError2, tvSirenErrorTitle, tvSirenTitle, tvVpnDescription, tvVpnTitle, tvWipeDescription, tvWipeError, tvWipeError2, tvWipeErrorTitle, tvWipeTitle);
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its full name in the form package:type/entry, so in the
        // earlier example the name ends in id/btn_lock. It throws Resources.NotFoundException if
        // rootView's resources do not know the id.
        final String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers never get a partial binding. Code that
        // must tolerate a missing view has to catch this around bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
