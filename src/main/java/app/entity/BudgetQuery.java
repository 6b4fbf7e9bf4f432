/*
 * Packages one budget write as a callback that runs with a SQLite connection. Selector 0 inserts
 * the budget through the registry's inserter and returns null; every other selector hands the
 * budget to the deleter and returns that result.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class BudgetQuery implements Function1 {

  public final DaoRegistry daos;
  public final BudgetEntity budget;
  public final int selector;

  public BudgetQuery(DaoRegistry daos, BudgetEntity budget, int selector) {
    this.selector = selector;
    this.daos = daos;
    this.budget = budget;
  }

  @Override
  public final Object invoke(Object transaction) {
    int _func = selector;
    SQLiteConnection _driver = (SQLiteConnection)transaction;
    switch (_func) {
      case 0: {
        daos.budgetInserter.insert(_driver, budget); return null;
      }
      default: {
        return daos.budgetDeleter.handle(_driver, budget);
      }
    }
  }
}
