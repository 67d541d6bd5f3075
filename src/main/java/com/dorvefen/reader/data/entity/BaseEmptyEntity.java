/*
 * A fieldless result type, used where setPayPsw's response carries no data.
 */
package com.dorvefen.reader.data.entity;

public class BaseEmptyEntity {
}
