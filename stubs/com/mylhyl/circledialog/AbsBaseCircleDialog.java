// Stand-in for CircleDialog's AbsBaseCircleDialog (com.mylhyl.circledialog, not served): a DialogFragment whose
// view comes from createView, placed and sized by gravity / width / radius / animation settings.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mylhyl.circledialog.res.values.CircleDimen;

/**
 * In this stub the window is styled only in onStart, so a setter called after the dialog has
 * started takes effect only the next time it starts; the background is always plain white with the
 * set radius in dp, and a width of 1 or more fills the screen width.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int gravity = Gravity.CENTER;
    private float width = CircleDimen.DIALOG_WIDTH;
    private int radius = 0;
    private int animStyle = 0;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(getContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) return;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(radius * dm.density);
        window.setBackgroundDrawable(background);
        window.setGravity(gravity);
        if (animStyle != 0) window.setWindowAnimations(animStyle);
        int w = width >= 1f ? WindowManager.LayoutParams.MATCH_PARENT : (int) (dm.widthPixels * width);
        window.setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Fraction of the screen width; 1 = full width. */
    public void setWidth(float width) {
        this.width = width;
    }

    /** Corner radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setAnimations(int animStyle) {
        this.animStyle = animStyle;
    }

    /** At the bottom, full width. */
    public void bottomFull() {
        gravity = Gravity.BOTTOM;
        width = 1f;
    }
}
