/*
 * Drives a merchant registration screen by passing bank-branch lookups and two registration
 * submissions to MerchantCAThreeModel. Every stream gets schedulers tied to the presenter's
 * lifecycle provider before results reach the caller or the view. Both submissions log most
 * fields, send all 26 values to the model, and show either an authorize web URL or agreement text
 * when the response carries data. Image upload runs separately through Retrofit. The file is
 * decoded and recompressed as JPEG until its size in whole kilobytes is at most 200 or quality
 * reaches zero, then written to external storage and sent as a multipart form with the stored
 * token.
 */
package com.dorvefen.reader.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dorvefen.reader.app.AppConfig;
import com.dorvefen.reader.data.api.ApiService;
import com.dorvefen.reader.data.entity.MerAuthorizeEntity;
import com.dorvefen.reader.data.entity.UploadFileResponse;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MerchantCAThreeContract;
import com.dorvefen.reader.mvp.model.MerchantCAThreeModel;
import com.dorvefen.reader.widget.ApiHelper;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.qixiang.baselibs.net.BaseHttpResult;
import com.qixiang.baselibs.net.BaseObserver;
import com.qixiang.baselibs.rx.RxSchedulers;
import com.qixiang.baselibs.utils.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class MerchantCAThreePresenter extends BasePresenter<MerchantCAThreeContract.Model, MerchantCAThreeContract.View> {
    @Override
    protected MerchantCAThreeContract.Model createModel() {
        // Returns a new MerchantCAThreeModel, which every method below reaches through getModel().
        return new MerchantCAThreeModel();
    }

    public LifecycleProvider getLifeCycleProvider() {
        // Public wrapper around the inherited getLifecycleProvider(), so code outside the
        // presenter can bind its own streams to the same lifecycle.
        return getLifecycleProvider();
    }

    /**
     * 银行支行查询
     *
     * @param headBankCode 银行code
     * @param provinceCode 省份code
     * @param cityCode     城市code
     * @param net          回调
     */
    public void getBankBranchInfo(String headBankCode, String provinceCode, String cityCode, BaseObserver net) {
        // The caller's observer receives the result directly, so this method neither checks the
        // data nor touches the view.
        getModel().getBankBranchInfo(headBankCode, provinceCode, cityCode)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider())).subscribe(net);
    }

    public void personreginfo(String token, String legalName, String legalIdCard, String legalPhone, String merLevel1No,
                              String merLevel2No, String merProvince, String merCity, String merDistrict, String merAddress,
                              String merScope, String merFullName, String merShortName, String merContactName,
                              String merContactPhone, String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl,
                              String corpCodeUrl, String cardNo, String headBank, String bankProvince, String bankCity,
                              String bankCode, String settleBankCardUrl, String handBankCardUrl) {
        // Each value except token, legalIdCard, legalPhone, merContactPhone and cardNo is logged
        // at error level before the request is sent.
        LogUtils.e("legalName=" + legalName);
        LogUtils.e("merLevel1No=" + merLevel1No);
        LogUtils.e("merLevel2No=" + merLevel2No);
        LogUtils.e("merProvince=" + merProvince);
        LogUtils.e("merCity=" + merCity);
        LogUtils.e("merDistrict=" + merDistrict);
        LogUtils.e("merAddress=" + merAddress);
        LogUtils.e("merScope=" + merScope);
        LogUtils.e("merFullName=" + merFullName);
        LogUtils.e("merShortName=" + merShortName);
        LogUtils.e("merContactName=" + merContactName);
        LogUtils.e("idCardFrontUrl=" + idCardFrontUrl);
        LogUtils.e("idCardBackUrl=" + idCardBackUrl);
        LogUtils.e("handIdCardUrl=" + handIdCardUrl);
        LogUtils.e("corpCodeUrl=" + corpCodeUrl);
        LogUtils.e("headBank=" + headBank);
        LogUtils.e("bankProvince=" + bankProvince);
        LogUtils.e("bankCity=" + bankCity);
        LogUtils.e("bankCode=" + bankCode);
        LogUtils.e("settleBankCardUrl=" + settleBankCardUrl);
        LogUtils.e("handBankCardUrl=" + handBankCardUrl);
        // Arguments go to the model in the order they arrive. Swapping two of these String
        // parameters still compiles but sends the wrong values.
        getModel().personreginfo(token, legalName, legalIdCard, legalPhone, merLevel1No, merLevel2No, merProvince,
                merCity, merDistrict, merAddress, merScope, merFullName, merShortName, merContactName,
                merContactPhone, idCardFrontUrl, idCardBackUrl, handIdCardUrl, corpCodeUrl, cardNo, headBank, bankProvince, bankCity,
                bankCode, settleBankCardUrl, handBankCardUrl)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(
                        new BaseObserver<MerAuthorizeEntity>(getView()) {
                            @Override
                            public void onSuccess(BaseHttpResult<MerAuthorizeEntity> result) {
                                // A response without data is ignored, so no URL is shown and no
                                // error is raised.
                                if (result.getData() != null) {
                                    getView().showMerAuthorizeWebUrl(result.getData().getMerAuthorizeWebUrl());

                                }

                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int status) {
                                // Network and server failures both reach the view only as message
                                // text, because isNetError and status are not used.
                                getView().showError(errMsg);
                            }
                        }
                )
        ;
    }


    /**
     * Takes the same inputs and logs the same fields as personreginfo, but calls the model's
     * individualreginfo and on success shows agreement content instead of an authorize URL.
     */
    public void individualreginfo(String token, String legalName, String legalIdCard, String legalPhone, String merLevel1No,
                                  String merLevel2No, String merProvince, String merCity, String merDistrict, String merAddress,
                                  String merScope, String merFullName, String merShortName, String merContactName,
                                  String merContactPhone, String idCardFrontUrl, String idCardBackUrl, String handIdCardUrl,
                                  String corpCodeUrl, String cardNo, String headBank, String bankProvince, String bankCity,
                                  String bankCode, String settleBankCardUrl, String handBankCardUrl) {

        LogUtils.e("legalName=" + legalName);
        LogUtils.e("merLevel1No=" + merLevel1No);
        LogUtils.e("merLevel2No=" + merLevel2No);
        LogUtils.e("merProvince=" + merProvince);
        LogUtils.e("merCity=" + merCity);
        LogUtils.e("merDistrict=" + merDistrict);
        LogUtils.e("merAddress=" + merAddress);
        LogUtils.e("merScope=" + merScope);
        LogUtils.e("merFullName=" + merFullName);
        LogUtils.e("merShortName=" + merShortName);
        LogUtils.e("merContactName=" + merContactName);
        LogUtils.e("idCardFrontUrl=" + idCardFrontUrl);
        LogUtils.e("idCardBackUrl=" + idCardBackUrl);
        LogUtils.e("handIdCardUrl=" + handIdCardUrl);
        LogUtils.e("corpCodeUrl=" + corpCodeUrl);
        LogUtils.e("headBank=" + headBank);
        LogUtils.e("bankProvince=" + bankProvince);
        LogUtils.e("bankCity=" + bankCity);
        LogUtils.e("bankCode=" + bankCode);
        LogUtils.e("settleBankCardUrl=" + settleBankCardUrl);
        LogUtils.e("handBankCardUrl=" + handBankCardUrl);
        getModel().individualreginfo(token, legalName, legalIdCard, legalPhone, merLevel1No, merLevel2No, merProvince,
                merCity, merDistrict, merAddress, merScope, merFullName, merShortName, merContactName,
                merContactPhone, idCardFrontUrl, idCardBackUrl, handIdCardUrl, corpCodeUrl, cardNo, headBank, bankProvince, bankCity,
                bankCode, settleBankCardUrl, handBankCardUrl)
                .compose(RxSchedulers.applySchedulers(getLifecycleProvider()))
                .subscribe(
                        new BaseObserver<MerAuthorizeEntity>(getView()) {
                            @Override
                            public void onSuccess(BaseHttpResult<MerAuthorizeEntity> result) {
                                if (result.getData() != null) {
                                    getView().showAgreementContent(result.getData().getAgreementContent());
                                }

                            }

                            @Override
                            public void onFailure(String errMsg, boolean isNetError, int status) {
                                getView().showError(errMsg);
                            }
                        }
                )
        ;
    }

    /**
     * 上传文件
     *
     * @param files    文件
     * @param callback 回调
     */
    public void uplaodFile(File files, Callback<UploadFileResponse> callback) {
        // The file must hold an image that BitmapFactory can decode, because compressImage calls
        // compress on the returned bitmap directly.
        Bitmap bitmap = BitmapFactory.decodeFile(files.getPath());

        // The form has two parts: the token read from UserPrefManager at call time, and the
        // recompressed image file under its original file name.
        RequestBody body =
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("token", UserPrefManager.getToken())
                        .addFormDataPart("file", files.getName(),
                                RequestBody.create(MediaType.parse("image/*"), compressImage(bitmap)))
                        .build();
        // A Retrofit service is built from BASE_URL on every upload. enqueue runs the call
        // asynchronously and reports to the caller's callback, not to the view.
        ApiService mApi = ApiHelper.getInstance().buildRetrofit(AppConfig.BASE_URL).createService(ApiService.class);
        mApi.uploadFile(body).enqueue(callback);

    }

    /**
     * 压缩到200kB以下
     *
     * @param image 文件
     * @return
     */
    public File compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Starts at 90 because quality 100 was already tried above. Each pass lowers it by 10, so
        // at most 11 encodes run: 100, then 90 down to 0.
        int options = 90;
        // Integer division rounds down, so the loop continues only while the output is at least
        // 201 × 1024 = 205,824 bytes. For example, 205,823 bytes gives 200 and stops the loop. If
        // quality 0 is still larger, options becomes -10 and the loop ends with that output.
        while (baos.size() / 1024 > 200 && options >= 0) {  //循环判断如果压缩后图片是否大于200kb,大于继续压缩,最低到质量0
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The name is the current local time to the second, as 14 digits. Two calls within the
        // same second produce the same name, and the later write replaces the earlier file.
        String filename = dateFormat.format(date);
        //输出至文件
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");

        // try-with-resources closes both streams. On an IOException the stack trace is printed,
        // and the same File is still returned whether or not the write finished.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            baos.writeTo(bos);//写入压缩后的数据
            bos.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }


        return file;
    }
}
