/*
 * Presenter for a merchant step that builds a MerchantCATwoModel and opens the base's lifecycle
 * provider to outside callers. Its file upload has no logic of its own and hands the file and
 * callback to a MerchantCAThreePresenter.
 */
package com.dorvefen.reader.mvp.presenter;

import com.dorvefen.reader.data.entity.UploadFileResponse;
import com.dorvefen.reader.mvp.contract.MerchantCATwoContract;
import com.dorvefen.reader.mvp.model.MerchantCATwoModel;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

import retrofit2.Callback;

public class MerchantCATwoPresenter extends BasePresenter<MerchantCATwoContract.Model, MerchantCATwoContract.View> {
    @Override
    protected MerchantCATwoContract.Model createModel() {
        return new MerchantCATwoModel();
    }

    /**
     * Public wrapper so code outside the presenter can bind its own Rx streams to whatever
     * provider BasePresenter holds.
     */
    public LifecycleProvider getLifeCycleProvider() {
        return getLifecycleProvider();
    }

    /**
     * 上传文件: the same compress-and-upload as the bank step's.
     */
    public void uplaodFile(File files, Callback<UploadFileResponse> callback) {
        // A new MerchantCAThreePresenter is made on each call, and the Retrofit callback passed in
        // receives the upload result.
        new MerchantCAThreePresenter().uplaodFile(files, callback);
    }
}
