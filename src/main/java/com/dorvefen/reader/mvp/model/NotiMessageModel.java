/*
 * Implements NotiMessageContract.Model with only what BaseModel already supplies.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.NotiMessageContract;
import com.qixiang.baselibs.mvp.BaseModel;

public class NotiMessageModel extends BaseModel implements NotiMessageContract.Model {
}
