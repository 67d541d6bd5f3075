/*
 * Declares no members of its own and relies wholly on BaseModel.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.MerchantCATwoContract;
import com.qixiang.baselibs.mvp.BaseModel;

public class MerchantCATwoModel extends BaseModel implements MerchantCATwoContract.Model {
}
