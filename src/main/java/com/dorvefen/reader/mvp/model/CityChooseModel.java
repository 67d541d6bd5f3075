/*
 * Satisfies CityChooseContract.Model using only BaseModel's inherited behavior.
 */
package com.dorvefen.reader.mvp.model;

import com.dorvefen.reader.mvp.contract.CityChooseContract;
import com.qixiang.baselibs.mvp.BaseModel;

public class CityChooseModel extends BaseModel implements CityChooseContract.Model {
}
