package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.TransactionContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 交易信息Model
 */
public class TransactionModel extends BaseModel implements TransactionContract.Model {
}
