/*
 * Horizontal strip of level cells: a blank two cells wide, one LevelItem per level from 0 to the
 * menu's levelId, then two trailing cells, locked or blank. Scrolling fades cells by their
 * distance from the scroll position and reports the level under it to the activity; after the
 * first layout, ScrollInitListener jumps to the current level.
 */
package app.menu;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdHelper;

public class LevelScroll extends HorizontalScrollView {
    public float itemSize;
    private int width;
    LinearLayout row;

    final LevelsPanel panel;
    List items;

    @SuppressLint({"ClickableViewAccessibility", "RtlHardcoded"})
    LevelScroll(final LevelsPanel parent, int width,
                int height, int padding, int margin) {
        super(AdHelper.getActivity());
        panel = parent;
        items = new ArrayList();
        itemSize = height;
        this.width = width;
        LevelScroll levelScroll = this;
        // The scroll view attaches itself to the panel's container before its row is filled,
        // placed top-left with padding and margin as offsets.
        parent.container.addView(levelScroll);
        LayoutParams llp =
                new LayoutParams(this.width, height);
        llp.gravity = Gravity.LEFT | Gravity.TOP;
        llp.leftMargin = padding;
        llp.topMargin = margin;
        super.setLayoutParams(llp);
        row = new LinearLayout(AdHelper.getActivity());
        LayoutParams rlp
                = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(row, rlp);

        // The spacer puts level k at row offset (k + 2) × itemSize, so when scrolled to k ×
        // itemSize it sits two cells in, the middle slot of the five-cell viewport LevelsPanel
        // creates.
        TextView space = new TextView(AdHelper.getActivity());
        LinearLayout.LayoutParams lp
                = new LinearLayout.LayoutParams((int) (itemSize * 2),
                (int) itemSize);
        row.addView(space, lp);
        for (int i = 0; i <= parent.menu.levelId; i++) {
            new LevelItem(this, i);
        }
        for (int i = 0; i < 2; i++) {
            // A locked cell appears only while levelId + i is below maxLevels; past that, a blank
            // cell of the same size keeps the row length.
            if (parent.menu.levelId + i < parent.menu.maxLevels) {
                new LockedLevelItem(this);
            } else {
                TextView item = new TextView(AdHelper.getActivity());
                LinearLayout.LayoutParams ilp
                        = new LinearLayout.LayoutParams((int) itemSize,
                        (int) itemSize);
                row.addView(item, ilp);
            }
        }

        AdHelper.getActivity().selectLevel(parent.menu.levelId);
        ScrollInitListener globalLayoutListener = new ScrollInitListener(
                this, parent);
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnGlobalLayoutListener(globalLayoutListener);
    }

    @SuppressLint("NewApi")
    final void updateItemAlpha() {
        // View.setAlpha exists from API 11, so older versions skip fading.
        if (Build.VERSION.SDK_INT >= 11) {
            for (int i = 0; i < items.size(); i++) {
                View view = ((ViewRegistration) items.get(i)).view;
                // Alpha drops by a third per cell of distance: with scrollX = 2 × itemSize, cell 2
                // is opaque and cell 0 gets 1/3.
                view.setAlpha(1.0f -
                        Math.max(0.f, (Math.abs(getScrollX() * 1.0f / itemSize - i) / 3.f)));
            }
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
                               boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        updateItemAlpha();
        // The cast truncates: itemSize 100 and scrollX 250 select level 2.
        AdHelper.getActivity().selectLevel((int)(scrollX / itemSize));

    }
}
