/*
 * An EditText for integer, money or percentage input that keeps the raw number in text and shows a
 * formatted form only while unfocused. Each constructor adds the same watcher: while focused,
 * every edit is copied into text, checked by checkInputOnChanged (clamp and trim decimals) and
 * passed to the after-text listener. When focus is lost, checkInput normalises the value more
 * strictly and applyFormat writes the currency symbol or percent sign around a number formatted
 * from the current ledger's settings. When focus returns, the raw text replaces the formatted one.
 * setInitText, setType and setMaxValue all re-run checkInput at once.
 */
package com.manager.money.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.model.Ledger;

import app.dialog.LocaleUtils;
import app.dialog.AdManager;

/**
 * EditTextView提供内容为金额、整数、浮点的限制
 */
public class EditTextView extends EditText {
    public interface OnAfterTextChangedListener {
        void afterTextChanged(String text);
    }

    /**
     * Codes per the inline comment; type 2 also applies maxValue, 3 is capped at 100 and 4 at
     * 1000, and any other code keeps 2 decimals with no symbol.
     */
    public int type = 0;  //0为整数型,1和2为金额型,3和4为百分比型
    /**
     * Gates the watcher and picks raw or formatted output in checkInput; onFocusChanged updates
     * it.
     */
    public boolean focused;
    //当前输入的内容
    public String text = "";
    //最大值，小于等于0表示没有最大值
    public double maxValue;
    //输入内容变化后的回调
    public OnAfterTextChangedListener afterTextChangedListener = null;

    public EditTextView(Context context) {
        super(context);
        setSelectAllOnFocus(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because focused is false while applyFormat sets formatted text, a formatted
                // string such as a symbol plus grouped digits is never copied back into text.
                if (focused && s != null) {
                    text = s.toString();
                    checkInputOnChanged();
                    if (afterTextChangedListener != null) {
                        afterTextChangedListener.afterTextChanged(text);
                    }
                }
            }
        });
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelectAllOnFocus(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focused && s != null) {
                    text = s.toString();
                    checkInputOnChanged();
                    if (afterTextChangedListener != null) {
                        afterTextChangedListener.afterTextChanged(text);
                    }
                }
            }
        });
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelectAllOnFocus(true);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (focused && s != null) {
                    text = s.toString();
                    checkInputOnChanged();
                    if (afterTextChangedListener != null) {
                        afterTextChangedListener.afterTextChanged(text);
                    }
                }
            }
        });
    }

    /**
     * Builds the display string as symbol + formatted number + postfix; e.g. type 3 with text
     * "12.5" uses 2 decimals and a "%" postfix, while type 1 or 2 uses the ledger's symbol and
     * fraction digits.
     */
    public void applyFormat() {
        String symbol = "", postfix = "";
        int decimals = 2;
        // Fetched for every type, because the number format index comes from the ledger even when
        // no symbol is used.
        Ledger ledger = MoneyDataManager.getInstance().getCurrentLedger();
        switch (type) {
            case 0:
                symbol = "";
                postfix = "";
                decimals = 0;
                break;
            case 1:
            case 2:
                symbol = ledger.getCurrencySymbol();
                postfix = "";
                decimals = ledger.getFractionDigits();
                break;
            case 3:
            case 4:
                symbol = "";
                postfix = "%";
                decimals = 2;
                break;
        }
        int numFormat = AdManager.getNumFormatIndex(ledger.getNumFormat());
        String curLang = LocaleUtils.getLocale().getLanguage();
        String text1;
        // For these four locale languages, when the symbol is this particular character it is
        // placed after the number instead of before it.
        if (("de".equals(curLang) || "fr".equals(curLang) || "it".equals(curLang) || "es".equals(curLang))
                && "\u20ac".equals(symbol)) {
            text1 = AdManager.formatNumber(numFormat, decimals, text) + postfix + symbol;
        } else {
            text1 = symbol + AdManager.formatNumber(numFormat, decimals, text) + postfix;
        }

        setText(text1);
    }

    /**
     * Strict normalisation used on blur and on every setter: empty or blank text becomes
     * defaultText ("1" for type 0, else "0"), a leading dot becomes "0." (a lone dot becomes the
     * default), the value is clamped to the max, and extra decimals are cut off, not rounded.
     */
    public void checkInput() {
        int cursorUpdate = 0;   //游标位置是否重置
        double maxValue = this.maxValue;
        String defaultText = "0";
        int decimals = 2;   //保留小数点位数
        boolean checkMaxValue = false;
        switch (type) {
            case 0:
                decimals = 0;
                defaultText = "1";
                break;
            case 1:
                decimals = MoneyDataManager.getInstance().getCurrentLedger().getFractionDigits();
                break;
            case 2:
                decimals = MoneyDataManager.getInstance().getCurrentLedger().getFractionDigits();
                checkMaxValue = true;
                break;
            case 3:
                decimals = 2;
                maxValue = 100;
                checkMaxValue = true;
                break;
            case 4:
                decimals = 2;
                maxValue = 1000;
                checkMaxValue = true;
                break;
        }
        if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
            text = defaultText;
        } else {
            if (text.indexOf(".") == 0) {
                if (text.length() == 1) {
                    text = defaultText;
                } else {
                    text = "0" + text;
                }
            }
        }
        double number = Double.parseDouble(text);
        if (checkMaxValue && maxValue > 0) {
            if (number > maxValue) {
                cursorUpdate = 1;
                // Double-to-string gives forms like "100.0", so type 3 with "150.456" becomes
                // "100.0", and the decimal cut below then works on that string.
                text = maxValue + "";
            }
        }
        int decimalPos = text.indexOf(".");
        if (decimalPos != -1) {
            int curDecimals = text.length() - decimalPos - 1;
            if (curDecimals > decimals) {
                // Truncates; e.g. "3.14159" with 2 decimals: decimalPos 1, substring(0, 4) =
                // "3.14". With 0 decimals, "7.9" gives substring(0, 2) = "7.".
                text = text.substring(0, decimalPos + decimals + 1);
            }
        }
        int start = getSelectionStart(), end = getSelectionEnd();
        if (cursorUpdate == 1) {
            if (decimalPos != -1) {
                // decimalPos was taken from the clamped text, so the cursor lands before the dot:
                // "100.0" puts it at 3.
                start = decimalPos;
                end = decimalPos;
            } else {
                start = text.length();
                end = text.length();
            }
        }
        // The old selection is clamped so setSelection never goes past the new, possibly shorter,
        // text.
        if (start > text.length()) {
            start = text.length();
        }
        if (end > text.length()) {
            end = text.length();
        }
        if (focused) {
            // Writing only on a real difference keeps the watcher, which setText re-triggers, from
            // looping.
            if (!TextUtils.equals(getText(), text)) {
                setText(text);
                setSelection(start, end);
            }
        } else {
            applyFormat();
        }
    }

    /**
     * Lighter check run on each edit: empty text and a leading dot are left as typed, and a parse
     * failure (e.g. "", "-" or ".") is swallowed, so partial input survives; clamping and decimal
     * cutting follow checkInput.
     */
    public void checkInputOnChanged() {
        int cursorUpdate = 0;
        double maxValue = this.maxValue;
        int decimals = 2;
        boolean checkMaxValue = false;
        switch (type) {
            case 0:
                decimals = 0;
                break;
            case 1:
                decimals = MoneyDataManager.getInstance().getCurrentLedger().getFractionDigits();
                break;
            case 2:
                decimals = MoneyDataManager.getInstance().getCurrentLedger().getFractionDigits();
                checkMaxValue = true;
                break;
            case 3:
                decimals = 2;
                maxValue = 100;
                checkMaxValue = true;
                break;
            case 4:
                decimals = 2;
                maxValue = 1000;
                checkMaxValue = true;
                break;
        }
        double number;
        try {
            number = Double.parseDouble(text);
            if (checkMaxValue && maxValue > 0) {
                if (number > maxValue) {
                    cursorUpdate = 1;
                    text = maxValue + "";
                }
            }
        } catch (Exception e) {
        }
        int decimalPos = text.indexOf(".");
        if (decimalPos != -1) {
            int curDecimals = text.length() - decimalPos - 1;
            if (curDecimals > decimals) {
                text = text.substring(0, decimalPos + decimals + 1);
            }
        }
        //下面目的是配置新的游标位置，
        int start = getSelectionStart(), end = getSelectionEnd();
        if (cursorUpdate == 1) {
            // After a clamp the cursor goes to the end of the new text.
            start = text.length();
            end = text.length();
        }
        if (start > text.length()) {
            start = text.length();
        }
        if (end > text.length()) {
            end = text.length();
        }
        // setText re-enters the watcher, which runs this method again on text that is now valid;
        // the equality check then stops further writes.
        if (focused && !TextUtils.equals(getText(), text)) {
            setText(text);
            setSelection(start, end);
        }
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // focused is still false during this setText, so the watcher ignores the swap from
            // formatted to raw text.
            setText(text);
            selectAll();
            this.focused = focused;
        } else {
            // Cleared before checkInput so it ends in applyFormat, not in a raw setText.
            this.focused = focused;
            checkInput();
        }
    }

    /**
     * Returns the normalised value; e.g. "" with type 0 returns "1", and ".5" with type 1 returns
     * "0.5".
     */
    public String setInitText(String defaultText) {
        this.text = defaultText;
        checkInput();
        return this.text;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        checkInput();
    }

    public void setOnAfterTextChangedListener(OnAfterTextChangedListener afterTextChangedListener) {
        this.afterTextChangedListener = afterTextChangedListener;
    }

    public void setType(int type) {
        // Re-normalises right away, so changing the type can change text, e.g. to a new cap or
        // decimal count.
        this.type = type;
        checkInput();
    }
}
