/*
 * Watches a text field for one of two screens, chosen by kind. Kind 0 keeps BudgetAddActivity's
 * budget name in step with the name field. Any other kind treats the text as the answer on
 * LockQuestionActivity and toggles its confirm button. Only afterTextChanged does any work.
 */
package com.manager.money.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.manager.money.base.BaseActivity;
import app.dialog.AdManager;

public final class FieldTextWatcher implements TextWatcher {
  public final int kind;
  public final BaseActivity activity;

  public FieldTextWatcher(BaseActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  private final void onChangeSlotA(int start, int before, int count, CharSequence s) {}

  private final void onChangeSlotB(int start, int before, int count, CharSequence s) {}

  private final void onChangeSlotC(int start, int before, int count, CharSequence s) {}

  private final void onChangeSlotD(int start, int before, int count, CharSequence s) {}

  @Override
  public final void afterTextChanged(Editable s) {
    // The activity is cast to the screen that matches kind, so any kind other than 0 needs a
    // LockQuestionActivity, or the cast throws ClassCastException.
    switch (this.kind) {
      case 0:
        BudgetAddActivity budgetAddActivity = (BudgetAddActivity) this.activity;
        // The name hint is updated before the budget is checked, so it runs even when no budget is
        // set.
        AdManager.updateNameHint(budgetAddActivity.nameText, budgetAddActivity.nameDivider, com.manager.money.StringIds.budget_name_hint);
        if (budgetAddActivity.budget != null) {
          budgetAddActivity.budget.setName(s.toString());
        }
        return;
      default:
        LockQuestionActivity lockQuestionActivity = (LockQuestionActivity) this.activity;
        if (lockQuestionActivity.confirmButton != null) {
          // Blank or whitespace-only text disables the button but leaves answer holding its last
          // non-blank value.
          if (s == null || s.length() == 0 || s.toString().trim().length() == 0) {
            lockQuestionActivity.confirmButton.setEnabled(false);
          } else {
            lockQuestionActivity.answer = s.toString();
            lockQuestionActivity.confirmButton.setEnabled(true);
          }
          // The error hint is hidden on every edit, but only when the confirm button exists.
          if (lockQuestionActivity.errorHint != null) {
            lockQuestionActivity.errorHint.setVisibility(View.INVISIBLE);
          }
        }
        return;
    }
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    switch (this.kind) {
      case 0:
        return;
      case 1:
    }
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    switch (this.kind) {
      case 0:
        return;
      case 1:
    }
  }
}
