/*
 * Builds the title bar from three TextViews inside a FrameLayout, each placed by its gravity and
 * all sharing one text colour. The back view finishes through the hosting Activity's
 * onBackPressed. Callers can later change the title and right text and give the right view a click
 * handler.
 */
package com.jalvivan.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvivan.libbasecoreui.listener.OnBaseClick;

/** Title bar: back on the left, android:title in the middle, android:text on the right, in android:textColor. */
public class MyActionBar extends FrameLayout {
    private final TextView tvTitle;
    private final TextView tvRight;

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray indices follow this array's order: 0 is colour, 1 is text and 2 is title.
        // getColorStateList returns null when the attribute is missing.
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.text, android.R.attr.title});
        ColorStateList color = a.getColorStateList(0);
        // Views are added as back, then right, then title. The title is added last, so it draws on
        // top wherever the views overlap.
        TextView back = add("〈", Gravity.START | Gravity.CENTER_VERTICAL, color);
        tvRight = add(a.getText(1), Gravity.END | Gravity.CENTER_VERTICAL, color);
        tvTitle = add(a.getText(2), Gravity.CENTER, color);
        a.recycle();
        // When the context is a wrapper rather than an Activity, tapping back does nothing.
        back.setOnClickListener(v -> {
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
    }

    private TextView add(CharSequence text, int gravity, ColorStateList color) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        // This converts 16dp to pixels; for example, density 3 gives 48 px of padding on each
        // side.
        int pad = (int) (getResources().getDisplayMetrics().density * 16);
        tv.setPadding(pad, 0, pad, 0);
        // With no textColor attribute, each TextView keeps its default colour.
        if (color != null) tv.setTextColor(color);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setRightText(CharSequence text) {
        tvRight.setText(text);
    }

    public void setRightTextClick(OnBaseClick<Integer> click) {
        // The handler receives the right view's id. No id is ever set on it in add, so the value
        // is View.NO_ID (-1).
        tvRight.setOnClickListener(v -> click.onClick(v.getId()));
    }
}
