/*
 * Declares an empty class with no fields and no methods.
 */
package com.dorvefen.reader.data.entity.main;

public class OrderSummarBean {
}
