/*
 * An IModel implementation with no state or behaviour.
 */
package com.qixiang.baselibs.mvp;

public class BaseModel implements IModel {
}
