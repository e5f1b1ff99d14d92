/*
 * Lays tabs out in one horizontal row, each a FrameLayout child with zero width and weight 1, so
 * the tabs share the width equally. A Tab comes from newTab, gets content through setCustomView
 * and is then added. A click on its frame, or a call to its select, goes through the layout's
 * select, which updates the shared selected field and notifies every listener.
 */
package com.jalvivan.libbasecoreui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A horizontal strip of equal-width tabs; the first added tab starts selected. */
public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        // Position is the list index at the time of adding. Tabs are only ever appended, so it
        // matches getTabAt.
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // The first tab becomes selected silently; no listener is called for it.
        if (selected == null) selected = tab;
    }

    public Tab getTabAt(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
        return tabs.get(index);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    /**
     * selected is updated before any listener runs. The loop walks a copy of the list, so a
     * listener can add listeners without causing a ConcurrentModificationException.
     */
    private void select(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            // For example, with tab 0 selected, tapping tab 2 sends onTabUnselected(0) and then
            // onTabSelected(2) to each listener. Tapping tab 0 again sends only
            // onTabReselected(0).
            if (old == tab) {
                l.onTabReselected(tab);
            } else {
                if (old != null) l.onTabUnselected(old);
                l.onTabSelected(tab);
            }
        }
    }

    public class Tab {
        /**
         * The frame uses the outer layout's context, so a Tab can only be made through a TabLayout
         * instance.
         */
        private final FrameLayout view = new FrameLayout(getContext());
        private View customView;
        private int position;

        Tab() {
            view.setOnClickListener(v -> select());
        }

        public Tab setCustomView(View customView) {
            // Replaces any earlier custom view. The new view is centred at its own wrapped size.
            view.removeAllViews();
            this.customView = customView;
            view.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            TabLayout.this.select(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
