/*
 * Serializable holder of a currency's code, symbol, format codes, mcc array, country and fraction
 * digits, all as public fields.
 */
package com.manager.money.model;

import java.io.Serializable;

public class CurrencyData implements Serializable {
    public String currencyCode;
    public String currencySymbol;
    public int numFormat;
    public int dateFormat;
    public int[] mcc;
    public String country;
    public int fractionDigits;
}
