/*
 * Static helpers for Android views. They read text fields as strings or numbers with fallbacks,
 * trim or clamp typed input in an Editable, and change a checkbox's checked state quietly. They
 * also switch an EditText between password and plain text, render a view to a bitmap and walk a
 * view tree. Every text reader funnels through getString(CharSequence), so null text becomes ""
 * before any parsing. The tree walkers build on forEach, which visits only direct children;
 * flatEach and flatMap recurse through it.
 */
package com.obtarel.framework.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.core.util.Predicate;

import com.obtarel.framework.ext.NumExtKt;
import com.obtarel.framework.ext.ReflectExtKt;

import java.util.ArrayList;
import java.util.List;

public class ViewUtils {
    /**
     * The private constructor blocks instantiation, so every member is used statically.
     */
    private ViewUtils() {
        
    }

    public static void bindInputFocusLine(View input, View focusLine, int focusColor, int defColor) {
        // This replaces any focus listener already set on the input, and the line only recolours
        // on later focus changes, not for the current state.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                focusLine.setBackgroundColor(focusColor);
            } else {
                focusLine.setBackgroundColor(defColor);
            }
        });
    }

    public static String getString(TextView textView) {
        return getString(textView.getText());
    }

    public static String getString(EditText textView) {
        return getString(textView.getText());
    }

    public static String getString(CharSequence sequence) {
        if (sequence != null) {
            return sequence.toString();
        } else {
            return "";
        }
    }

    /**
     * Empty or non-numeric text, such as "" or "12a", lands in the catch and gives 0, so a failed
     * parse looks the same as a typed zero.
     */
    public static int getInt(EditText textView) {
        String text = getString(textView);
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * This uses the same fallback as getInt, so unparseable text yields 0f.
     */
    public static float getFloat(EditText textView) {
        String text = getString(textView);
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
    public static String promiseEditableDecimal(Editable editable, int countAfterPoint) {
        int count = editable.length();
        //判断小数点位置如果等于0  那么没有小数点
        int pointIndex = editable.toString().indexOf(".") + 1;
        // For example, "3.14159" with countAfterPoint 2 gives pointIndex 2 and count 7 > 4, so
        // characters 4..7 are deleted and "3.14" is left; the caller's Editable itself is changed.
        if (pointIndex != 0 && count > pointIndex + countAfterPoint) {
            editable.delete(pointIndex + countAfterPoint, count);
        }
        return editable.toString();
    }
    public static String promiseEditableNumberRange(Editable editable, int min, int max) {
        if (editable.length() != 0) {
            // The text is parsed by safeInt with 0 passed as the default, and both checks below
            // compare that original number.
            int num = NumExtKt.safeInt(editable.toString(), 0);

            // For example, with min 1 and max 100, "250" is replaced by "100", and "0" is replaced
            // by "1" in the next check.
            if (num > max) {
                editable.clear();
                editable.append(String.valueOf(max));
            }

            if (num < min) {
                editable.clear();
                editable.append(String.valueOf(min));
            }
        }
        return editable.toString();
    }

    public static boolean setCheckedWithoutListener(CompoundButton view, boolean checked) {
        try {
            // The current listener is read by reflection before anything changes, so if this read
            // throws, the catch returns false with the state untouched.
            Object listener = ReflectExtKt.getFieldValue(view, "mOnCheckedChangeListener", true);
            // Detaching first stops setChecked from notifying the listener, which is restored
            // right after.
            view.setOnCheckedChangeListener(null);
            view.setChecked(checked);
            view.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) listener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Bitmap drawViewToBmp(View view) {
        // The view must already have a size, because Bitmap.createBitmap throws for a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 触发开关
     */
    public static void toggle(CompoundButton check) {
        // This goes through setChecked, so any checked-change listener fires.
        check.setChecked(!check.isChecked());
    }

    public static void forEach(ViewGroup viewGroup, Consumer<View> action) {
        // The child count is read once, so children added or removed by the action shift which
        // views get visited.
        for (int i = 0, count = viewGroup.getChildCount(); i < count; i++) {
            action.accept(viewGroup.getChildAt(i));
        }
    }

    public static void flatEach(ViewGroup viewGroup, Consumer<View> action) {
        // The walk is post-order: a group's descendants are handed to the action before the group
        // itself, and the root viewGroup is never passed.
        forEach(viewGroup, (v) -> {
            if (v instanceof ViewGroup) {
                flatEach(((ViewGroup) v), action);
            }
            action.accept(v);
        });
    }

    public static List<View> flatMap(ViewGroup viewGroup, Predicate<View> predicate) {
        List<View> resultList = new ArrayList<>();
        flatMap(resultList, viewGroup, predicate);
        return resultList;
    }

    public static void flatMap(List<View> resultList,
                               ViewGroup viewGroup,
                               Predicate<View> predicate) {
        // The walk is pre-order: each view is tested before its children, matches are appended in
        // that order, and the root is never tested.
        forEach(viewGroup, (v) -> {
            if (predicate.test(v)) {
                resultList.add(v);
            }
            if (v instanceof ViewGroup) {
                flatMap(resultList, ((ViewGroup) v), predicate);
            }
        });
    }
    public static void toggleEditInputTypeForPwd(EditText editText, boolean isPwd) {
        // The selection is saved before setInputType and restored afterwards, so the caret stays
        // where the user left it.
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // The non-password case is plain TYPE_CLASS_TEXT, so other input-type flags the field had
        // are dropped either way.
        int pwdType = isPwd ? InputType.TYPE_CLASS_TEXT |
                InputType.TYPE_TEXT_VARIATION_PASSWORD :
                InputType.TYPE_CLASS_TEXT;
        editText.setInputType(pwdType);
        editText.setSelection(start, end);
    }

    public static void setText(TextView textView, String text) {
        // A null text is written as an empty string.
        if (text == null)
            text = "";
        textView.setText(text);
    }
    
    /**
     * 设置输入键盘按钮行为
     * @param editText 输入框
     * @param action 行为类型由{@link android.view.inputmethod.EditorInfo}定义
     * @param onAction 行为处理回调
     */
    public static void setEditorAction(EditText editText, int action, Consumer<String> onAction) {
        editText.setImeOptions(action);
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the configured action consumes the event and passes the current text on; other
            // ids return false so default handling continues.
            if (action == actionId) {
                onAction.accept(getString(v));
                return true;
            }
            return false;
        });
    }
}
