package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.MyOrderContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 我的订单Model
 */
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {
}
