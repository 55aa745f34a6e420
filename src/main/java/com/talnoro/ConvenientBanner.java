/*
 * Draws a FrameLayout that holds a ViewPager with a row of indicator dots over its bottom centre.
 * setPages installs an adapter that asks the creator for a fresh holder per page and fills it from
 * the data list. setPageIndicator builds one dot per item, and the pager's page-change listener
 * recolours the dots. startTurning posts a self-repeating task that advances one page per interval
 * and wraps to the first page; stopTurning clears the flag and the queued task. Setters return
 * this for chaining, and setPages and setPageIndicator may be called in either order, because
 * setPages rebuilds the dots when ids are already stored.
 */
package com.talnoro;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动翻页的 banner: 每页由 Holder 创建, 底部是页码指示点
 */
public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * One dot per data item, indexed the same way as the pager positions.
     */
    private final List<ImageView> dots = new ArrayList<>();
    /**
     * Starts as an empty list, so calling setPageIndicator before setPages builds zero dots
     * instead of failing.
     */
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<Holder<T>> creator;
    /**
     * Two drawable ids: index 0 for the selected dot and index 1 for the others. They are kept so
     * that setPages can rebuild the dots.
     */
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private long turningTime;
    private boolean turning;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // The task stops reposting itself once turning is cleared or there is at most one
            // page.
            if (turning && datas.size() > 1) {
                // With 3 pages at item 2, (2 + 1) % 3 gives 0, so the banner wraps back to the
                // first page.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.creator = holderCreator;
        // The adapter reads this field on every call, so it reflects whichever list was passed
        // last.
        this.datas = datas;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ConvenientBanner.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new holder is made each time the pager builds a page, including when it
                // rebuilds a page that had been scrolled out of range.
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, ConvenientBanner.this.datas.get(position), ConvenientBanner.this.datas);
                // position is fixed when the page is built, but the listener field is read at
                // click time, so setOnItemClickListener may be called later.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                // The returned view is the key that isViewFromObject compares by identity, and
                // destroyItem removes that same view.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Rebuilds the dots for the new list when indicator ids were set earlier.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /** {选中, 未选中} 两个指示点图片 */
    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        indicatorIds = pageIndicatorId;
        indicator.removeAllViews();
        dots.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(5, 0, 5, 0);
            dots.add(dot);
            indicator.addView(dot);
        }
        updateIndicator(viewPager.getCurrentItem());
        return this;
    }

    private void updateIndicator(int position) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < dots.size(); i++) {
            // For position 1 of three dots, dot 1 gets indicatorIds[0], and dots 0 and 2 get
            // indicatorIds[1].
            dots.get(i).setImageResource(i == position ? indicatorIds[0] : indicatorIds[1]);
        }
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        // Cancelling first keeps at most one turnTask queued, so calling startTurning twice does
        // not double the speed.
        stopTurning();
        turningTime = autoTurningTime;
        turning = true;
        postDelayed(turnTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        // Clearing the flag also stops a task that is already running from posting itself again.
        turning = false;
        removeCallbacks(turnTask);
    }
}
