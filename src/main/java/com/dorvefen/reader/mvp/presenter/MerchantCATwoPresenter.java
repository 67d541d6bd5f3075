package com.dorvefen.reader.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dorvefen.reader.app.AppConfig;
import com.dorvefen.reader.data.api.ApiService;
import com.dorvefen.reader.data.entity.UploadFileResponse;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MerchantCATwoContract;
import com.dorvefen.reader.mvp.model.MerchantCATwoModel;
import com.dorvefen.reader.widget.ApiHelper;
import com.qixiang.baselibs.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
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

public class MerchantCATwoPresenter extends BasePresenter<MerchantCATwoContract.Model, MerchantCATwoContract.View> {
    @Override
    protected MerchantCATwoContract.Model createModel() {
        return new MerchantCATwoModel();
    }

    public LifecycleProvider getLifeCycleProvider() {
        return getLifecycleProvider();
    }

    /**
     * 上传文件
     *
     * @param files    文件
     * @param callback 回调
     */
    public void uplaodFile(File files, Callback<UploadFileResponse> callback) {
        Bitmap bitmap = BitmapFactory.decodeFile(files.getPath());

        RequestBody body =
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("token", UserPrefManager.getToken())
                        .addFormDataPart("file", files.getName(),
                                RequestBody.create(MediaType.parse("image/*"), compressImage(bitmap)))
                        .build();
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
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String filename = dateFormat.format(date);
        //输出至文件
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");

        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }


        return file;
    }
}
