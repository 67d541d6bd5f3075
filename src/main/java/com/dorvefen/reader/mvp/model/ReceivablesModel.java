package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.ReceivablesContract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 收款 Model
 */
public class ReceivablesModel extends BaseModel implements ReceivablesContract.Model {
}
