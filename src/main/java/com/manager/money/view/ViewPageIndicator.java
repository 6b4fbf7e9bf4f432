/*
 * Draws a bar-shaped page indicator for a ViewPager: a rounded track across the padded width, with
 * a rounded block one page wide that slides along it. setViewPager registers a page-change
 * listener whose scroll callbacks update currentPage and pageOffset and request redraws, and
 * onDraw turns those two values into the block's position. Tapping the track moves the pager to
 * the tapped page. Horizontal drags past the touch slop are tracked but select nothing. The
 * paint's alpha carries a shared fade level: fadeRunnable lowers it frame by frame, onDraw scales
 * both colors by it, and turning fading off restores it to 255.
 */
package com.manager.money.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.manager.money.AttrIds;
import com.manager.money.ColorIds;

import app.dialog.ThemeHelper;

import java.lang.reflect.Method;


public class ViewPageIndicator extends View {
    /**
     * Delay between fade frames in milliseconds; setFadeLength divides the fade length by it to
     * get the per-frame alpha step.
     */
    private static final long FADE_FRAME_MS = 30L;
    public final Paint paint;
    public int fadeLength;
    public boolean fades;
    public int fadeDelay;
    public int fadeAlphaStep;
    public int selectedColor;
    public int unselectedColor;
    public float pageOffset;
    public int currentPage;
    public ViewPager viewPager;
    public boolean isDragging;
    public float lastMotionX = -1;
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;
    public int touchSlop;
    public RectF selectedRect;
    public RectF backgroundRect;
    public final Context context;

    public ViewPageIndicator(Context context) {
        this(context, null);
    }

    public int getFadeDelay() {
        return fadeDelay;
    }

    public int getFadeLength() {
        return fadeLength;
    }

    public boolean getFades() {
        return fades;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        // setViewPager refuses a pager without an adapter, so the adapter is present here; with
        // zero pages nothing is drawn.
        final int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }

        // If the adapter has shrunk below the current page, the page is clamped to the last one
        // and the frame is skipped; setCurrentItem invalidates, so the next frame draws a valid
        // page.
        if (currentPage >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int paddingLeft = getPaddingLeft();
        float pageWidth = (getWidth() - paddingLeft - getPaddingRight()) / (1f * count);
        // Example: width 300 with 10px padding on each side and 4 pages gives pageWidth 70;
        // currentPage 1 with offset 0.5 gives left 10 + 70 * 1.5 = 115 and right 185.
        float left = paddingLeft + pageWidth * (currentPage + pageOffset);
        float right = left + pageWidth;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // A radius of half the height gives both shapes fully rounded ends.
        float rx = (bottom - top) / 2;


        final Paint paint = this.paint;
        // The paint alpha carries the fade level between frames.
        final int fadeAlpha = paint.getAlpha();
        paint.setColor(unselectedColor);
        // Each color's own alpha is scaled by the fade level; for example, a color alpha of 200 at
        // fade level 128 gives 200 * 128 / 255 = 100.
        paint.setAlpha(Color.alpha(unselectedColor) * fadeAlpha / 255);

        RectF backgroundRect = this.backgroundRect;
        backgroundRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(backgroundRect, rx, rx, paint);

        paint.setColor(selectedColor);
        paint.setAlpha(Color.alpha(selectedColor) * fadeAlpha / 255);
        RectF rectF = this.selectedRect;
        rectF.set(left, top, right, bottom);
        canvas.drawRoundRect(rectF, rx, rx, paint);
        // The fade level is restored after drawing so that fadeRunnable and the next frame read it
        // rather than the last color's alpha.
        paint.setAlpha(fadeAlpha);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast only succeeds on a state produced by onSaveInstanceState below.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPage = savedState.currentPage;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPage = currentPage;
        return savedState;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) {
            return true;
        }

        // Returning false when unbound or empty declines the rest of the gesture.
        if (viewPager == null || viewPager.getAdapter().getCount() == 0) {
            return false;
        }

        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastMotionX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE: {
                // Only the active pointer's movement is measured, so extra fingers do not cause
                // jumps.
                final int activePointerIndex = event.findPointerIndex(activePointerId);
                final float x = event.getX(activePointerIndex);
                final float deltaX = x - lastMotionX;

                if (!isDragging) {
                    // A drag begins once the finger moves past the paging slop; from then on
                    // lastMotionX follows the finger, but the pager itself is not scrolled.
                    if (Math.abs(deltaX) > touchSlop) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    lastMotionX = x;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap that is not a drag selects a page; a cancelled gesture selects nothing.
                if (!isDragging) {
                    if ((action & MotionEvent.ACTION_MASK) != MotionEvent.ACTION_CANCEL) {
                        final int count = viewPager.getAdapter().getCount();
                        final int width = getWidth();
                        final float pageWidth = (width - getPaddingLeft() - getPaddingRight()) / (1f * count);
                        // Example: with 10px left padding and pageWidth 70, x = 160 gives (160 -
                        // 10) / 70 = 2.14, so page 2. A tap in the padding lands outside
                        // 0..count-1 and is clamped by the checks below.
                        int selection = (int) ((event.getX() - getPaddingLeft()) / pageWidth);

                        if (selection >= count) {
                            selection = count - 1;
                        } else if (selection <= 0) {
                            selection = 0;
                        }

                        viewPager.setCurrentItem(selection, true);
                    }

                    break;
                } else {
                    // Ending a drag resets tracking so the next tap can select again.
                    isDragging = false;
                    activePointerId = -1;
                }
                break;

            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getActionIndex();
                lastMotionX = event.getX(index);
                activePointerId = event.getPointerId(index);
                break;
            }

            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the active finger lifts, tracking moves to the other of the first two
                    // pointers.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                lastMotionX = event.getX(event.findPointerIndex(activePointerId));
                break;
        }

        return true;
    }

    /**
     * Updates both the pager and the local page, so the indicator redraws at once rather than
     * waiting for a scroll callback.
     */
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setFadeDelay(int fadeDelay) {
        this.fadeDelay = fadeDelay;
    }

    public void setFadeLength(int fadeLength) {
        this.fadeLength = fadeLength;
        // Example: 400 ms gives 400 / 30 = 13 frames and a step of 255 / 13 = 19. Any length below
        // 30 makes the divisor zero, and the division throws.
        fadeAlphaStep = (int) (255 / (this.fadeLength / FADE_FRAME_MS));
    }

    public void setFades(boolean fades) {
        // Nothing happens unless the value changes. Enabling starts the fade loop; disabling
        // cancels it and returns the paint to full opacity.
        if (fades != this.fades) {
            this.fades = fades;
            if (fades) {
                post(fadeRunnable);
            } else {
                removeCallbacks(fadeRunnable);
                paint.setAlpha(255);
                invalidate();
            }
        }
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        invalidate();
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            // Clearing every listener on the old pager also removes listeners that other code
            // added to it.
            viewPager.clearOnPageChangeListeners();
        }
        // The adapter is required up front, because onDraw and onTouchEvent call getCount on it.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        viewPager = view;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // The scroll callback alone drives the block, so it follows the finger during a
                // swipe; onPageSelected only redraws.
                pageOffset = positionOffset;
                currentPage = position;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
        // The fade start is posted so it runs on a later pass of the message loop, after this bind
        // call returns.
        post(new Runnable() {
            @Override
            public void run() {
                if (fades) {
                    post(fadeRunnable);
                }
            }
        });
    }

    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    public void setmListener(ViewPager.OnPageChangeListener listener) {

    }

    /**
     * Saves only currentPage on top of the superclass state. writeToParcel and the Parcel
     * constructor must read and write fields in the same order.
     */
    public static class SavedState extends BaseSavedState {
        int currentPage;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            currentPage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPage);
        }

        /**
         * Android rebuilds the state from a Parcel through this CREATOR field.
         */
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    /**
     * Each run lowers the fade level by one step, redraws, and schedules itself again until the
     * level reaches 0. With step 19 the level goes 255, 236, …, 8, 0, about 14 frames. The loop
     * stops early if fading is switched off.
     */
    public final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            if (!fades) {
                return;
            }

            int alpha = Math.max(paint.getAlpha() - fadeAlphaStep, 0);
            paint.setAlpha(alpha);
            invalidate();
            if (alpha > 0) {
                postDelayed(this, FADE_FRAME_MS);
            }
        }
    };

    public ViewPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;
        // In the layout editor the method returns before the resource lookups, and the rects stay
        // null; onDraw returns before touching them because no pager is bound.
        if (isInEditMode()) return;
        // Load defaults from resources
        final Resources res = getResources();

        selectedColor = ThemeHelper.resolveThemeAttribute(context, AttrIds.theme_color_accent_100);
        unselectedColor = res.getColor(ColorIds.black_10alpha);

        final boolean fades = false;
        // fades is already false, so this call does nothing, and the paint keeps Paint's default
        // alpha of 255.
        setFades(fades);
        setSelectedColor(selectedColor);
        setFadeDelay(300);
        setFadeLength(400);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The paging touch slop from the system configuration sets the drag threshold.
        touchSlop = configuration.getScaledPagingTouchSlop();
        selectedRect = new RectF(0, 0, 0, 0);
        // The rects are reused by every onDraw call instead of being allocated per frame.
        backgroundRect = new RectF(0, 0, 0, 0);
    }
}
