// Stand-in for CircleDialog (com.mylhyl.circledialog, not served): a builder for a dialog with title, subtitle,
// text, a list of items (strings, a ListAdapter or a RecyclerView adapter) and negative / positive buttons that
// call back and close. Only the builder calls this app makes.
package com.mylhyl.circledialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigItems;
import com.mylhyl.circledialog.callback.ConfigSubTitle;
import com.mylhyl.circledialog.callback.ConfigTitle;
import com.mylhyl.circledialog.callback.ItemsViewBinder;
import com.mylhyl.circledialog.callback.OnCreateTextListener;
import com.mylhyl.circledialog.callback.OnLvItemClickListener;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.ItemsParams;
import com.mylhyl.circledialog.params.SubTitleParams;
import com.mylhyl.circledialog.params.TextParams;
import com.mylhyl.circledialog.params.TitleParams;

import java.util.List;

/**
 * In this stub, show copies gravity, width, radius, animation and cancelable onto a BuiltDialog,
 * and that dialog reads the rest of the Builder when it builds its view. createView stacks the
 * title, subtitle, text, an items box capped at maxHeight times the screen height (no cap when
 * that is 0), and a row of negative then positive buttons. A string list or ListAdapter takes
 * precedence over a RecyclerView adapter. A list item closes the dialog when there is no listener
 * or the listener returns true. Each button runs its listener and then closes the dialog.
 */
public final class CircleDialog {

    private CircleDialog() {
    }

    public static class Builder {
        final DialogParams dialogParams = new DialogParams();
        final TitleParams titleParams = new TitleParams();
        final SubTitleParams subTitleParams = new SubTitleParams();
        final ButtonParams positiveParams = new ButtonParams();
        final ButtonParams negativeParams = new ButtonParams();
        final ItemsParams itemsParams = new ItemsParams();
        String text;
        OnCreateTextListener onCreateTextListener;
        List<?> items;
        ListAdapter listAdapter;
        ItemsViewBinder itemsViewBinder;
        OnLvItemClickListener onItemClick;
        RecyclerView.Adapter<?> recyclerAdapter;
        RecyclerView.LayoutManager layoutManager;
        View.OnClickListener onPositive;
        View.OnClickListener onNegative;
        boolean hasPositive;
        boolean hasNegative;
        DialogInterface.OnCancelListener onCancel;

        public Builder() {
            positiveParams.textColor = com.mylhyl.circledialog.res.values.CircleColor.FOOTER_BUTTON_TEXT_POSITIVE;
        }

        public Builder configDialog(ConfigDialog config) {
            config.onConfig(dialogParams);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialogParams.cancelable = cancelable;
            return this;
        }

        /** Fraction of the screen height the items may take. */
        public Builder setMaxHeight(float maxHeight) {
            dialogParams.maxHeight = maxHeight;
            return this;
        }

        public Builder setTitle(String title) {
            titleParams.text = title;
            return this;
        }

        public Builder configTitle(ConfigTitle config) {
            config.onConfig(titleParams);
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            subTitleParams.text = subTitle;
            return this;
        }

        public Builder configSubTitle(ConfigSubTitle config) {
            config.onConfig(subTitleParams);
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setOnCreateTextListener(OnCreateTextListener listener) {
            onCreateTextListener = listener;
            return this;
        }

        public Builder setItems(List<?> items, OnLvItemClickListener listener) {
            this.items = items;
            this.onItemClick = listener;
            return this;
        }

        public Builder setItems(BaseAdapter adapter, OnLvItemClickListener listener) {
            this.listAdapter = adapter;
            this.onItemClick = listener;
            return this;
        }

        public Builder setItems(RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.recyclerAdapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setItemsViewBinder(ItemsViewBinder binder) {
            itemsViewBinder = binder;
            return this;
        }

        public Builder configItems(ConfigItems config) {
            config.onConfig(itemsParams);
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveParams.text = text;
            onPositive = listener;
            hasPositive = true;
            return this;
        }

        public Builder configPositive(ConfigButton config) {
            config.onConfig(positiveParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeParams.text = text;
            onNegative = listener;
            hasNegative = true;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            onCancel = listener;
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            BuiltDialog dialog = new BuiltDialog();
            dialog.builder = this;
            dialog.setGravity(dialogParams.gravity);
            dialog.setWidth(dialogParams.width);
            dialog.setRadius(dialogParams.radius);
            dialog.setAnimations(dialogParams.animStyle);
            dialog.setCancelable(dialogParams.cancelable);
            dialog.show(manager, "circleDialog");
            return dialog;
        }
    }

    /** The dialog a Builder shows. */
    public static class BuiltDialog extends AbsBaseCircleDialog {
        Builder builder;

        @Override
        public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
            final Builder b = builder;
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(context, 12);
            root.setPadding(0, pad, 0, 0);
            addText(root, b.titleParams);
            addText(root, b.subTitleParams);
            if (b.text != null) {
                TextView tv = new TextView(context);
                tv.setText(b.text);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(pad, pad, pad, pad);
                if (b.onCreateTextListener != null) b.onCreateTextListener.onCreateText(tv);
                root.addView(tv);
            }
            final int maxPx = (int) (context.getResources().getDisplayMetrics().heightPixels * b.dialogParams.maxHeight);
            FrameLayout box = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    if (maxPx > 0) heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxPx, MeasureSpec.AT_MOST);
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            if (b.items != null || b.listAdapter != null) {
                ListView list = new ListView(context);
                list.setAdapter(b.listAdapter != null ? b.listAdapter : textAdapter(context, b));
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (b.onItemClick == null || b.onItemClick.onItemClick(parent, view, position, id)) dismiss();
                });
                box.addView(list);
            } else if (b.recyclerAdapter != null) {
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(b.layoutManager);
                list.setAdapter(b.recyclerAdapter);
                box.addView(list);
            }
            if (box.getChildCount() > 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = dp(context, b.itemsParams.bottomMargin);
                root.addView(box, lp);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (b.hasNegative) addButton(buttons, b.negativeParams, b.onNegative);
            if (b.hasPositive) addButton(buttons, b.positiveParams, b.onPositive);
            if (buttons.getChildCount() > 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(context, b.positiveParams.topMargin);
                root.addView(buttons, lp);
            }
            return root;
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            if (builder.onCancel != null) builder.onCancel.onCancel(dialog);
        }

        private ListAdapter textAdapter(Context context, final Builder b) {
            return new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1, new java.util.ArrayList<Object>(b.items)) {
                @NonNull
                @Override
                public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                    TextView view = (TextView) super.getView(position, convertView, parent);
                    view.setGravity(Gravity.CENTER);
                    if (b.itemsViewBinder != null) b.itemsViewBinder.onBinder(view, getItem(position), position);
                    return view;
                }
            };
        }

        private void addText(LinearLayout root, TextParams p) {
            if (p.text == null || p.text.isEmpty() || p.textSize <= 0) return;
            TextView tv = new TextView(root.getContext());
            tv.setText(p.text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, p.textSize);
            tv.setTextColor(p.textColor);
            tv.setGravity(Gravity.CENTER);
            int pad = dp(root.getContext(), 6);
            tv.setPadding(pad, pad, pad, pad);
            root.addView(tv);
        }

        private void addButton(LinearLayout row, ButtonParams p, final View.OnClickListener listener) {
            TextView button = new TextView(row.getContext());
            button.setText(p.text);
            button.setTextColor(p.textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, p.textSize);
            button.setGravity(Gravity.CENTER);
            int pad = dp(row.getContext(), 12);
            button.setPadding(pad, pad, pad, pad);
            button.setOnClickListener(v -> {
                if (listener != null) listener.onClick(v);
                dismiss();
            });
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        private static int dp(Context context, int dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
