/*
 * Packages one category write as a callback that runs with a SQLite connection. Selector 0 inserts
 * the category through the registry's inserter and returns null; every other selector hands the
 * category to the deleter and returns that result.
 */
package app.entity;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;

public final class CategoryQuery implements Function1 {

  public final DaoRegistry daos;
  public final CategoryEntity category;
  public final int selector;

  public CategoryQuery(DaoRegistry daos, CategoryEntity category, int selector) {
    this.selector = selector;
    this.daos = daos;
    this.category = category;
  }

  @Override
  public final Object invoke(Object transaction) {
    int _func = selector;
    SQLiteConnection _driver = (SQLiteConnection)transaction;
    switch (_func) {
      case 0: {
        daos.categoryInserter.insert(_driver, category); return null;
      }
      default: {
        return daos.categoryDeleter.handle(_driver, category);
      }
    }
  }
}
