/*
 * Declares no members of its own, so all behaviour is inherited from BaseModel.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.CooperationContract;
import com.qixiang.baselibs.mvp.BaseModel;

public class CooperationModel extends BaseModel implements CooperationContract.Model {
}
