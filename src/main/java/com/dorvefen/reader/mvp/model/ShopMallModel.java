/*
 * Declares no members of its own and relies on BaseModel.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.ShopMallContract;
import com.qixiang.baselibs.mvp.BaseModel;

public class ShopMallModel extends BaseModel implements ShopMallContract.Model {
}
