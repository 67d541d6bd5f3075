package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.CouponFrgContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 我的现金券model
 */
public class CouponFrgModel extends BaseModel implements CouponFrgContract.Model {
}
