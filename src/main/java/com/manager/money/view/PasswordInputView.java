/*
 * Shows a four-slot PIN entry row and keeps the typed characters in a buffer. Each slot is a text
 * view, an image view and an underline, held at the same index in three parallel lists, with a
 * matching reset task in a fourth list. Callers add characters through setPassword and remove them
 * with deletePressed, while inputCount marks the next free slot and moves in step with the buffer.
 * A new character shows as text for 200 ms, and then that slot's reset task replaces it with a
 * filled round shape. setStateError paints every slot red and empties the input, and initStates
 * returns all slots to blank.
 */
package com.manager.money.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manager.money.AttrIds;
import com.manager.money.ColorIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

import app.dialog.ThemeHelper;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public class PasswordInputView extends LinearLayout {

    /**
     * Underline color for normal slots, resolved from the theme; errorColor is used only by
     * setStateError.
     */
    public final int accentColor;
    public final int errorColor;

    public final ImageView ivPassword1;

    public final ImageView ivPassword2;

    public final ImageView ivPassword3;

    public final ImageView ivPassword4;

    public final TextView tvPassword1;

    public final TextView tvPassword2;

    public final TextView tvPassword3;

    public final TextView tvPassword4;

    public final View underline1;

    public final View underline2;

    public final View underline3;

    public final View underline4;

    /**
     * Parallel lists indexed by slot 0 to 3; every loop below relies on all four having the same
     * length and order.
     */
    public final ArrayList textViews = new ArrayList();
    public final ArrayList imageViews = new ArrayList();
    public final ArrayList underlineViews = new ArrayList();
    /**
     * Reset task i is posted on text view i, so removeCallbacks must be called on that same text
     * view to cancel it.
     */
    public final ArrayList resetRunnables = new ArrayList();
    /**
     * Index of the next slot to fill, from 0 (empty) to 4 (full); setPassword ignores input once
     * it reaches 4.
     */
    public int inputCount = 0;
    /**
     * Characters typed so far; initStates and setStateError empty it together with inputCount.
     */
    public final StringBuffer passwordBuffer = new StringBuffer();

    public PasswordInputView(Context context) {
        this(context, null);
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the slot views to this layout, so the lookups
        // below can find them.
        View view = LayoutInflater.from(context).inflate(LayoutResources.layout_password_input, this);
        setOrientation(HORIZONTAL);
        tvPassword1 = view.findViewById(ViewIds.tv_password_1);
        tvPassword2 = view.findViewById(ViewIds.tv_password_2);
        tvPassword3 = view.findViewById(ViewIds.tv_password_3);
        tvPassword4 = view.findViewById(ViewIds.tv_password_4);
        ivPassword1 = view.findViewById(ViewIds.iv_password_1);
        ivPassword2 = view.findViewById(ViewIds.iv_password_2);
        ivPassword3 = view.findViewById(ViewIds.iv_password_3);
        ivPassword4 = view.findViewById(ViewIds.iv_password_4);
        underline1 = view.findViewById(ViewIds.v_password_1);
        underline2 = view.findViewById(ViewIds.v_password_2);
        underline3 = view.findViewById(ViewIds.v_password_3);
        underline4 = view.findViewById(ViewIds.v_password_4);

        accentColor = ThemeHelper.resolveThemeAttribute(context, AttrIds.theme_color_accent_100);
        errorColor = ContextCompat.getColor(context, ColorIds.global_red_color);
        // Each task is bound to one fixed slot, so the order of the adds below must match slot
        // order.
        SlotResetTask1 resetTask1 = new SlotResetTask1(this);
        SlotResetTask2 resetTask2 = new SlotResetTask2(this);
        SlotResetTask3 resetTask3 = new SlotResetTask3(this);
        SlotResetTask4 resetTask4 = new SlotResetTask4(this);
        textViews.add(tvPassword1);
        textViews.add(tvPassword2);
        textViews.add(tvPassword3);
        textViews.add(tvPassword4);
        imageViews.add(ivPassword1);
        imageViews.add(ivPassword2);
        imageViews.add(ivPassword3);
        imageViews.add(ivPassword4);
        underlineViews.add(underline1);
        underlineViews.add(underline2);
        underlineViews.add(underline3);
        underlineViews.add(underline4);
        resetRunnables.add(resetTask1);
        resetRunnables.add(resetTask2);
        resetRunnables.add(resetTask3);
        resetRunnables.add(resetTask4);
        // Starts every slot blank with accent underlines and an empty buffer.
        initStates();
    }

    /**
     * Cancelling pending reset tasks matters here, because otherwise a task posted by setPassword
     * could redraw a filled shape after the slot was cleared.
     */
    public synchronized void initStates() {
        for (int i = 0; i < this.textViews.size(); i++) {
            ((ImageView) this.imageViews.get(i)).setImageDrawable(null);
            ((TextView) this.textViews.get(i)).setText(null);
            ((TextView) this.textViews.get(i)).removeCallbacks((Runnable) this.resetRunnables.get(i));
            ((View) this.underlineViews.get(i)).setBackgroundColor(this.accentColor);
        }
        this.passwordBuffer.delete(0, this.passwordBuffer.length());
        this.inputCount = 0;
    }

    /**
     * Removes the last character and redraws every slot from the new count. Example: with three
     * characters entered, inputCount drops from 3 to 2 and the buffer loses its last character.
     * Slots 0 and 1 then show the round shape, and slots 2 and 3 go blank. With nothing entered,
     * the count falls to -1, initStates brings it back to 0, and the loop leaves all slots blank.
     */
    public synchronized void deletePressed() {
        int i = this.inputCount;
        int count = i - 1;
        this.inputCount = count;
        if (count < 0) {
            initStates();
        }
        if (this.inputCount < 0 || this.inputCount >= this.textViews.size()) {
            return;
        }
        // Guards against deleting from an empty buffer, where the start index would be -1 and
        // delete would throw.
        if (this.passwordBuffer.length() >= 1) {
            StringBuffer stringBuffer = this.passwordBuffer;
            stringBuffer.delete(stringBuffer.length() - 1, this.passwordBuffer.length());
        }
        for (int index = 0; index < this.textViews.size(); index++) {
            TextView textView = (TextView) this.textViews.get(index);
            ImageView imageView = (ImageView) this.imageViews.get(index);
            View view = (View) this.underlineViews.get(index);
            // Slots at or after the new count are now empty. Slots before it stay masked by the
            // round shape, and any pending reveal in them is cancelled.
            if (index >= this.inputCount) {
                imageView.setImageDrawable(null);
                textView.setText(null);
                textView.removeCallbacks((Runnable) this.resetRunnables.get(index));
                view.setBackgroundColor(this.accentColor);
            } else {
                imageView.setImageResource(DrawableResources.shape_input_round);
                textView.setText(null);
                textView.removeCallbacks((Runnable) this.resetRunnables.get(index));
                view.setBackgroundColor(this.accentColor);
            }
        }
    }

    /**
     * Returns the live buffer, not a copy, so later input or a reset changes what the caller
     * holds.
     */
    public synchronized StringBuffer getCurrentString() {
        return this.passwordBuffer;
    }

    /**
     * Appends the given text, shows it in the slot at inputCount, then advances the count.
     * Example: with two characters entered, slot 2 shows the new text, slots 0 and 1 show the
     * round shape, slot 3 is blank, and inputCount becomes 3. Once four characters are in, further
     * calls change nothing.
     */
    public synchronized void setPassword(String currentPre) {
        // A count of -1 is treated as empty.
        if (this.inputCount == -1) {
            this.inputCount = 0;
        }
        int i = this.inputCount;
        if (i < 0 || i >= this.textViews.size()) {
            return;
        }
        this.passwordBuffer.append(currentPre);
        for (int index = 0; index < this.textViews.size(); index++) {
            TextView textView = (TextView) this.textViews.get(index);
            ImageView imageView = (ImageView) this.imageViews.get(index);
            View view = (View) this.underlineViews.get(index);
            if (index > this.inputCount) {
                imageView.setImageDrawable(null);
                textView.setText(null);
                textView.removeCallbacks((Runnable) this.resetRunnables.get(index));
                view.setBackgroundColor(this.accentColor);
            } else if (index < this.inputCount) {
                imageView.setImageResource(DrawableResources.shape_input_round);
                textView.setText(null);
                textView.removeCallbacks((Runnable) this.resetRunnables.get(index));
                view.setBackgroundColor(this.accentColor);
            } else {
                imageView.setImageDrawable(null);
                textView.setText(currentPre);
                textView.removeCallbacks((Runnable) this.resetRunnables.get(index));
                // The reveal is cancelled and reposted so that only the latest one runs; after 200
                // ms the slot's reset task hides the text behind the round shape.
                textView.postDelayed((Runnable) this.resetRunnables.get(index), 200);
                view.setBackgroundColor(this.accentColor);
            }
        }
        this.inputCount++;
    }

    /**
     * Writes each character of the given text into its slot, up to four, without touching the
     * buffer, the count or the images. For example, "12345" shows only 1, 2, 3 and 4, and null or
     * empty input does nothing.
     */
    public synchronized void showPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return;
        }
        for (int i = 0; i < password.length(); i++) {
            if (i < this.textViews.size()) {
                ((TextView) this.textViews.get(i)).setText("" + password.charAt(i));
            }
        }
    }

    /**
     * Marks every slot with the red shape and red underline and empties the input. Because
     * inputCount is 0 again, the next setPassword call repaints all slots in accent color.
     */
    public synchronized void setStateError() {
        for (int i = 0; i < this.textViews.size(); i++) {
            ((ImageView) this.imageViews.get(i)).setImageResource(DrawableResources.shape_input_red_round);
            ((TextView) this.textViews.get(i)).setText(null);
            ((TextView) this.textViews.get(i)).removeCallbacks((Runnable) this.resetRunnables.get(i));
            ((View) this.underlineViews.get(i)).setBackgroundColor(this.errorColor);
        }
        this.passwordBuffer.delete(0, this.passwordBuffer.length());
        this.inputCount = 0;
    }
}
