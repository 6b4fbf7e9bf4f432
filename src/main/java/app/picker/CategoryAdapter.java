/*
 * Drives a RecyclerView of two-level categories and their drag reordering. Each Category has a
 * positionL1, which is its parent group, and a positionL2, which is 0 for the parent and 1 or more
 * for children. updateItems turns categories grouped by L1 into display rows by adding an
 * add-child row after each group and one add-parent row at the end. A drag runs in this order:
 * prepareForDrag trims the rows, onDragStarted records the start index, onItemMove swaps rows
 * live, and onDragFinished renumbers editableItems, sorts it, rebuilds the rows and passes the
 * result on through orderChangeListener.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.internal.ads.ScreenResultRunnable;
import com.manager.money.App;
import com.manager.money.model.Category;

import app.dialog.DefaultData;
import util.OrderChangeListener;
import app.drag.ItemDragCallback;

import java.util.ArrayList;
import java.util.Collections;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDragCallback {
    /**
     * Takes the row about to be dragged. A parent row (ExpenseCategoryHolder) sets reorderingL1
     * and keeps only parent rows, so parents move as whole groups. A child row
     * (CategoryWithDividerHolder) sets reorderingL2 and removes only the add rows. Any other
     * holder changes nothing. displayItems then holds this trimmed order, which onDragFinished
     * reads by the original indices while items keeps being swapped.
     */
    public static void prepareForDrag(CategoryAdapter adapter, RecyclerView.ViewHolder holder) {
        if (holder instanceof ExpenseCategoryHolder) {
            adapter.reorderingL1 = true;
            ArrayList<Category> items = adapter.items;
            for (int i = 0; i < items.size(); ++i) {
                Category item = items.get(i);
                if (item.getListType() == 2 || item.getListType() == 3) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    // Step back so that the element that moved into index i after the removal is
                    // checked too.
                    --i;
                } else if (item.getPositionL2() != 0) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    --i;
                }
            }
            adapter.displayItems.clear();
            adapter.displayItems.addAll(items);
        } else if (holder instanceof CategoryWithDividerHolder) {
            adapter.reorderingL2 = true;
            ArrayList<Category> items = adapter.items;
            for (int i = 0; i < items.size(); ++i) {
                Category item = items.get(i);
                if (item.getListType() == 2 || item.getListType() == 3) {
                    items.remove(i);
                    adapter.notifyItemRemoved(i);
                    --i;
                }
            }
            adapter.displayItems.clear();
            adapter.displayItems.addAll(items);
        }
    }

    /**
     * Receives the reordered editableItems after a drop; it may stay null, and then no
     * notification is sent.
     */
    public OrderChangeListener orderChangeListener = null;

    /**
     * The rows actually shown, including the add rows that updateItems inserts; onItemMove swaps
     * entries here during a drag.
     */
    public final ArrayList<Category> items = new ArrayList<>();
    public final ArrayList<Category> displayItems = new ArrayList<>();
    /**
     * Real categories only; onDragFinished rewrites their position fields in place and sorts them
     * before the rows are rebuilt.
     */
    public final ArrayList<Category> editableItems = new ArrayList<>();
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper = null;

    /**
     * Indices of the dragged row at drag start and at the drop, both read against displayItems.
     */
    public int fromPosition;
    public int toPosition;
    /**
     * Set by prepareForDrag to choose which renumbering onDragFinished runs; both flags are
     * cleared after each drop.
     */
    public boolean reorderingL1 = false;
    public boolean reorderingL2 = false;

    /**
     * Turns the drop into new L1/L2 numbers. The dragged and target categories are looked up in
     * displayItems at the start and drop indices, and every affected entry in editableItems is
     * shifted so the numbers stay contiguous.
     */
    @Override
    public void onDragFinished(RecyclerView.ViewHolder viewHolder) {
        toPosition = viewHolder.getAdapterPosition();
        viewHolder.getAdapterPosition();

        viewHolder.itemView.setScaleX(1);
        viewHolder.itemView.setScaleY(1);

        Category fromItem = displayItems.get(fromPosition);
        int fromL1 = fromItem.getPositionL1();
        int fromL2 = fromItem.getPositionL2();
        Category toItem = displayItems.get(toPosition);
        int toL1 = toItem.getPositionL1();
        int toL2 = toItem.getPositionL2();

        // 重整 L1 顺序
        if (reorderingL1) {
            // 向前拖
            if (fromL1 > toL1) {
                // Parent moved up, for example group 3 dropped on group 1: every entry of group 3
                // (parent and children share L1) becomes 1, and groups 1 and 2 become 2 and 3.
                for (int i = 0; i < editableItems.size(); ++i) {
                    Category iter = editableItems.get(i);
                    if (iter.getPositionL1() == fromL1) {
                        iter.setPositionL1(toL1);
                    } else if (fromL1 >= iter.getPositionL1() && iter.getPositionL1() >= toL1) {
                        iter.setPositionL1(iter.getPositionL1() + 1);
                    }
                }
            }
            // 向后拖
            else if (fromL1 < toL1) {
                // Parent moved down, for example group 1 dropped on group 3: group 1 becomes 3,
                // and groups 2 and 3 move back to 1 and 2.
                for (int i = 0; i < editableItems.size(); ++i) {
                    Category iter = editableItems.get(i);
                    if (iter.getPositionL1() == fromL1) {
                        iter.setPositionL1(toL1);
                    } else if (toL1 >= iter.getPositionL1() && iter.getPositionL1() >= fromL1) {
                        iter.setPositionL1(iter.getPositionL1() - 1);
                    }
                }
            }
        }

        // 重整 L2 顺序
        if (reorderingL2) {
            if (fromL1 != toL1) {
                // Child dragged down into another group: it lands just after the target. For
                // example, from (0,2) onto (1,1) it becomes (1,2), the old group's later children
                // close the gap, and the old (1,2) becomes (1,3).
                if (toPosition > fromPosition) {
                    for (int i = 0; i < editableItems.size(); ++i) {
                        Category iter = editableItems.get(i);
                        if (iter.getPositionL1() == fromL1 && iter.getPositionL2() == fromL2) {
                            iter.setPositionL1(toL1);
                            iter.setPositionL2(toL2 + 1);
                        } else if (iter.getPositionL1() == fromL1 && iter.getPositionL2() > fromL2) {
                            iter.setPositionL2(iter.getPositionL2() - 1);
                        } else if (iter.getPositionL1() == toL1 && iter.getPositionL2() > toL2) {
                            iter.setPositionL2(iter.getPositionL2() + 1);
                        }
                    }
                } else {
                    // Dropped higher up, it takes the target's L2 (1 on a parent row), and the
                    // children from that slot on shift down by one while the parent keeps L2 0.
                    for (int i = 0; i < editableItems.size(); ++i) {
                        Category iter = editableItems.get(i);
                        if (iter.getPositionL1() == fromL1 && iter.getPositionL2() == fromL2) {
                            iter.setPositionL1(toL1);
                            iter.setPositionL2(toL2 == 0 ? 1 : toL2);
                        } else if (iter.getPositionL1() == fromL1 && iter.getPositionL2() > fromL2) {
                            iter.setPositionL2(iter.getPositionL2() - 1);
                        } else if (iter.getPositionL1() == toL1 && iter.getPositionL2() >= toL2 && iter.getPositionL2() != 0) {
                            iter.setPositionL2(iter.getPositionL2() + 1);
                        }
                    }
                }
            } else {
                // 拖到父分类上时，移到上一个父分类的末尾
                if (toL2 == 0 && toL1 != 0) {
                    // count rises for each entry of the previous group seen before the dragged
                    // one. When that group precedes it in editableItems, count equals the group's
                    // size, so a parent with two children gives L2 3, one past the last child.
                    int count = 0;
                    int finalL1 = toL1 - 1;
                    for (int i = 0; i < editableItems.size(); ++i) {
                        Category iter = editableItems.get(i);
                        if (iter.getPositionL1() == finalL1) {
                            ++count;
                        }
                        if (iter.getPositionL1() == fromL1 && iter.getPositionL2() == fromL2) {
                            iter.setPositionL1(finalL1);
                            iter.setPositionL2(count);
                        } else if (iter.getPositionL1() == fromL1 && iter.getPositionL2() > fromL2) {
                            iter.setPositionL2(iter.getPositionL2() - 1);
                        }
                    }
                }

                // 向前拖
                else if (fromL2 > toL2) {
                    // Child moved up within its group, for example L2 3 onto 1: it takes 1 and
                    // children 1 and 2 become 2 and 3. This branch also runs for a drop on the
                    // first group's own parent (toL1 0), which puts the child first.
                    for (int i = 0; i < editableItems.size(); ++i) {
                        Category iter = editableItems.get(i);
                        if (iter.getPositionL1() == fromL1 && iter.getPositionL2() == fromL2) { // 被拖拽元素
                            if (toL2 == 0) {
                                // 移到文件夹第一个
                                iter.setPositionL2(toL2 + 1);
                            } else {
                                // 在文件夹中移动
                                iter.setPositionL2(toL2);
                            }
                        } else if (iter.getPositionL1() == fromL1 && fromL2 >= iter.getPositionL2() && iter.getPositionL2() >= toL2) {
                            if (iter.getPositionL2() != 0) { // 不处理父分类
                                iter.setPositionL2(iter.getPositionL2() + 1);
                            }
                        }
                    }
                } else if (fromL2 < toL2) {
                    // Child moved down within its group, for example L2 1 onto 3: it takes 3, and
                    // children 2 and 3 drop to 1 and 2.
                    for (int i = 0; i < editableItems.size(); ++i) {
                        Category iter = editableItems.get(i);
                        if (iter.getPositionL1() == fromL1 && iter.getPositionL2() == fromL2) {
                            iter.setPositionL2(toL2);
                        } else if (iter.getPositionL1() == fromL1 && toL2 >= iter.getPositionL2() && iter.getPositionL2() >= fromL2) {
                            iter.setPositionL2(iter.getPositionL2() - 1);
                        }
                    }
                }
            }
        }

        reorderingL1 = false;
        reorderingL2 = false;

        // updateItems finds groups only where consecutive L1 values change, so the categories are
        // ordered before it runs.
        Collections.sort(this.editableItems);
        updateItems(editableItems);
        OrderChangeListener listener = orderChangeListener;
        if (listener != null) {
            // The listener and editableItems go to a ScreenResultRunnable that is submitted to
            // App's cachedExecutor rather than called here.
            App.instance.cachedExecutor.execute(new ScreenResultRunnable(listener, editableItems, false, 23));
        }
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        // Saved until the drop, where it is paired with toPosition; the held row is enlarged to
        // 1.1 until onDragFinished resets it.
        fromPosition = viewHolder.getAdapterPosition();

        viewHolder.itemView.setScaleX(1.1f);
        viewHolder.itemView.setScaleY(1.1f);
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder fromHolder, RecyclerView.ViewHolder toHolder) {
        int fromPosition = fromHolder.getAdapterPosition();
        int toPosition = toHolder.getAdapterPosition();
        // Swaps only when both indices fall below the item count. Swapping plus notifyItemMoved
        // moves the row on screen while displayItems keeps the order from before the drag.
        if (fromPosition < items.size() && toPosition < items.size()) {
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    /**
     * Rebuilds the shown rows. After each run of equal positionL1 it inserts a list type 3 row
     * numbered one past that run's last L2 and carrying the run's level1Id, then it appends a list
     * type 2 row at the next L1. For example, (0,0),(0,1),(1,0) becomes
     * (0,0),(0,1),add(0,2),(1,0),add(1,1),addL1(2,0). An empty list gives only addL1 at L1 0.
     */
    public void updateItems(ArrayList<Category> categories) {
        ArrayList<Category> itemsDup = null;
        try {
            // ArrayList.clone is shallow, so rows inserted here stay out of the caller's list
            // while the Category objects themselves are shared.
            itemsDup = (ArrayList<Category>) categories.clone();
        } catch (Exception e) {
        }

        int positionL1 = -1;
        if (itemsDup != null && itemsDup.size() != 0) {
            int positionL2 = 0;
            long level1Id = 0;
            for (int i = 0; i < itemsDup.size(); ++i) {
                Category category = itemsDup.get(i);
                if (positionL1 >= 0) {
                    if (positionL1 != category.getPositionL1()) {
                        Category divider = new Category();
                        divider.setListType(3); // 添加子分类的按钮
                        divider.setPositionL1(positionL1);
                        divider.setPositionL2(++positionL2);
                        divider.setLevel1Id(level1Id);
                        itemsDup.add(i, divider);
                        // Skips past the inserted row so the current category is not processed a
                        // second time.
                        ++i;
                    }
                }
                positionL1 = category.getPositionL1();
                positionL2 = category.getPositionL2();
                level1Id = category.getLevel1Id();
            }

            Category divider = new Category();
            divider.setListType(3); // 添加子分类的按钮
            divider.setPositionL1(positionL1);
            divider.setPositionL2(++positionL2);
            divider.setLevel1Id(level1Id);
            itemsDup.add(divider);
        }

        Category addL1 = new Category();
        addL1.setListType(2);
        addL1.setPositionL1(positionL1 + 1);
        addL1.setPositionL2(0);
        addL1.setType(0);
        // If the clone fails, itemsDup stays null and the list shows only the add-parent row.
        if (itemsDup == null) {
            itemsDup = new ArrayList<>();
        }
        itemsDup.add(addL1);

        if (itemsDup.size() != 0) {
            // The diff is computed while items still holds the old rows, and items is replaced
            // before dispatch so the notified positions match the new contents.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CategoryDiffCallback(items, itemsDup, 1));
            items.clear();
            items.addAll(itemsDup);
            diffResult.dispatchUpdatesTo(this);
        } else {
            this.items.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Types 2 and 3 are the add-parent and add-child rows; for every other row, L2 0 means a
     * parent (type 0) and anything else a child (type 1).
     */
    @Override
    public int getItemViewType(int position) {
        Category category = items.get(position);
        if (category.getListType() == 2) {
            return 2;
        }
        if (category.getListType() == 3) {
            return 3;
        }
        if (category.getPositionL2() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Binds according to the holder class that onCreateViewHolder chose from the view type. Parent
     * and child rows show their name and a Glide-loaded icon and get click, more, drag and
     * long-press handlers. The two add rows hide the drag handle and more button and show a fixed
     * label.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Category category = items.get(position);
        if (holder instanceof ExpenseCategoryHolder) {
            ExpenseCategoryHolder expenseHolder = (ExpenseCategoryHolder) holder;

            String labelText = category.getName();
            expenseHolder.titleText.setText(category.getName());

            ImageView imageView = expenseHolder.icon;
            Glide
                    .with(imageView.getContext())
                    .load(DefaultData.loadDrawable(App.instance, category.getIcon()))
                    .into(imageView);

            expenseHolder.itemLayout.setOnClickListener(
                    new CategoryClickListener(this, category, position)
            );
            expenseHolder.moreButton.setOnClickListener(
                    new CategoryMoreListener(this, category, position)
            );
            expenseHolder.dragHandle.setOnTouchListener(
                    new ExpenseCategoryDragListener(this, category, expenseHolder)
            );
            expenseHolder.itemView.setOnLongClickListener(new LedgerLongClickListener(this,holder,0));
        }

        else if (holder instanceof CategoryWithDividerHolder) {
            CategoryWithDividerHolder categoryHolder = (CategoryWithDividerHolder) holder;

            String labelText = category.getName();
            categoryHolder.titleText.setText(labelText);
            ImageView imageView = categoryHolder.icon;
            Glide
                    .with(imageView.getContext())
                    .load(DefaultData.loadDrawable(App.instance, category.getIcon()))
                    .into(imageView);

            categoryHolder.itemLayout.setOnClickListener(new CategoryClickListener(this, category, position));
            categoryHolder.moreButton.setOnClickListener(new CategoryMoreListener(this, category, position));
            categoryHolder.dragHandle.setOnTouchListener(new DragTouchListener(this, categoryHolder, 0));
            categoryHolder.itemView.setOnLongClickListener(new LedgerLongClickListener(this, categoryHolder,1));
        }

        else if (holder instanceof IncomeCategoryHolder) {
            IncomeCategoryHolder expenseHolder = (IncomeCategoryHolder) holder;
            expenseHolder.dragHandle.setVisibility(View.GONE);
            expenseHolder.moreButton.setVisibility(View.GONE);

            String labelText = App.instance.getResources().getString(com.manager.money.StringIds.category_parent_add);
            expenseHolder.titleText.setText(labelText);

            expenseHolder.itemLayout.setOnClickListener(
                    new CategoryClickListener(this, category, position)
            );

            expenseHolder.itemView.setOnLongClickListener(new TextCallback(0));
        }

        else if (holder instanceof CategoryWithLinesHolder) {
            CategoryWithLinesHolder expenseHolder = (CategoryWithLinesHolder) holder;
            expenseHolder.dragHandle.setVisibility(View.GONE);
            expenseHolder.moreButton.setVisibility(View.GONE);

            String iconText = App.instance.getResources().getString(com.manager.money.StringIds.category_sub_add);
            expenseHolder.titleText.setText(iconText);

            expenseHolder.itemLayout.setOnClickListener(new CategoryClickListener(this, category, position));
            expenseHolder.itemView.setOnLongClickListener(new TextCallback(1));
        }
    }

    /**
     * Type 0 inflates the parent layout and type 1 a child layout that shows only its top divider.
     * Type 3 inflates the add-child layout with only its bottom divider, and the remaining type 2
     * inflates the add-parent layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // list type L1
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int resource = com.manager.money.LayoutResources.item_category_l1;
            View view = inflater.inflate(resource, parent, false);
            return new ExpenseCategoryHolder(view);
        }
        if (viewType == 1) {
            // list type L2
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(com.manager.money.LayoutResources.item_category_l2, parent, false);

            CategoryWithDividerHolder holder = new CategoryWithDividerHolder(view);
            holder.topLine = view.findViewById(com.manager.money.ViewIds.category_item_div1);
            holder.bottomLine = view.findViewById(com.manager.money.ViewIds.category_item_div2);
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.GONE);

            return holder;
        } else if (viewType == 3) {
            // list type L2 Add
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(com.manager.money.LayoutResources.item_category_l2_add, parent, false);
            CategoryWithLinesHolder holder = new CategoryWithLinesHolder(view);

            holder.topLine = view.findViewById(com.manager.money.ViewIds.category_item_div1);
            holder.bottomLine = view.findViewById(com.manager.money.ViewIds.category_item_div2);
            holder.topLine.setVisibility(View.GONE);
            holder.bottomLine.setVisibility(View.VISIBLE);
            return holder;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int resource = com.manager.money.LayoutResources.item_category_l1_add;
        View view = inflater.inflate(resource, parent, false);
        return new IncomeCategoryHolder(view);
    }
}
