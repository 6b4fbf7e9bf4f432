package app.entity;

public final class BudgetQuery implements ai.b_2 {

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
    m2.a_2 _driver = (m2.a_2)transaction;
    // Only 0 inserts through budgetInserter. Every other selector value, negatives included,
    // deletes through budgetDeleter.
    switch (_func) {
      case 0: {
        return daos.budgetInserter.g(_driver, budget);
      }
      default: {
        return daos.budgetDeleter.f(_driver, budget);
      }
    }
  }
}
