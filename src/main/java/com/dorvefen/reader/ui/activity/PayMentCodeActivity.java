/*
 * Payment code screen: initView renders a fixed string as a black QR bitmap into the image view,
 * sized from the x330 dimension. initData raises this window's brightness to full. It extends the
 * plain BaseActivity and has no presenter.
 */
package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvefen.reader.R;
import com.dorvefen.reader.ui.base.BaseActivity;
import com.qixiang.baselibs.utils.QRCodeUtil;
import com.qixiang.baselibs.utils.ValuesUtil;

public class PayMentCodeActivity extends BaseActivity {
    @BindView(R.id.imv_pay_qrcode)
    ImageView imvPayQrcode;

    /**
     * The content encoded into the QR image; initView passes it to setQrCode once.
     */
    private String PAY_URL = "https://wanwang.aliyun.com/mail/app";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_code;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
        setToolBarTitle("收款码");

        setQrCode(PAY_URL);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // screenBrightness takes 0 to 1, and a negative value keeps the system setting; 1 forces
        // full brightness for this window only.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // 屏幕亮度调到最大
        lp.screenBrightness = 1;
        window.setAttributes(lp);
    }


    /**
     * Produces a square bitmap: width and height both come from one dimension value truncated to
     * int, so 330.7 pixels would become 330.
     */
    public void setQrCode(String content) {
        int wh = (int) ValuesUtil.getDimensResources(this, R.dimen.x330);
        imvPayQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(content, wh, wh
                , ValuesUtil.getColorResources(this, R.color.black)));
    }
}
