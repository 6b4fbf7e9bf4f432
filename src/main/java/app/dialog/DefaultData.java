/*
 * Builds the app's built-in seed data once, when the class is first initialised. The data covers
 * ledger icon entries, four account icon entries with their matching default accounts, expense and
 * income icon entries, and the expense and income category lists that point at those entries.
 * Every list is a public static field filled by the static block, so all callers share the same
 * instances and see any change another caller makes. Localised names are read from App.instance
 * resources, so the class must not be touched before that field is set. loadDrawable is a separate
 * helper that turns a drawable resource name into a Drawable.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.model.Account;
import com.manager.money.model.Category;
import com.manager.money.model.ResourceData;

import java.util.ArrayList;

/**
 * Abstract and made only of static members, so it cannot be created with new; callers use its
 * fields and loadDrawable through the class name.
 */
public abstract class DefaultData {
    /**
     * Holds the seven ledger icon entries in the order the static block adds them. It is declared
     * as a raw ArrayList, so readers get Object elements unless they cast.
     */
    public static final ArrayList
            ledgerResources = new ArrayList<ResourceData>();
    /**
     * Holds the four account icon entries as cash, card, paypal, credit. It is a raw list, and the
     * field after it refers to this very same list object, so an add through either name shows up
     * in both.
     */
    public static final ArrayList accountResources = new ArrayList();
    /** The same four account resources, typed, as the account screen reads them. */
    public static final ArrayList<ResourceData> accountResourceList = accountResources;
    /**
     * Holds the default Account objects, added as cash, debit card, paypal, credit card. That add
     * order differs from the order in which the static block builds them.
     */
    public static final ArrayList accounts = new ArrayList();
    /**
     * Holds all 52 coloured icon entries: 46 expense entries in eight colour groups at indices 0
     * to 45, then the six income entries at 46 to 51.
     */
    public static final ArrayList
            expenseResources = new ArrayList<ResourceData>();
    /**
     * Holds 40 expense categories in eight groups, each group head followed directly by its own
     * sub-entries.
     */
    public static final ArrayList
            expenseCategories = new ArrayList<Category>();
    /**
     * Holds five income categories, each at position 0 of its own income group number.
     */
    public static final ArrayList
            incomeCategories = new ArrayList<Category>();

    // Looks up a drawable by its resource name; null when the name is empty or unknown
    public static Drawable loadDrawable(Context context, String str) {
        // A null or empty name returns null at once without touching Resources, since
        // TextUtils.isEmpty treats both the same way.
        if (!TextUtils.isEmpty(str)) {
            Resources resources = context.getResources();
            // getIdentifier searches only the drawable type in this app's own package. It returns
            // 0 when no drawable has that name, so such a name falls through to the null return
            // below.
            int dipsId = resources.getIdentifier(str, "drawable", context.getPackageName());
            // Zero is never a valid resource id, so this test alone separates a found name from an
            // unknown one.
            if (dipsId != 0) {
                Drawable drawable = resources.getDrawable(dipsId);
                return drawable;
            }
        }
        return null;
    }

    static {
        // Static initialisers run in textual order, so the list fields above already exist when
        // this block runs once and fills them. The first ledger entry spells out its two integer
        // arguments through locals; every ResourceData built in this block gets the same pair, 1
        // and 0.
        int ledger_categoryIcon = 1;
        String res_ledger_daliy = "res_ledger_daliy";
        int resUsed = 0;
        ResourceData ledger_daliy = new ResourceData(ledger_categoryIcon, resUsed, res_ledger_daliy);
        String res_ledger_kid = "res_ledger_kid";
        ResourceData ledger_kid = new ResourceData(1, 0, res_ledger_kid);
        String res_ledger_home = "res_ledger_home";
        ResourceData ledger_home = new ResourceData(1, 0, res_ledger_home);
        String res_ledger_travel = "res_ledger_travel";
        ResourceData ledger_travel = new ResourceData(1, 0, res_ledger_travel);
        String res_ledger_car = "res_ledger_car";
        ResourceData ledger_car = new ResourceData(1, 0, res_ledger_car);
        String res_ledger_trip = "res_ledger_trip";
        ResourceData ledger_trip = new ResourceData(1, 0, res_ledger_trip);
        String res_ledger_business = "res_ledger_business";
        ResourceData ledger_business = new ResourceData(1, 0, res_ledger_business);
        // Each list was created moments earlier and is still empty here, so clear changes nothing
        // on this path. The add calls fix the order readers see: res_ledger_daliy at index 0
        // through res_ledger_business at index 6.
        ledgerResources.clear();
        ledgerResources.add(ledger_daliy);
        ledgerResources.add(ledger_kid);
        ledgerResources.add(ledger_home);
        ledgerResources.add(ledger_travel);
        ledgerResources.add(ledger_car);
        ledgerResources.add(ledger_trip);
        ledgerResources.add(ledger_business);
        // Account icon entries use the three-argument ResourceData constructor with no colour
        // string, unlike the category icon entries further down, which add one.
        int isDefaultAccountCash = 1;
        String stringCash = "res_account_cash";
        int categoryCount = 0;
        // categoryCount stays 0 and is reused below as the integer argument of three of the four
        // Account objects.
        ResourceData account_cash = new ResourceData(isDefaultAccountCash, categoryCount, stringCash);
        String stringDebitCard = "res_account_card";
        ResourceData account_card = new ResourceData(1, 0, stringDebitCard);
        String stringPaypal = "res_account_paypal";
        ResourceData account_paypal = new ResourceData(1, 0, stringPaypal);
        String res_account_credit = "res_account_credit";
        ResourceData account_credit = new ResourceData(1, 0, res_account_credit);
        // Order here is cash, card, paypal, credit, so index 1 is the card entry and index 3 is
        // the credit entry.
        accountResources.clear();
        accountResources.add(account_cash);
        accountResources.add(account_card);
        accountResources.add(account_paypal);
        accountResources.add(account_credit);
        // Names come from App.instance. If that field is still null when DefaultData is first
        // used, this line throws a NullPointerException and class initialisation fails, leaving
        // DefaultData unusable for the rest of the process.
        Resources resources = App.instance.getResources();
        String preNameCash = resources.getString(StringIds.account_pre_name_cash);
        // Each Account receives a localised name, an integer and one of the ResourceData objects
        // built just above.
        Account account_default_cash = new Account(preNameCash, categoryCount, account_cash);
        Resources resources2 = App.instance.getResources();
        String accountPreNamePaypal = resources2.getString(StringIds.account_pre_name_paypal);
        Account account_default_paypal = new Account(accountPreNamePaypal, categoryCount, account_paypal);
        Resources resources3 = App.instance.getResources();
        String creditCard = resources3.getString(StringIds.account_pre_name_credit_card);
        // The credit card account is the only one built with 1 as its integer argument; cash,
        // paypal and debit card all pass categoryCount, which is 0.
        Account account_default_credit_card = new Account(creditCard, 1, account_credit);
        Resources resources4 = App.instance.getResources();
        String accountPreNameDebitCard = resources4.getString(StringIds.account_pre_name_debit_card);
        Account account_default_card = new Account(accountPreNameDebitCard, categoryCount, account_card);
        // Both account lists line up by index: position i here holds the account built from entry
        // i of accountResources. For example, index 2 is the paypal account paired with
        // account_paypal.
        accounts.clear();
        accounts.add(account_default_cash);
        accounts.add(account_default_card);
        accounts.add(account_default_paypal);
        accounts.add(account_default_credit_card);
        // From here each expense group shares one colour string, passed as the fourth ResourceData
        // argument. Food uses color, and the later groups use color2 through color8 in the same
        // way.
        String color = "#FBBD00";
        String stringFoodDefault = "res_food_food";
        ResourceData food_default = new ResourceData(1, 0, stringFoodDefault, color);
        String stringFood1 = "res_food_breakfast";
        ResourceData food_default1 = new ResourceData(1, 0, stringFood1, color);
        String stringLunch = "res_food_lunch";
        ResourceData food_default2 = new ResourceData(1, 0, stringLunch, color);
        String stringDinner = "res_food_dinner";
        ResourceData food_default3 = new ResourceData(1, 0, stringDinner, color);
        String stringCoffee = "res_food_coffee";
        ResourceData food_default4 = new ResourceData(1, 0, stringCoffee, color);
        String stringRestaurant = "res_food_restaurant";
        ResourceData food_default5 = new ResourceData(1, 0, stringRestaurant, color);
        String stringEatingOut = "res_food_eating_out";
        ResourceData food_default6 = new ResourceData(1, 0, stringEatingOut, color);
        String stringSnacks = "res_food_snacks";
        ResourceData food_default7 = new ResourceData(1, 0, stringSnacks, color);
        String stringAlcohol = "res_food_alcohol";
        ResourceData food_default8 = new ResourceData(1, 0, stringAlcohol, color);
        // The shopping group has six entries under color2: a head entry followed by five items.
        // Bonus income reuses this colour later.
        String color2 = "#EE7A46";
        String stringShopping = "res_shopping_shopping";
        ResourceData shopping_default = new ResourceData(1, 0, stringShopping, color2);
        String stringMakeup = "res_shopping_makeup";
        ResourceData shopping_default1 = new ResourceData(1, 0, stringMakeup, color2);
        String stringClothing = "res_shopping_clothing";
        ResourceData shopping_default2 = new ResourceData(1, 0, stringClothing, color2);
        String stringShoes = "res_shopping_shoes";
        ResourceData shopping_default3 = new ResourceData(1, 0, stringShoes, color2);
        String stringAccessories = "res_shopping_accessories";
        ResourceData shopping_default4 = new ResourceData(1, 0, stringAccessories, color2);
        String stringElectronic = "res_shopping_electronic";
        ResourceData shopping_default5 = new ResourceData(1, 0, stringElectronic, color2);
        // The transport group has eight icon entries under color3. The transport categories built
        // later use only the head and the first four of them.
        String color3 = "#69D57A";
        String stringTransport = "res_transport_transport";
        ResourceData transport_default = new ResourceData(1, 0, stringTransport, color3);
        String stringBus = "res_transport_bus";
        ResourceData transport_default1 = new ResourceData(1, 0, stringBus, color3);
        String stringSubway = "res_transport_subway";
        ResourceData transport_default2 = new ResourceData(1, 0, stringSubway, color3);
        String stringTaxi = "res_transport_taxi";
        ResourceData transport_default3 = new ResourceData(1, 0, stringTaxi, color3);
        String stringTrain = "res_transport_train";
        ResourceData transport_default4 = new ResourceData(1, 0, stringTrain, color3);
        String stringTram = "res_transport_tram";
        ResourceData transport_default5 = new ResourceData(1, 0, stringTram, color3);
        String stringFerry = "res_transport_ferry";
        ResourceData transport_default6 = new ResourceData(1, 0, stringFerry, color3);
        String stringTruck = "res_transport_truck";
        ResourceData transport_default7 = new ResourceData(1, 0, stringTruck, color3);
        // The housing group has seven entries under color4. Salary income reuses color4 later.
        String color4 = "#D68746";
        String stringHousing = "res_housing_housing";
        ResourceData housing_default = new ResourceData(1, 0, stringHousing, color4);
        String stringGroceries = "res_housing_groceries";
        ResourceData housing_default1 = new ResourceData(1, 0, stringGroceries, color4);
        String stringRent = "res_housing_rent";
        ResourceData housing_default2 = new ResourceData(1, 0, stringRent, color4);
        String stringWater = "res_housing_water";
        ResourceData housing_default3 = new ResourceData(1, 0, stringWater, color4);
        String stringElectriity = "res_housing_electriity";
        ResourceData housing_default4 = new ResourceData(1, 0, stringElectriity, color4);
        String stringFurniture = "res_housing_furniture";
        ResourceData housing_default5 = new ResourceData(1, 0, stringFurniture, color4);
        String stringHouseRepair = "res_housing_house_repair";
        ResourceData housing_default6 = new ResourceData(1, 0, stringHouseRepair, color4);
        // The entertainment group has six entries under color5, which the transfer income entry
        // reuses.
        String color5 = "#7E4ED0";
        String stringEntertaiment = "res_entertainment_entertainment";
        ResourceData entertaiment_default = new ResourceData(1, 0, stringEntertaiment, color5);
        String stringEntertaiment1 = "res_entertainment_movie";
        ResourceData entertaiment_default1 = new ResourceData(1, 0, stringEntertaiment1, color5);
        String resUsed2 = "res_entertainment_games";
        ResourceData entertaiment_default2 = new ResourceData(1, 0, resUsed2, color5);
        String stringEntertaiment3 = "res_entertainment_video";
        ResourceData entertaiment_default3 = new ResourceData(1, 0, stringEntertaiment3, color5);
        String stringEntertaiment4 = "res_entertainment_music";
        ResourceData entertaiment_default4 = new ResourceData(1, 0, stringEntertaiment4, color5);
        String stringEntertaiment5 = "res_entertainment_party";
        ResourceData entertaiment_default5 = new ResourceData(1, 0, stringEntertaiment5, color5);
        // The education group has four entries under color6, which the other income entry shares.
        String color6 = "#3875F7";
        String stringEd = "res_education_education";
        ResourceData ed_default = new ResourceData(1, 0, stringEd, color6);
        String resUsed3 = "res_education_self_development";
        ResourceData ed_default1 = new ResourceData(1, 0, resUsed3, color6);
        String stringEd2 = "res_education_school";
        ResourceData ed_default2 = new ResourceData(1, 0, stringEd2, color6);
        String stringEd3 = "res_education_book";
        ResourceData ed_default3 = new ResourceData(1, 0, stringEd3, color6);
        // The healthcare group has three entries under color7, a colour no income entry reuses.
        String color7 = "#3FB4FF";
        String stringHeal = "res_healthcare_healthcare";
        ResourceData heal_default = new ResourceData(1, 0, stringHeal, color7);
        String stringHeal1 = "res_healthcare_hospital";
        ResourceData heal_default1 = new ResourceData(1, 0, stringHeal1, color7);
        String stringHeal2 = "res_healthcare_medicine";
        ResourceData heal_default2 = new ResourceData(1, 0, stringHeal2, color7);
        // The car group has three entries under color8 and is the last expense group added to
        // expenseResources.
        String color8 = "#CE6757";
        String stringCar = "res_car_car";
        ResourceData car_default = new ResourceData(1, 0, stringCar, color8);
        String stringCar1 = "res_car_fuel";
        ResourceData car_default1 = new ResourceData(1, 0, stringCar1, color8);
        String resUsed4 = "res_car_parking";
        ResourceData car_default2 = new ResourceData(1, 0, resUsed4, color8);
        // The six income icon entries reuse expense colours: salary color4, investments color,
        // bonus color2, transfer color5 and other color6. Only allowance passes its own inline
        // colour literal.
        String stringIncomeSalary = "res_income_salary";
        ResourceData income_default = new ResourceData(1, 0, stringIncomeSalary, color4);
        String stringIncomeInvest = "res_income_investments";
        ResourceData income_default1 = new ResourceData(1, 0, stringIncomeInvest, color);
        String stringIncomeAllowance = "res_income_allowance";
        ResourceData income_default2 = new ResourceData(1, 0, stringIncomeAllowance, "#24E085");
        String resUsed5 = "res_income_bonus";
        ResourceData income_default3 = new ResourceData(1, 0, resUsed5, color2);
        String stringIncomeTransfer = "res_income_transfer";
        ResourceData income_default4 = new ResourceData(1, 0, stringIncomeTransfer, color5);
        String stringIncomeOther = "res_income_other";
        ResourceData income_default5 = new ResourceData(1, 0, stringIncomeOther, color6);

        // Expense entries go in first, in group order food, shopping, transport, housing,
        // entertainment, education, healthcare, car. That puts res_food_food at index 0,
        // res_transport_transport at 15 and res_car_parking at 45.
        expenseResources.clear();
        expenseResources.add(food_default);
        expenseResources.add(food_default1);
        expenseResources.add(food_default2);
        expenseResources.add(food_default3);
        expenseResources.add(food_default4);
        expenseResources.add(food_default5);
        expenseResources.add(food_default6);
        expenseResources.add(food_default7);
        expenseResources.add(food_default8);
        expenseResources.add(shopping_default);
        expenseResources.add(shopping_default1);
        expenseResources.add(shopping_default2);
        expenseResources.add(shopping_default3);
        expenseResources.add(shopping_default4);
        expenseResources.add(shopping_default5);
        expenseResources.add(transport_default);
        expenseResources.add(transport_default1);
        expenseResources.add(transport_default2);
        expenseResources.add(transport_default3);
        expenseResources.add(transport_default4);
        expenseResources.add(transport_default5);
        expenseResources.add(transport_default6);
        expenseResources.add(transport_default7);
        expenseResources.add(housing_default);
        expenseResources.add(housing_default1);
        expenseResources.add(housing_default2);
        expenseResources.add(housing_default3);
        expenseResources.add(housing_default4);
        expenseResources.add(housing_default5);
        expenseResources.add(housing_default6);
        expenseResources.add(entertaiment_default);
        expenseResources.add(entertaiment_default1);
        expenseResources.add(entertaiment_default2);
        expenseResources.add(entertaiment_default3);
        expenseResources.add(entertaiment_default4);
        expenseResources.add(entertaiment_default5);
        expenseResources.add(ed_default);
        expenseResources.add(ed_default1);
        expenseResources.add(ed_default2);
        expenseResources.add(ed_default3);
        expenseResources.add(heal_default);
        expenseResources.add(heal_default1);
        expenseResources.add(heal_default2);
        expenseResources.add(car_default);
        expenseResources.add(car_default1);
        expenseResources.add(car_default2);
        // The six income entries are appended to the same list, taking indices 46 to 51 with
        // res_income_salary at 46.
        expenseResources.add(income_default);
        expenseResources.add(income_default1);
        expenseResources.add(income_default2);
        expenseResources.add(income_default3);
        expenseResources.add(income_default4);
        expenseResources.add(income_default5);
        // Category names are read one per category, each through a new getResources call on
        // App.instance. The order of these reads has no effect; only the add order further down
        // decides list positions.
        Resources resources5 = App.instance.getResources();
        String food_default9 = resources5.getString(StringIds.category_pre_name_food);
        // The three Category integers follow one pattern. The first is 0 for a group head, 1 for
        // an entry under a head and 2 for an income entry; the second numbers the group; the third
        // is the position inside the group, with 0 for the head. For example,
        // sub_food_expense_default3 passes 1, 0, 4: an entry under group 0 at position 4, paired
        // with the res_food_coffee entry.
        Category food_expense_default = new Category(food_default9, 0, 0, 0, food_default);
        Category sub_food_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food1), 1, 0, 1, food_default1);
        Category sub_food_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food2), 1, 0, 2, food_default2);
        Category sub_food_expense_default2 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food3), 1, 0, 3, food_default3);
        Category sub_food_expense_default3 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food4), 1, 0, 4, food_default4);
        Category sub_food_expense_default4 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food5), 1, 0, 5, food_default5);
        Category sub_food_expense_default5 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food6), 1, 0, 6, food_default6);
        Category sub_food_expense_default6 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food7), 1, 0, 7, food_default7);
        Category sub_food_expense_default7 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_food8), 1, 0, 8, food_default8);
        // Shopping takes group number 1, with its head at position 0 and five entries at positions
        // 1 to 5, each paired with the matching shopping icon.
        Category shopping_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_shopping), 0, 1, 0, shopping_default);
        Category sub_shopping_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_shopping1), 1, 1, 1, shopping_default1);
        Category sub_shopping_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_shopping2), 1, 1, 2, shopping_default2);
        Category sub_shopping_expense_default2 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_shopping3), 1, 1, 3, shopping_default3);
        Category sub_shopping_expense_default3 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_shopping4), 1, 1, 4, shopping_default4);
        Category sub_shopping_expense_default4 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_shopping5), 1, 1, 5, shopping_default5);
        // Transport takes group number 2, with a head and four entries paired with the bus,
        // subway, taxi and train icons.
        Category transport_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_transport), 0, 2, 0, transport_default);
        Category sub_transport_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_transport1), 1, 2, 1, transport_default1);
        Category sub_transport_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_transport2), 1, 2, 2, transport_default2);
        Category sub_transport_expense_default2 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_transport3), 1, 2, 3, transport_default3);
        Category sub_transport_expense_default3 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_transport4), 1, 2, 4, transport_default4);
        // Housing takes group number 3; its four entries use the groceries, rent, water and
        // res_housing_electriity icons.
        Category housing_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_housing), 0, 3, 0, housing_default);
        Category sub_housing_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_housing1), 1, 3, 1, housing_default1);
        Category sub_housing_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_housing2), 1, 3, 2, housing_default2);
        Category sub_housing_expense_default2 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_housing3), 1, 3, 3, housing_default3);
        Category sub_housing_expense_default3 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_housing4), 1, 3, 4, housing_default4);
        // Entertainment takes group number 4, with five entries from movie through party.
        Category entertaiment_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_entertainment), 0, 4, 0, entertaiment_default);
        Category sub_entertaiment_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_entertainment1), 1, 4, 1, entertaiment_default1);
        Category sub_entertaiment_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_entertainment2), 1, 4, 2, entertaiment_default2);
        Category sub_entertaiment_expense_default2 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_entertainment3), 1, 4, 3, entertaiment_default3);
        Category sub_entertaiment_expense_default3 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_entertainment4), 1, 4, 4, entertaiment_default4);
        Category sub_entertaiment_expense_default4 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_entertainment5), 1, 4, 5, entertaiment_default5);
        // Education takes group number 5, with two entries: self development and school.
        Category education_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_education), 0, 5, 0, ed_default);
        Category sub_education_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_education1), 1, 5, 1, ed_default1);
        Category sub_education_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_education2), 1, 5, 2, ed_default2);
        // Healthcare takes group number 6, with hospital and medicine as its entries.
        Category healthcare_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_healthcare), 0, 6, 0, heal_default);
        Category sub_healthcare_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_healthcare1), 1, 6, 1, heal_default1);
        Category sub_healthcare_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_healthcare2), 1, 6, 2, heal_default2);
        // Car takes group number 7, the highest expense group number, with fuel and parking as its
        // entries.
        Category car_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_car), 0, 7, 0, car_default);
        Category sub_car_expense_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_car1), 1, 7, 1, car_default1);
        Category sub_car_expense_default1 = new Category(App.instance.getResources().getString(StringIds.category_pre_name_car2), 1, 7, 2, car_default2);
        // Income categories all pass 2 first and 0 last, and count their groups 0 to 4 separately
        // from the expense groups. An income category and an expense head can therefore share a
        // group number, as salary and food both do at 0; the other category takes group 4 with the
        // res_income_other icon.
        Category income_salary_category = new Category(App.instance.getResources().getString(StringIds.category_pre_name_salary), 2, 0, 0, income_default);
        Category income_investment_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_investments), 2, 1, 0, income_default1);
        Category income_allowance_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_allowance), 2, 2, 0, income_default2);
        Category income_bonus_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_bonus), 2, 3, 0, income_default3);
        Category income_other_default = new Category(App.instance.getResources().getString(StringIds.category_pre_name_other), 2, 4, 0, income_default5);
        // Each head is added right before its own sub-entries, so walking the list meets every
        // group as one contiguous run. A new sub-entry belongs directly after the others of its
        // group to keep that layout.
        expenseCategories.clear();
        expenseCategories.add(food_expense_default);
        expenseCategories.add(sub_food_expense_default);
        expenseCategories.add(sub_food_expense_default1);
        expenseCategories.add(sub_food_expense_default2);
        expenseCategories.add(sub_food_expense_default3);
        expenseCategories.add(sub_food_expense_default4);
        expenseCategories.add(sub_food_expense_default5);
        expenseCategories.add(sub_food_expense_default6);
        expenseCategories.add(sub_food_expense_default7);
        expenseCategories.add(shopping_expense_default);
        expenseCategories.add(sub_shopping_expense_default);
        expenseCategories.add(sub_shopping_expense_default1);
        expenseCategories.add(sub_shopping_expense_default2);
        expenseCategories.add(sub_shopping_expense_default3);
        expenseCategories.add(sub_shopping_expense_default4);
        expenseCategories.add(transport_expense_default);
        expenseCategories.add(sub_transport_expense_default);
        expenseCategories.add(sub_transport_expense_default1);
        expenseCategories.add(sub_transport_expense_default2);
        expenseCategories.add(sub_transport_expense_default3);
        expenseCategories.add(housing_expense_default);
        expenseCategories.add(sub_housing_expense_default);
        expenseCategories.add(sub_housing_expense_default1);
        expenseCategories.add(sub_housing_expense_default2);
        expenseCategories.add(sub_housing_expense_default3);
        expenseCategories.add(entertaiment_expense_default);
        expenseCategories.add(sub_entertaiment_expense_default);
        expenseCategories.add(sub_entertaiment_expense_default1);
        expenseCategories.add(sub_entertaiment_expense_default2);
        expenseCategories.add(sub_entertaiment_expense_default3);
        expenseCategories.add(sub_entertaiment_expense_default4);
        expenseCategories.add(education_expense_default);
        expenseCategories.add(sub_education_expense_default);
        expenseCategories.add(sub_education_expense_default1);
        expenseCategories.add(healthcare_expense_default);
        expenseCategories.add(sub_healthcare_expense_default);
        expenseCategories.add(sub_healthcare_expense_default1);
        expenseCategories.add(car_expense_default);
        expenseCategories.add(sub_car_expense_default);
        expenseCategories.add(sub_car_expense_default1);
        // Income order is salary, investments, allowance, bonus, other, which matches their group
        // numbers 0 through 4.
        incomeCategories.clear();
        incomeCategories.add(income_salary_category);
        incomeCategories.add(income_investment_default);
        incomeCategories.add(income_allowance_default);
        incomeCategories.add(income_bonus_default);
        incomeCategories.add(income_other_default);
    }
}
