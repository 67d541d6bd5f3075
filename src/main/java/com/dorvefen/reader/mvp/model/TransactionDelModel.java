package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.TransactionDelContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 交易详情Model
 */
public class TransactionDelModel extends BaseModel implements TransactionDelContract.Model {
}
