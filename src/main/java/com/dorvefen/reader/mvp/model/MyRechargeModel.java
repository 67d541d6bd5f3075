package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.MyRechargeContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 我的充值记录model
 */
public class MyRechargeModel extends BaseModel implements MyRechargeContract.Model {
}
