package app.entity;

public final class CategoryQuery implements ai.b_2 {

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
    m2.a_2 _driver = (m2.a_2)transaction;
    // Only 0 inserts through categoryInserter. Every other selector value, negatives included,
    // deletes through categoryDeleter.
    switch (_func) {
      case 0: {
        return daos.categoryInserter.g(_driver, category);
      }
      default: {
        return daos.categoryDeleter.f(_driver, category);
      }
    }
  }
}
