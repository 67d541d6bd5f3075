/*
 * Marker type used as the model bound of BasePresenter.
 */
package com.qixiang.baselibs.mvp;

public interface IModel {
}
