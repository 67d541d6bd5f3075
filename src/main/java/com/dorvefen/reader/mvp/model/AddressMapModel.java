/*
 * Implements the address map model with nothing beyond what BaseModel gives.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.AddressMapContract;
import com.qixiang.baselibs.mvp.BaseModel;

public class AddressMapModel extends BaseModel implements AddressMapContract.Model {
}
