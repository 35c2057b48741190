/*
 * View binding for the theme preview screen that builds itself: inflate loads the layout, and the
 * private constructor finds the back, apply and preview buttons and the zipper image by id, so
 * inflate is the only way to get one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.heartzipperlock.lovezipper.romanticlockscreen.securelock.roselock.R;

/** View binding of activity_theme_preview (the zipper theme preview). */
public final class ThemePreviewBinding implements ViewBinding {
    public final ConstraintLayout previewLayout;
    public final View backButton, applyButton, previewButton;
    public final ImageView zipperImage;

    private ThemePreviewBinding(ConstraintLayout root) {
        previewLayout = root;
        backButton = root.findViewById(R.id.backButton);
        applyButton = root.findViewById(R.id.applyButton);
        previewButton = root.findViewById(R.id.previewButton);
        zipperImage = root.findViewById(R.id.zipperImage);
    }

    public static ThemePreviewBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent leaves the root's own layout attributes unapplied until it is
        // attached; a root that is not a ConstraintLayout makes the cast throw ClassCastException.
        return new ThemePreviewBinding((ConstraintLayout) inflater.inflate(R.layout.activity_theme_preview, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return previewLayout;
    }
}
