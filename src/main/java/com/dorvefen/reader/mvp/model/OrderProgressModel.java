package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.OrderProgressContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 订单进度Model
 */
public class OrderProgressModel extends BaseModel implements OrderProgressContract.Model {
}
