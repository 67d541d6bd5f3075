package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.MyWalletContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 我的钱包model
 */
public class MyWalletModel extends BaseModel implements MyWalletContract.Model {
}
