package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.CooperativeConract;
import com.qixiang.baselibs.mvp.BaseModel;

/**
 * description: 商务合作model
 */
public class CooperativeModel extends BaseModel implements CooperativeConract.Model {
}
