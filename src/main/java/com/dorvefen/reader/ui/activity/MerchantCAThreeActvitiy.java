package com.dorvefen.reader.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.picker.SinglePicker;

import com.dorvefen.reader.R;
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.city.AreaBean;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;
import com.dorvefen.reader.data.entity.Individualreginfo;
import com.dorvefen.reader.data.entity.BankBranchInfo;
import com.dorvefen.reader.data.entity.UploadFileResponse;
import com.dorvefen.reader.data.local.entity.BankBean;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.manager.UserPrefManager;
import com.dorvefen.reader.mvp.contract.MerchantCAThreeContract;
import com.dorvefen.reader.mvp.presenter.MerchantCAThreePresenter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.DualPhotoOneDialog;
import com.qixiang.baselibs.app.AppManager;
import com.qixiang.baselibs.glide.GlideUtils;
import com.qixiang.baselibs.net.callback.OnHttpResponseListener2;
import com.qixiang.baselibs.net.entity.BaseResponse;
import com.qixiang.baselibs.utils.LogUtils;
import com.qixiang.baselibs.utils.ToastUtils;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settlement-account step of merchant registration. It collects the head bank, card number,
 * branch, the bank's province and city, and the card photos. It merges them into the
 * Individualreginfo passed in from the previous screen and submits the whole record through the
 * presenter.
 */
public class MerchantCAThreeActvitiy extends BasePhotoMvpActivity<MerchantCAThreePresenter> implements MerchantCAThreeContract.View {
    @BindView(R.id.tv_faren_city)
    TextView tv_faren_city;
    @BindView(R.id.et_cardNo)
    EditText et_cardNo;
    @BindView(R.id.imv_settleBankCardUrl)
    ImageView imvsettleBankCardUrl;
    @BindView(R.id.imv_handBankCardUrl)
    ImageView imvhandBankCardUrl;
    @BindView(R.id.tv_headBank)
    TextView tv_headBank;
    @BindView(R.id.tv_faren_open_bank_zhi)
    TextView tv_faren_open_bank_zhi;
    private Individualreginfo individualreginfo;
    /**
     * Created on the first tap of the head bank field and reused afterwards.
     */
    private SinglePicker<String> pickerone;
    /**
     * Replaced on every successful branch query, because its items depend on the chosen bank and
     * location.
     */
    SinglePicker<String> pickertwo;
    /**
     * The upload URLs and location codes start empty, and the empty string is what the validation
     * treats as "not chosen".
     */
    private String settleBankCardUrl = "";
    private String handBankCardUrl = "";
    private int mType = 1;
    private String merProvince = "";
    private String merCity = "";
    private String merDistrict = "";
    @Override
    protected MerchantCAThreePresenter createPresenter() {
        return new MerchantCAThreePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_cathree;
    }

    @Override
    protected void getIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String reginfo = bundle.getString("reginfo");
            // mType is overwritten whenever extras exist. Bundle.getInt returns 0 for a missing
            // "type", and with 0 neither type branch runs: the hand-held panel stays visible, its
            // photo is not required, and tapping next sends no request.
            mType = bundle.getInt("type");
            // An absent or empty "reginfo" leaves individualreginfo null, and the field copy at
            // submit is then skipped.
            if (reginfo != null && !reginfo.equals("")) {
                individualreginfo = GsonUtils.getInstant().toObject(reginfo, Individualreginfo.class);
            }
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("结算账号(2/3)");
        // Both photo slots start from an empty URL with the placeholder drawable. The URL fields
        // also start empty, so the next-step checks fail until an upload replaces them.
        GlideUtils.getInstance().loadImage(mActivity, imvsettleBankCardUrl, "", R.drawable.ca_photo_one_icon);
        GlideUtils.getInstance().loadImage(mActivity, imvhandBankCardUrl, "", R.drawable.ca_photo_one_icon);
        // Type 1 keeps the hand-held card panel; type 2 removes it from the layout, matching the
        // submit check that asks for that photo only for type 1.
        if (mType == 1) {
        } else if (mType == 2) {
            findViewById(R.id.ll_handle_view).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // The CityChooseEvent subscriber below only receives events after this registration.
        setUseEventBus();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    /**
     * One handler for all taps. The photo previews start an upload, while the text labels open
     * DualPhotoOneDialog.
     */
    @OnClick({R.id.imv_handBankCardUrl, R.id.imv_settleBankCardUrl, R.id.tv_headBank, R.id.tv_faren_city, R.id.tv_handBankCardUrl, R.id.tv_settleBankCardUrl, R.id.tv_faren_open_bank_zhi, R.id.tv_ca_next})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_handBankCardUrl:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {

                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {

                    }

                    // Receives the chosen image file. A successful upload fills handBankCardUrl,
                    // which the next-step check requires for type 1.
                    public void onUploadFile(File file) {
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                // A response with no body or no data leaves handBankCardUrl
                                // unchanged and shows nothing; only onFailure shows the toast.
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
                                        // realUrl is what gets submitted; previewUrl is used only
                                        // to draw the thumbnail.
                                        handBankCardUrl = resp.getData().getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCAThreeActvitiy.this, imvhandBankCardUrl, resp.getData().getPreviewUrl(), R.drawable.ca_photo_one_icon);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                                ToastUtils.showShort("图片上传失败，稍后重试");
                            }
                        });
                    }
                }, 1);
                break;
            case R.id.imv_settleBankCardUrl:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {

                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {

                    }

                    // Receives the chosen image file. A successful upload fills settleBankCardUrl,
                    // which the next-step check requires for every type.
                    public void onUploadFile(File file) {
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                // A response with no body or no data leaves settleBankCardUrl
                                // unchanged and shows nothing; only onFailure shows the toast.
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
                                        // realUrl is what gets submitted; previewUrl is used only
                                        // to draw the thumbnail.
                                        settleBankCardUrl = resp.getData().getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCAThreeActvitiy.this, imvsettleBankCardUrl, resp.getData().getPreviewUrl(), R.drawable.ca_photo_one_icon);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                                ToastUtils.showShort("图片上传失败，稍后重试");
                            }
                        });
                    }
                }, 1);

                break;
            case R.id.tv_ca_next:
                // The tags carry the codes, not the shown names. The head bank tag is set only by
                // the first picker and the branch tag only by the second, so a null tag means no
                // pick has been made yet. The checks stop at the first failure, so the user sees
                // one toast at a time.
                Object headBankObj = tv_headBank.getTag();
                if (headBankObj == null) {
                    showToast("请选择开户总行名称");
                    return;
                }
                // The number is trimmed, so an entry made only of spaces counts as empty.
                String cardNo = et_cardNo.getText().toString().trim();
                if (cardNo.equals("")) {
                    showToast("请输入银行卡号");
                    return;
                }
                Object open_bank_zhi_tag = tv_faren_open_bank_zhi.getTag();
                if (open_bank_zhi_tag == null) {
                    showToast("请选择开户支行");
                    return;
                }
                // Only province and city are required. The district may still be empty here when
                // the chosen location had no area.
                if (merProvince.equals("") || merCity.equals("")) {
                    showToast("请选择开户所在省市区");
                    return;
                }
                if (settleBankCardUrl == null || settleBankCardUrl.equals("")) {
                    showToast("请上传结算银行卡照片");
                    return;
                }
                // Only type 1 requires the hand-held card photo; type 2 hides that panel in
                // initView.
                if (mType == 1) {
                    if (handBankCardUrl == null || handBankCardUrl.equals("")) {
                        showToast("请上传手持银行卡照片");
                        return;
                    }
                }
                // The previous screen's object is updated in place. The second picker's branch
                // code goes into bankCode and the first picker's code into headBank.
                if (individualreginfo != null) {
                    individualreginfo.cardNo = cardNo;
                    individualreginfo.headBank = headBankObj.toString();
                    individualreginfo.bankProvince = merProvince;
                    individualreginfo.bankCity = merCity;
                    individualreginfo.bankCode = open_bank_zhi_tag.toString();
                    individualreginfo.settleBankCardUrl = settleBankCardUrl;
                    individualreginfo.handBankCardUrl = handBankCardUrl;
                }
                // Both types pass the same argument list and differ only in which presenter call
                // receives it. The reply comes back through showMerAuthorizeWebUrl or
                // showAgreementContent.
                if (mType == 1) {
                    mPresenter.personreginfo(
                            UserPrefManager.getToken(),
                            individualreginfo.legalName,
                            individualreginfo.legalIdCard,
                            individualreginfo.legalPhone,
                            individualreginfo.merLevel1No,
                            individualreginfo.merLevel2No,

                            individualreginfo.merProvince,
                            individualreginfo.merCity,
                            individualreginfo.merDistrict,
                            individualreginfo.merAddress,
                            individualreginfo.merScope,
                            individualreginfo.merFullName,
                            individualreginfo.merShortName,
                            individualreginfo.merContactName,
                            individualreginfo.merContactPhone,
                            individualreginfo.idCardFrontUrl,
                            individualreginfo.idCardBackUrl,
                            individualreginfo.handIdCardUrl,
                            individualreginfo.corpCodeUrl,
                            individualreginfo.cardNo,
                            individualreginfo.headBank,
                            individualreginfo.bankProvince,
                            individualreginfo.bankCity,
                            individualreginfo.bankCode,
                            individualreginfo.settleBankCardUrl,
                            individualreginfo.handBankCardUrl);
                } else if (mType == 2) {
                    mPresenter.individualreginfo(
                            UserPrefManager.getToken(),
                            individualreginfo.legalName,
                            individualreginfo.legalIdCard,
                            individualreginfo.legalPhone,
                            individualreginfo.merLevel1No,
                            individualreginfo.merLevel2No,
                            individualreginfo.merProvince,
                            individualreginfo.merCity,
                            individualreginfo.merDistrict,
                            individualreginfo.merAddress,
                            individualreginfo.merScope,
                            individualreginfo.merFullName,
                            individualreginfo.merShortName,
                            individualreginfo.merContactName,
                            individualreginfo.merContactPhone,
                            individualreginfo.idCardFrontUrl,
                            individualreginfo.idCardBackUrl,
                            individualreginfo.handIdCardUrl,
                            individualreginfo.corpCodeUrl,
                            individualreginfo.cardNo,
                            individualreginfo.headBank,
                            individualreginfo.bankProvince,
                            individualreginfo.bankCity,
                            individualreginfo.bankCode,
                            individualreginfo.settleBankCardUrl,
                            individualreginfo.handBankCardUrl);
                }

                break;
            case R.id.tv_faren_city:
                // The chosen location comes back through the CityChooseEvent subscriber, not as an
                // activity result.
                startActivity(CityChooseActivity.class);
                break;
            case R.id.tv_headBank:

                // Built once per activity and reused. The bank list is parsed only on the first
                // tap, and the listener below keeps that list for the name-to-code lookup.
                if (pickerone == null) {
                    // Each entry supplies bankName for the wheel and bankCode for the tag.
                    List<BankBean> lisBank = GsonUtils.getInstant().toList("[\n" +
                            "{\"bankName\":\"青岛银行\",\"bankCode\":\"QDYH\"},\n" +
                            "{\"bankName\":\"中国银行\",\"bankCode\":\"BOC\"},\n" +
                            "{\"bankName\":\"齐商银行\",\"bankCode\":\"QSYH\"},\n" +
                            "{\"bankName\":\"国家金库\",\"bankCode\":\"ZHRMGHG\"},\n" +
                            "{\"bankName\":\"临商银行\",\"bankCode\":\"LSYH\"},\n" +
                            "{\"bankName\":\"中国邮政储蓄银行\",\"bankCode\":\"POST\"},\n" +
                            "{\"bankName\":\"恒丰银行\",\"bankCode\":\"EGB\"},\n" +
                            "{\"bankName\":\"平安银行(深圳发展银行)\",\"bankCode\":\"SDB\"},\n" +
                            "{\"bankName\":\"中国农业银行\",\"bankCode\":\"ABC\"},\n" +
                            "{\"bankName\":\"烟台银行\",\"bankCode\":\"YTYH\"},\n" +
                            "{\"bankName\":\"中国建设银行\",\"bankCode\":\"CCB\"},\n" +
                            "{\"bankName\":\"德州银行\",\"bankCode\":\"DZYH\"},\n" +
                            "{\"bankName\":\"中信银行\",\"bankCode\":\"ECITIC\"},\n" +
                            "{\"bankName\":\"威海市商业银行\",\"bankCode\":\"WHCCB\"},\n" +
                            "{\"bankName\":\"华夏银行\",\"bankCode\":\"HXB\"},\n" +
                            "{\"bankName\":\"潍坊银行\",\"bankCode\":\"WFYH\"},\n" +
                            "{\"bankName\":\"日照银行\",\"bankCode\":\"RZYH\"},\n" +
                            "{\"bankName\":\"招商银行\",\"bankCode\":\"CMBCHINA\"},\n" +
                            "{\"bankName\":\"湖州银行\",\"bankCode\":\"HUZYH\"},\n" +
                            "{\"bankName\":\"宁波银行\",\"bankCode\":\"NBYH\"},\n" +
                            "{\"bankName\":\"温州银行\",\"bankCode\":\"WZYH\"},\n" +
                            "{\"bankName\":\"兴业银行\",\"bankCode\":\"CIB\"},\n" +
                            "{\"bankName\":\"城市商业银行\",\"bankCode\":\"CSCCB\"},\n" +
                            "{\"bankName\":\"中国民生银行\",\"bankCode\":\"CMBC\"},\n" +
                            "{\"bankName\":\"台州银行\",\"bankCode\":\"TZYH\"},\n" +
                            "{\"bankName\":\"上海浦东发展银行\",\"bankCode\":\"SPDB\"},\n" +
                            "{\"bankName\":\"农村信用合作社\",\"bankCode\":\"NXS\"},\n" +
                            "{\"bankName\":\"绍兴银行\",\"bankCode\":\"SXYH\"},\n" +
                            "{\"bankName\":\"金华银行\",\"bankCode\":\"JHYH\"},\n" +
                            "{\"bankName\":\"广发银行\",\"bankCode\":\"CGB\"},\n" +
                            "{\"bankName\":\"江苏常熟农村商业银行\",\"bankCode\":\"CSRCB\"},\n" +
                            "{\"bankName\":\"江苏江阴农村商业银行\",\"bankCode\":\"JSJYRCB\"},\n" +
                            "{\"bankName\":\"农村商业银行\",\"bankCode\":\"NCSY\"},\n" +
                            "{\"bankName\":\"太仓农村商业银行\",\"bankCode\":\"TCRCB\"},\n" +
                            "{\"bankName\":\"张家港农村商业银行\",\"bankCode\":\"ZJGRCB\"},\n" +
                            "{\"bankName\":\"洛阳银行\",\"bankCode\":\"LYBC\"},\n" +
                            "{\"bankName\":\"新乡银行\",\"bankCode\":\"XXYH\"},\n" +
                            "{\"bankName\":\"开封市商业银行\",\"bankCode\":\"KFCCB\"},\n" +
                            "{\"bankName\":\"南阳银行\",\"bankCode\":\"NYYH\"},\n" +
                            "{\"bankName\":\"焦作中旅银行\",\"bankCode\":\"JZSCCB\"},\n" +
                            "{\"bankName\":\"贵州银行\",\"bankCode\":\"GUZYH\"},\n" +
                            "{\"bankName\":\"厦门国际银行\",\"bankCode\":\"XIB\"},\n" +
                            "{\"bankName\":\"九江银行\",\"bankCode\":\"JJYH\"},\n" +
                            "{\"bankName\":\"城市信用合作社\",\"bankCode\":\"CSXYHZS\"},\n" +
                            "{\"bankName\":\"绵阳市商业银行\",\"bankCode\":\"MYCCB\"},\n" +
                            "{\"bankName\":\"广东南粤银行\",\"bankCode\":\"GDNYYH\"},\n" +
                            "{\"bankName\":\"莱商银行\",\"bankCode\":\"ISBC\"},\n" +
                            "{\"bankName\":\"漯河银行\",\"bankCode\":\"LHYH\"},\n" +
                            "{\"bankName\":\"乐山市商业银行\",\"bankCode\":\"LSSCCB\"},\n" +
                            "{\"bankName\":\"东营银行\",\"bankCode\":\"DOYYH\"},\n" +
                            "{\"bankName\":\"泉州银行\",\"bankCode\":\"QZYH\"},\n" +
                            "{\"bankName\":\"三门峡银行\",\"bankCode\":\"SMXYH\"},\n" +
                            "{\"bankName\":\"沧州银行\",\"bankCode\":\"CZYH\"},\n" +
                            "{\"bankName\":\"村镇银行\",\"bankCode\":\"CUNZB\"},\n" +
                            "{\"bankName\":\"承德银行\",\"bankCode\":\"CDBANK\"},\n" +
                            "{\"bankName\":\"石嘴山银行\",\"bankCode\":\"SZSYH\"},\n" +
                            "{\"bankName\":\"昆仑银行\",\"bankCode\":\"KLYH\"},\n" +
                            "{\"bankName\":\"晋中银行\",\"bankCode\":\"JZYH\"},\n" +
                            "{\"bankName\":\"阳泉市商业银行\",\"bankCode\":\"YQSCCB\"},\n" +
                            "{\"bankName\":\"凉山州商业银行\",\"bankCode\":\"LSZCCB\"},\n" +
                            "{\"bankName\":\"丹东银行\",\"bankCode\":\"DDYH\"},\n" +
                            "{\"bankName\":\"大连银行\",\"bankCode\":\"DLYH\"},\n" +
                            "{\"bankName\":\"赣州银行\",\"bankCode\":\"GZBC\"},\n" +
                            "{\"bankName\":\"哈尔滨银行\",\"bankCode\":\"HAEBYH\"},\n" +
                            "{\"bankName\":\"邯郸银行\",\"bankCode\":\"HDCB\"},\n" +
                            "{\"bankName\":\"包商银行\",\"bankCode\":\"BTCB\"},\n" +
                            "{\"bankName\":\"浙江民泰商业银行\",\"bankCode\":\"MINTAIBANK\"},\n" +
                            "{\"bankName\":\"宜宾市商业银行\",\"bankCode\":\"YBSCCB\"},\n" +
                            "{\"bankName\":\"德阳银行\",\"bankCode\":\"DYYH\"},\n" +
                            "{\"bankName\":\"平顶山银行\",\"bankCode\":\"PDSYH\"},\n" +
                            "{\"bankName\":\"保定银行\",\"bankCode\":\"BDYH\"},\n" +
                            "{\"bankName\":\"天津银行\",\"bankCode\":\"TJYH\"},\n" +
                            "{\"bankName\":\"周口银行\",\"bankCode\":\"ZKYH\"},\n" +
                            "{\"bankName\":\"廊坊银行\",\"bankCode\":\"LFYH\"},\n" +
                            "{\"bankName\":\"东莞银行\",\"bankCode\":\"DGYH\"},\n" +
                            "{\"bankName\":\"东亚银行（中国）有限公司\",\"bankCode\":\"HKBEA\"},\n" +
                            "{\"bankName\":\"重庆三峡银行\",\"bankCode\":\"CQSXYH\"},\n" +
                            "{\"bankName\":\"衡水银行\",\"bankCode\":\"HSYH\"},\n" +
                            "{\"bankName\":\"铁岭银行\",\"bankCode\":\"TLYH\"},\n" +
                            "{\"bankName\":\"济宁银行\",\"bankCode\":\"JNYH\"},\n" +
                            "{\"bankName\":\"桂林银行\",\"bankCode\":\"GLYH\"},\n" +
                            "{\"bankName\":\"鞍山银行\",\"bankCode\":\"ASYH\"},\n" +
                            "{\"bankName\":\"厦门银行\",\"bankCode\":\"XMYH\"},\n" +
                            "{\"bankName\":\"达州市商业银行\",\"bankCode\":\"DZSCCB\"},\n" +
                            "{\"bankName\":\"商丘银行\",\"bankCode\":\"SQYH\"},\n" +
                            "{\"bankName\":\"鄂尔多斯银行\",\"bankCode\":\"EEDSYH\"},\n" +
                            "{\"bankName\":\"库尔勒市商业银行\",\"bankCode\":\"KELSCCB\"},\n" +
                            "{\"bankName\":\"浙江稠州商业银行\",\"bankCode\":\"CZCB\"},\n" +
                            "{\"bankName\":\"曲靖市商业银行\",\"bankCode\":\"QJSCCB\"},\n" +
                            "{\"bankName\":\"许昌银行\",\"bankCode\":\"XCYH\"},\n" +
                            "{\"bankName\":\"龙江银行\",\"bankCode\":\"LJYH\"},\n" +
                            "{\"bankName\":\"泸州市商业银行\",\"bankCode\":\"HZSCCB\"},\n" +
                            "{\"bankName\":\"大同银行\",\"bankCode\":\"DTYH\"},\n" +
                            "{\"bankName\":\"攀枝花市商业银行\",\"bankCode\":\"PZHCCB\"},\n" +
                            "{\"bankName\":\"新韩银行（中国）有限公司\",\"bankCode\":\"XHYH\"},\n" +
                            "{\"bankName\":\"江苏长江商业银行\",\"bankCode\":\"JSCJCCB\"},\n" +
                            "{\"bankName\":\"湖北银行\",\"bankCode\":\"HUBYH\"},\n" +
                            "{\"bankName\":\"顺德农村商业银行\",\"bankCode\":\"SDRCB\"},\n" +
                            "{\"bankName\":\"葫芦岛银行\",\"bankCode\":\"HLDYH\"},\n" +
                            "{\"bankName\":\"澳门地区\",\"bankCode\":\"MACAOAREA\"},\n" +
                            "{\"bankName\":\"本溪市商业银行\",\"bankCode\":\"BXSCCB\"},\n" +
                            "{\"bankName\":\"甘肃银行\",\"bankCode\":\"GSYH\"},\n" +
                            "{\"bankName\":\"玉溪市商业银行\",\"bankCode\":\"YXSCCB\"},\n" +
                            "{\"bankName\":\"哈密市商业银行\",\"bankCode\":\"HMSCCB\"},\n" +
                            "{\"bankName\":\"昆山农村商业银行\",\"bankCode\":\"KSRCB\"},\n" +
                            "{\"bankName\":\"邢台银行\",\"bankCode\":\"XTYH\"},\n" +
                            "{\"bankName\":\"长治银行\",\"bankCode\":\"CHANGZYH\"},\n" +
                            "{\"bankName\":\"韩国中小企业银行\",\"bankCode\":\"IBKK\"},\n" +
                            "{\"bankName\":\"濮阳银行\",\"bankCode\":\"PYYH\"},\n" +
                            "{\"bankName\":\"安阳银行\",\"bankCode\":\"AYYH\"},\n" +
                            "{\"bankName\":\"泰安市商业银行\",\"bankCode\":\"TACCB\"},\n" +
                            "{\"bankName\":\"辽阳银行\",\"bankCode\":\"LYYH\"},\n" +
                            "{\"bankName\":\"遂宁市商业银行\",\"bankCode\":\"SNSCCB\"},\n" +
                            "{\"bankName\":\"秦皇岛银行\",\"bankCode\":\"QHDYH\"},\n" +
                            "{\"bankName\":\"汇丰银行（中国）有限公司\",\"bankCode\":\"HFB\"},\n" +
                            "{\"bankName\":\"唐山市商业银行\",\"bankCode\":\"TSSCCB\"},\n" +
                            "{\"bankName\":\"抚顺银行\",\"bankCode\":\"FSYH\"},\n" +
                            "{\"bankName\":\"景德镇市商业银行\",\"bankCode\":\"JDZSCCB\"},\n" +
                            "{\"bankName\":\"晋城银行\",\"bankCode\":\"JCYH\"},\n" +
                            "{\"bankName\":\"中国工商银行\",\"bankCode\":\"ICBC\"},\n" +
                            "{\"bankName\":\"广州银行\",\"bankCode\":\"GUAZYH\"},\n" +
                            "{\"bankName\":\"朝阳银行\",\"bankCode\":\"CYYH\"},\n" +
                            "{\"bankName\":\"渤海银行\",\"bankCode\":\"CBHB\"},\n" +
                            "{\"bankName\":\"江苏江南农村商业银行\",\"bankCode\":\"JSJNRCB\"},\n" +
                            "{\"bankName\":\"华融湘江银行\",\"bankCode\":\"HRXJYH\"},\n" +
                            "{\"bankName\":\"江苏银行\",\"bankCode\":\"JSBCHINA\"},\n" +
                            "{\"bankName\":\"北京农村商业银行\",\"bankCode\":\"BRCB\"},\n" +
                            "{\"bankName\":\"齐鲁银行\",\"bankCode\":\"QLYH\"},\n" +
                            "{\"bankName\":\"徽商银行\",\"bankCode\":\"AHCB\"},\n" +
                            "{\"bankName\":\"中国农业发展银行\",\"bankCode\":\"NYFZYH\"},\n" +
                            "{\"bankName\":\"广西北部湾银行\",\"bankCode\":\"BBWYH\"},\n" +
                            "{\"bankName\":\"南京银行\",\"bankCode\":\"NJYH\"},\n" +
                            "{\"bankName\":\"福建海峡银行\",\"bankCode\":\"FJHXYH\"},\n" +
                            "{\"bankName\":\"北京银行\",\"bankCode\":\"BCCB\"},\n" +
                            "{\"bankName\":\"兰州银行\",\"bankCode\":\"LZYH\"},\n" +
                            "{\"bankName\":\"上海农村商业银行\",\"bankCode\":\"SHRCB\"},\n" +
                            "{\"bankName\":\"浙商银行\",\"bankCode\":\"CZ\"},\n" +
                            "{\"bankName\":\"农村合作银行\",\"bankCode\":\"ZJRCU\"},\n" +
                            "{\"bankName\":\"重庆银行\",\"bankCode\":\"CQYH\"},\n" +
                            "{\"bankName\":\"宁夏银行\",\"bankCode\":\"NXYH\"},\n" +
                            "{\"bankName\":\"长沙银行\",\"bankCode\":\"CSCB\"},\n" +
                            "{\"bankName\":\"长安银行\",\"bankCode\":\"CAYH\"},\n" +
                            "{\"bankName\":\"汉口银行\",\"bankCode\":\"HKYH\"},\n" +
                            "{\"bankName\":\"吉林银行\",\"bankCode\":\"JLYH\"},\n" +
                            "{\"bankName\":\"富滇银行\",\"bankCode\":\"FDYH\"},\n" +
                            "{\"bankName\":\"华一银行\",\"bankCode\":\"COB\"},\n" +
                            "{\"bankName\":\"锦州天桥农村商业银行\",\"bankCode\":\"JZTQRCB\"},\n" +
                            "{\"bankName\":\"盛京银行\",\"bankCode\":\"SJYH\"},\n" +
                            "{\"bankName\":\"河北银行\",\"bankCode\":\"HBYH\"},\n" +
                            "{\"bankName\":\"天津市北辰村镇银行\",\"bankCode\":\"TJSBCCZB\"},\n" +
                            "{\"bankName\":\"中国进出口银行\",\"bankCode\":\"EXIMBANK\"},\n" +
                            "{\"bankName\":\"德国商业银行\",\"bankCode\":\"COMMERZBANK\"},\n" +
                            "{\"bankName\":\"江苏盐城黄海农村商业银行\",\"bankCode\":\"JSYCHHRCB\"},\n" +
                            "{\"bankName\":\"香港地区\",\"bankCode\":\"HONGKONGAREA\"},\n" +
                            "{\"bankName\":\"晋商银行\",\"bankCode\":\"JSYH\"},\n" +
                            "{\"bankName\":\"乌鲁木齐市商业银行\",\"bankCode\":\"WLMQCCB\"},\n" +
                            "{\"bankName\":\"澳大利亚和新西兰银行集团\",\"bankCode\":\"ADLYHXXL\"},\n" +
                            "{\"bankName\":\"花旗银行\",\"bankCode\":\"CITIBANK\"},\n" +
                            "{\"bankName\":\"瑞穗实业银行（中国）有限公司\",\"bankCode\":\"RSSY\"},\n" +
                            "{\"bankName\":\"贵阳农村商业银行\",\"bankCode\":\"GYRCB\"},\n" +
                            "{\"bankName\":\"韩亚银行（中国）有限公司\",\"bankCode\":\"HYYH\"},\n" +
                            "{\"bankName\":\"福建福州农村商业银行\",\"bankCode\":\"FJFZRCB\"},\n" +
                            "{\"bankName\":\"泉州农村商业银行\",\"bankCode\":\"QZRCB\"},\n" +
                            "{\"bankName\":\"杭州银行\",\"bankCode\":\"HZYH\"},\n" +
                            "{\"bankName\":\"永亨银行（中国）有限公司\",\"bankCode\":\"WHBCN\"},\n" +
                            "{\"bankName\":\"苏州银行\",\"bankCode\":\"SZYH\"},\n" +
                            "{\"bankName\":\"江苏淮安农村商业银行\",\"bankCode\":\"JSHARCB\"},\n" +
                            "{\"bankName\":\"西藏银行\",\"bankCode\":\"XICYH\"},\n" +
                            "{\"bankName\":\"成都银行\",\"bankCode\":\"CDYH\"},\n" +
                            "{\"bankName\":\"江苏仪征农村商业银行\",\"bankCode\":\"JSYZRCB\"},\n" +
                            "{\"bankName\":\"韩国产业银行\",\"bankCode\":\"KDBK\"},\n" +
                            "{\"bankName\":\"马来西亚马来亚银行\",\"bankCode\":\"MALAYSIABANK\"},\n" +
                            "{\"bankName\":\"国民银行（中国）有限公司\",\"bankCode\":\"GMYHZHYXGS\"},\n" +
                            "{\"bankName\":\"恒生银行（中国）有限公司\",\"bankCode\":\"HSB\"},\n" +
                            "{\"bankName\":\"郑州银行\",\"bankCode\":\"ZHENGZYH\"},\n" +
                            "{\"bankName\":\"江苏溧水农村商业银行\",\"bankCode\":\"JSLSRCB\"},\n" +
                            "{\"bankName\":\"三亚农村商业银行\",\"bankCode\":\"SYRCB\"},\n" +
                            "{\"bankName\":\"成都农商银行\",\"bankCode\":\"CDNSYH\"},\n" +
                            "{\"bankName\":\"贵阳银行\",\"bankCode\":\"GYYH\"},\n" +
                            "{\"bankName\":\"宁波通商银行\",\"bankCode\":\"NBTSYH\"},\n" +
                            "{\"bankName\":\"贵州兴义农村商业银行\",\"bankCode\":\"GZXYRCB\"},\n" +
                            "{\"bankName\":\"广东华兴银行\",\"bankCode\":\"GDHXYH\"},\n" +
                            "{\"bankName\":\"华裔银行\",\"bankCode\":\"CHINESEBANK\"},\n" +
                            "{\"bankName\":\"星展银行\",\"bankCode\":\"DBSBANK\"},\n" +
                            "{\"bankName\":\"惠州农村商业银行\",\"bankCode\":\"HZRCB\"},\n" +
                            "{\"bankName\":\"广东清远农村商业银行\",\"bankCode\":\"GDQYRCB\"},\n" +
                            "{\"bankName\":\"连云港东方农村商业银行\",\"bankCode\":\"LYGDFRCB\"},\n" +
                            "{\"bankName\":\"无锡农村商业银行\",\"bankCode\":\"WXRCB\"},\n" +
                            "{\"bankName\":\"华侨银行（中国）有限公司\",\"bankCode\":\"OCBC\"},\n" +
                            "{\"bankName\":\"青海银行\",\"bankCode\":\"QHYH\"},\n" +
                            "{\"bankName\":\"上海商业银行\",\"bankCode\":\"SHCB\"},\n" +
                            "{\"bankName\":\"乌海银行\",\"bankCode\":\"WHYH\"},\n" +
                            "{\"bankName\":\"营口融生农村商业银行\",\"bankCode\":\"YKRSRCB\"},\n" +
                            "{\"bankName\":\"福建石狮农村商业银行\",\"bankCode\":\"FJSSRCB\"},\n" +
                            "{\"bankName\":\"福建漳州农村商业银行\",\"bankCode\":\"FJZZRCB\"},\n" +
                            "{\"bankName\":\"吉林双阳农村商业银行\",\"bankCode\":\"JLSYRCB\"},\n" +
                            "{\"bankName\":\"法国兴业银行\",\"bankCode\":\"SOCIETEGENERATE\"},\n" +
                            "{\"bankName\":\"广东揭西农村商业银行\",\"bankCode\":\"GDJXRCB\"},\n" +
                            "{\"bankName\":\"江门融和农村商业银行\",\"bankCode\":\"JMRHRCB\"},\n" +
                            "{\"bankName\":\"广东高要农村商业银行\",\"bankCode\":\"GDGYRCB\"},\n" +
                            "{\"bankName\":\"河北唐山农村商业银行\",\"bankCode\":\"HBTSRCB\"},\n" +
                            "{\"bankName\":\"中山农村商业银行\",\"bankCode\":\"ZSRCB\"},\n" +
                            "{\"bankName\":\"甘肃灵台农村商业银行\",\"bankCode\":\"GSLTRCB\"},\n" +
                            "{\"bankName\":\"广东南海农村商业银行\",\"bankCode\":\"GDNHRCB\"},\n" +
                            "{\"bankName\":\"珠海农村商业银行\",\"bankCode\":\"ZHRCB\"},\n" +
                            "{\"bankName\":\"雅安市商业银行\",\"bankCode\":\"YASCCB\"},\n" +
                            "{\"bankName\":\"肇庆端州农村商业银行\",\"bankCode\":\"ZQDZRCB\"},\n" +
                            "{\"bankName\":\"广东阳春农村商业银行\",\"bankCode\":\"GDYCRCB\"},\n" +
                            "{\"bankName\":\"三菱东京日联银行\",\"bankCode\":\"TOKYOMITSUBISHIBANK\"},\n" +
                            "{\"bankName\":\"广东阳东农村商业银行\",\"bankCode\":\"GDYDRCB\"},\n" +
                            "{\"bankName\":\"中国人民银行\",\"bankCode\":\"PBC\"},\n" +
                            "{\"bankName\":\"贵州毕节农村商业银行\",\"bankCode\":\"GZBJRCB\"},\n" +
                            "{\"bankName\":\"大华银行（中国）有限公司\",\"bankCode\":\"UOBCHINA\"},\n" +
                            "{\"bankName\":\"广州农村商业银行\",\"bankCode\":\"GZRCB\"},\n" +
                            "{\"bankName\":\"汕尾农村商业银行\",\"bankCode\":\"SWRCB\"},\n" +
                            "{\"bankName\":\"泸州龙马潭农村商业银行\",\"bankCode\":\"LZLMTRCB\"},\n" +
                            "{\"bankName\":\"西安银行\",\"bankCode\":\"XAYH\"},\n" +
                            "{\"bankName\":\"江苏金湖农村商业银行\",\"bankCode\":\"JSJHRCB\"},\n" +
                            "{\"bankName\":\"宁波东海银行\",\"bankCode\":\"NBDHYH\"},\n" +
                            "{\"bankName\":\"安顺农村商业银行\",\"bankCode\":\"ASRCB\"},\n" +
                            "{\"bankName\":\"贵州仁怀茅台农村商业银行\",\"bankCode\":\"GZRHMRCB\"},\n" +
                            "{\"bankName\":\"佛山农村商业银行\",\"bankCode\":\"FSRCB\"},\n" +
                            "{\"bankName\":\"广东博罗农村商业银行\",\"bankCode\":\"GDBLRCB\"},\n" +
                            "{\"bankName\":\"广东河源农村商业银行\",\"bankCode\":\"GDHYNRCB\"},\n" +
                            "{\"bankName\":\"四川仪陇农村商业银行\",\"bankCode\":\"SCYLRCB\"},\n" +
                            "{\"bankName\":\"铜仁农村商业银行\",\"bankCode\":\"TRRCB\"},\n" +
                            "{\"bankName\":\"贵州瓮安农村商业银行\",\"bankCode\":\"GZWARCB\"},\n" +
                            "{\"bankName\":\"贵州独山农村商业银行\",\"bankCode\":\"GZDSRCB\"},\n" +
                            "{\"bankName\":\"中国农业银行股份有限公司北京\",\"bankCode\":\"ABCBJ\"},\n" +
                            "{\"bankName\":\"柳州银行\",\"bankCode\":\"LIUZYH\"},\n" +
                            "{\"bankName\":\"东莞农村商业银行\",\"bankCode\":\"DGRCB\"},\n" +
                            "{\"bankName\":\"鄞州银行\",\"bankCode\":\"YZYH\"},\n" +
                            "{\"bankName\":\"浙江泰隆商业银行\",\"bankCode\":\"tlsyyh\"},\n" +
                            "{\"bankName\":\"营口银行\",\"bankCode\":\"YKYH\"},\n" +
                            "{\"bankName\":\"海南省农村信用社\",\"bankCode\":\"HNNXS\"},\n" +
                            "{\"bankName\":\"吴江农村商业银行\",\"bankCode\":\"WJRCB\"},\n" +
                            "{\"bankName\":\"重庆农村商业银行\",\"bankCode\":\"CQRCB\"},\n" +
                            "{\"bankName\":\"安徽省农村信用社\",\"bankCode\":\"AHNXS\"},\n" +
                            "{\"bankName\":\"黄河农村商业银行\",\"bankCode\":\"HHRCB\"},\n" +
                            "{\"bankName\":\"湖北省农村信用社\",\"bankCode\":\"HBNXS\"},\n" +
                            "{\"bankName\":\"阜新银行\",\"bankCode\":\"FXYH\"},\n" +
                            "{\"bankName\":\"福建省农村信用社\",\"bankCode\":\"FJNX\"},\n" +
                            "{\"bankName\":\"云南省农村信用社\",\"bankCode\":\"YNNXS\"},\n" +
                            "{\"bankName\":\"山东省农村信用社\",\"bankCode\":\"SDNXS\"},\n" +
                            "{\"bankName\":\"珠海华润银行\",\"bankCode\":\"ZHCCB\"},\n" +
                            "{\"bankName\":\"江苏省农村信用社\",\"bankCode\":\"JSNXS\"},\n" +
                            "{\"bankName\":\"广西农村信用社\",\"bankCode\":\"GXNXS\"},\n" +
                            "{\"bankName\":\"吉林省农村信用社\",\"bankCode\":\"JLNXS\"},\n" +
                            "{\"bankName\":\"江西赣州银座村镇银行\",\"bankCode\":\"GZYZCZB\"},\n" +
                            "{\"bankName\":\"自贡市商业银行\",\"bankCode\":\"ZGCCB\"},\n" +
                            "{\"bankName\":\"浙江省农村信用社\",\"bankCode\":\"ZJNXS\"},\n" +
                            "{\"bankName\":\"嘉兴银行\",\"bankCode\":\"JXCCB\"},\n" +
                            "{\"bankName\":\"北京顺义银座村镇银行\",\"bankCode\":\"SYYZCZB\"},\n" +
                            "{\"bankName\":\"浙江三门银座村镇银行\",\"bankCode\":\"SMYZCZB\"},\n" +
                            "{\"bankName\":\"天津农村商业银行\",\"bankCode\":\"TJRCB\"},\n" +
                            "{\"bankName\":\"深圳福田银座村镇银行\",\"bankCode\":\"FTYZCZB\"},\n" +
                            "{\"bankName\":\"重庆渝北银座村镇银行\",\"bankCode\":\"YBYZCZB\"},\n" +
                            "{\"bankName\":\"重庆黔江银座村镇银行\",\"bankCode\":\"QJYZCZB\"},\n" +
                            "{\"bankName\":\"浙江景宁银座村镇银行\",\"bankCode\":\"JNYZCZB\"},\n" +
                            "{\"bankName\":\"长沙商业银行\",\"bankCode\":\"CSYH\"},\n" +
                            "{\"bankName\":\"电子联行转换中心\",\"bankCode\":\"DZLHZHZX\"},\n" +
                            "{\"bankName\":\"支付业务收费专户\",\"bankCode\":\"AFYWSFZH\"},\n" +
                            "{\"bankName\":\"国家开发银行\",\"bankCode\":\"CDBB\"},\n" +
                            "{\"bankName\":\"渣打银行（中国）有限责任公司\",\"bankCode\":\"ZDYH\"},\n" +
                            "{\"bankName\":\"南洋商业银行（中国）有限公司\",\"bankCode\":\"NOBC\"},\n" +
                            "{\"bankName\":\"韩国外换银行\",\"bankCode\":\"KEB\"},\n" +
                            "{\"bankName\":\"深圳农村商业银行\",\"bankCode\":\"SZRCB\"},\n" +
                            "{\"bankName\":\"苏格兰皇家银行（中国）有限公司\",\"bankCode\":\"SGLHJYH\"},\n" +
                            "{\"bankName\":\"三井住友银行（中国）有限公司\",\"bankCode\":\"SMBC\"},\n" +
                            "{\"bankName\":\"集友银行有限公司\",\"bankCode\":\"CHIYUBANK\"},\n" +
                            "{\"bankName\":\"长春发展农村商业银行\",\"bankCode\":\"CCFZRCB\"},\n" +
                            "{\"bankName\":\"吉林德惠农村商业银行\",\"bankCode\":\"JLHDNCYH\"},\n" +
                            "{\"bankName\":\"德意志银行（中国）有限公司\",\"bankCode\":\"DB\"},\n" +
                            "{\"bankName\":\"城市商业银行资金清算中心\",\"bankCode\":\"FUNDCCCB\"},\n" +
                            "{\"bankName\":\"中国银联\",\"bankCode\":\"CHINAUNIONPAY\"},\n" +
                            "{\"bankName\":\"中央国债登记结算有限责任公司\",\"bankCode\":\"zygzdjjs\"},\n" +
                            "{\"bankName\":\"公开市场业务操作室\",\"bankCode\":\"GKSCYWCZS\"},\n" +
                            "{\"bankName\":\"上海银行\",\"bankCode\":\"SHYH\"},\n" +
                            "{\"bankName\":\"日本山口银行\",\"bankCode\":\"JAPANYAMAGUCHIBANK\"},\n" +
                            "{\"bankName\":\"奥地利中央合作银行\",\"bankCode\":\"AUSTRIACENTRALCB\"},\n" +
                            "{\"bankName\":\"华美银行\",\"bankCode\":\"EASTWESTBANK\"},\n" +
                            "{\"bankName\":\"中国外汇交易中心\",\"bankCode\":\"ZGWHJYZX\"},\n" +
                            "{\"bankName\":\"法国外贸银行\",\"bankCode\":\"NBPBK\"},\n" +
                            "{\"bankName\":\"盘古银行\",\"bankCode\":\"BANGKOKBANK\"},\n" +
                            "{\"bankName\":\"美国银行有限公司\",\"bankCode\":\"BAC\"},\n" +
                            "{\"bankName\":\"蒙特利尔银行（中国）有限公司\",\"bankCode\":\"BMOBK\"},\n" +
                            "{\"bankName\":\"摩根士丹利国际\",\"bankCode\":\"MGSDL\"},\n" +
                            "{\"bankName\":\"摩根大通银行（中国）有限公司\",\"bankCode\":\"JPMC\"},\n" +
                            "{\"bankName\":\"江西会昌农村商业银行\",\"bankCode\":\"JXHCRCB\"},\n" +
                            "{\"bankName\":\"代收付中心、电子结算中心\",\"bankCode\":\"COPCESC\"},\n" +
                            "{\"bankName\":\"荷兰合作银行\",\"bankCode\":\"HLHZYH\"},\n" +
                            "{\"bankName\":\"友利银行（中国）有限公司\",\"bankCode\":\"YLYH\"},\n" +
                            "{\"bankName\":\"创兴银行有限公司\",\"bankCode\":\"CXYHYXGS\"},\n" +
                            "{\"bankName\":\"意大利联合圣保罗银行\",\"bankCode\":\"YDLLHSBL\"},\n" +
                            "{\"bankName\":\"法国巴黎银行（中国）有限公司\",\"bankCode\":\"BNPPARIBAS\"},\n" +
                            "{\"bankName\":\"江苏射阳农村商业银行\",\"bankCode\":\"JSSYRCB\"},\n" +
                            "{\"bankName\":\"祁阳村镇银行\",\"bankCode\":\"QYCZB\"},\n" +
                            "{\"bankName\":\"瑞士银行有限公司\",\"bankCode\":\"UBS\"},\n" +
                            "{\"bankName\":\"美国建东银行\",\"bankCode\":\"AMERICANBUILTEASTBANK\"},\n" +
                            "{\"bankName\":\"中信嘉华银行\",\"bankCode\":\"CITICKAWAHBANK\"},\n" +
                            "{\"bankName\":\"大新银行（中国）有限公司\",\"bankCode\":\"DAHSING\"},\n" +
                            "{\"bankName\":\"江苏赣榆农村商业银行\",\"bankCode\":\"JSGYRCB\"},\n" +
                            "{\"bankName\":\"中德住房储蓄银行有限责任公司\",\"bankCode\":\"SGB\"},\n" +
                            "{\"bankName\":\"银行间市场清算所\",\"bankCode\":\"YHJSCQSS\"},\n" +
                            "{\"bankName\":\"江苏宜兴农村商业银行\",\"bankCode\":\"JSYXRCB\"},\n" +
                            "{\"bankName\":\"福建莆田农村商业银行\",\"bankCode\":\"FJPTRCB\"},\n" +
                            "{\"bankName\":\"盘锦市商业银行\",\"bankCode\":\"PJSCCB\"},\n" +
                            "{\"bankName\":\"枣庄银行\",\"bankCode\":\"ZAZYH\"},\n" +
                            "{\"bankName\":\"营口沿海银行\",\"bankCode\":\"YKYHYH\"},\n" +
                            "{\"bankName\":\"菲律宾首都银行及信托\",\"bankCode\":\"PHILIPPINESCB\"},\n" +
                            "{\"bankName\":\"攀枝花农村商业银行\",\"bankCode\":\"PZHRCB\"},\n" +
                            "{\"bankName\":\"中国邮政储蓄\",\"bankCode\":\"PSBC\"},\n" +
                            "{\"bankName\":\"林州德丰村镇银行\",\"bankCode\":\"LZDFCZB\"},\n" +
                            "{\"bankName\":\"大众银行（香港）有限公司\",\"bankCode\":\"DZYHXGYXGS\"},\n" +
                            "{\"bankName\":\"华南商业银行\",\"bankCode\":\"HNCCB\"},\n" +
                            "{\"bankName\":\"意大利罗马银行\",\"bankCode\":\"ROMECB\"},\n" +
                            "{\"bankName\":\"永隆银行有限公司\",\"bankCode\":\"WINGLBANK\"},\n" +
                            "{\"bankName\":\"瑞典银行有限公司\",\"bankCode\":\"RDYHYXGS\"},\n" +
                            "{\"bankName\":\"英国巴克莱银行有限公司\",\"bankCode\":\"YGBLKYH\"},\n" +
                            "{\"bankName\":\"江苏滨海农村商业\",\"bankCode\":\"JSBHRCB\"},\n" +
                            "{\"bankName\":\"贵州湄潭农村商业银行\",\"bankCode\":\"GZMTRCB\"},\n" +
                            "{\"bankName\":\"江门新会农村商业银行\",\"bankCode\":\"JMXHRCB\"},\n" +
                            "{\"bankName\":\"广东揭阳农村商业银行\",\"bankCode\":\"GDJYRCB\"},\n" +
                            "{\"bankName\":\"日本住友信托银行\",\"bankCode\":\"SUMITOMOTB\"},\n" +
                            "{\"bankName\":\"海口联合农村商业银行\",\"bankCode\":\"HKLHRCB\"},\n" +
                            "{\"bankName\":\"河北张家口宣泰农村商业银行\",\"bankCode\":\"HBZJKXTRCB\"},\n" +
                            "{\"bankName\":\"泸州江阳农村商业银行\",\"bankCode\":\"LZJYRCB\"},\n" +
                            "{\"bankName\":\"四川叙永农村商业银行\",\"bankCode\":\"SCXYRCB\"},\n" +
                            "{\"bankName\":\"广东揭东农村商业银行\",\"bankCode\":\"GDJDRCB\"},\n" +
                            "{\"bankName\":\"武威农村商业银行\",\"bankCode\":\"WWRCB\"},\n" +
                            "{\"bankName\":\"广东惠东农村商业银行\",\"bankCode\":\"GDHDRCB\"},\n" +
                            "{\"bankName\":\"雅安农村商业银行\",\"bankCode\":\"YARCB\"},\n" +
                            "{\"bankName\":\"河北井陉农村商业银行\",\"bankCode\":\"HBJJRCB\"},\n" +
                            "{\"bankName\":\"河北万全农村商业银行\",\"bankCode\":\"HBWQRCB\"},\n" +
                            "{\"bankName\":\"河北献县农村商业银行\",\"bankCode\":\"HBXXRCB\"},\n" +
                            "{\"bankName\":\"河北唐山曹妃甸农村商业银行\",\"bankCode\":\"HBTSCFDRCB\"},\n" +
                            "{\"bankName\":\"瑞士信贷银行\",\"bankCode\":\"SWISSCB\"},\n" +
                            "{\"bankName\":\"东方汇理银行（中国）有限公司\",\"bankCode\":\"BI\"},\n" +
                            "{\"bankName\":\"比利时联合银行\",\"bankCode\":\"KBC\"},\n" +
                            "{\"bankName\":\"九江农村商业银行\",\"bankCode\":\"JJRCB\"},\n" +
                            "{\"bankName\":\"荷兰安智银行\",\"bankCode\":\"HLAZYH\"},\n" +
                            "{\"bankName\":\"湖北仙桃北农商村镇银行\",\"bankCode\":\"HBXTBCZB\"},\n" +
                            "{\"bankName\":\"交通银行\",\"bankCode\":\"BOCO\"},\n" +
                            "{\"bankName\":\"德国北德意志州银行\",\"bankCode\":\"NORDLB\"},\n" +
                            "{\"bankName\":\"加拿大丰业银行\",\"bankCode\":\"SCTABK\"},\n" +
                            "{\"bankName\":\"瑞典北欧斯安银行有限公司\",\"bankCode\":\"RDBOSA\"},\n" +
                            "{\"bankName\":\"瑞典商业银行公共\",\"bankCode\":\"SWEDISHCB\"},\n" +
                            "{\"bankName\":\"中国光大银行\",\"bankCode\":\"CEB\"},\n" +
                            "{\"bankName\":\"江苏扬州农村商业银行\",\"bankCode\":\"JISYZRCB\"},\n" +
                            "{\"bankName\":\"泰华农民银行大众\",\"bankCode\":\"THAIFARMERSBANK\"},\n" +
                            "{\"bankName\":\"张家口银行\",\"bankCode\":\"ZJKYH\"},\n" +
                            "{\"bankName\":\"江西银行(南昌银行)\",\"bankCode\":\"NCYH\"}\n" +
                            "\n" +
                            "]", BankBean.class);
                    // cats[i] holds the name of lisBank.get(i), so the wheel shows the banks in
                    // list order.
                    String[] cats = new String[lisBank.size()];
                    int i = 0;
                    for (BankBean bankBean : lisBank) {
                        cats[i] = bankBean.getBankName();
                        i++;
                    }
                    pickerone = new SinglePicker(this, cats);
                    pickerone.setCanLoop(false);//禁用循环
                    pickerone.setTopBackgroundColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.white));
                    pickerone.setTopHeight(50);
                    pickerone.setTopLineColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.coloreE3E3E3));
                    pickerone.setTopLineHeight(1);
                    pickerone.setTitleText("请选择");
                    pickerone.setTitleTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color282828));
                    pickerone.setTitleTextSize(15);
                    pickerone.setCancelTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color8C8C8C));
                    pickerone.setCancelTextSize(15);
                    pickerone.setSubmitTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color2295FF));
                    pickerone.setSubmitTextSize(15);
                    pickerone.setSelectedTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color282828));
                    pickerone.setUnSelectedTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color8D8D8D));
                    pickerone.setWheelModeEnable(false);
                    LineConfig config = new LineConfig();
                    config.setColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.coloreE3E3E3));//线颜色
                    config.setAlpha(120);//线透明度
                    pickerone.setLineConfig(config);
                    pickerone.setItemWidth(750);
                    pickerone.setBackgroundColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.white));
                    pickerone.setSelectedIndex(7);
                    // Maps the picked name back to its code through the first entry with an equal
                    // bankName. If a name were listed twice, it would always resolve to the first
                    // entry's code.
                    pickerone.setOnItemPickListener((position, item) -> {
                        tv_headBank.setText(item);
                        // Branches belong to one head bank, so a new pick drops the branch.
                        tv_faren_open_bank_zhi.setTag(null);
                        tv_faren_open_bank_zhi.setText("");
                        for (BankBean bankBean : lisBank) {
                            if (item.equals(bankBean.getBankName())) {
                                tv_headBank.setTag(bankBean.getBankCode());
                                break;
                            }
                        }
                    });
                }
                pickerone.show();
                break;
            case R.id.tv_handBankCardUrl:
                DualPhotoOneDialog dualPhotoTwo = new DualPhotoOneDialog(this);
                dualPhotoTwo.setDialogByBg(5);
                dualPhotoTwo.show();
                break;
            case R.id.tv_settleBankCardUrl:
                DualPhotoOneDialog dualPhotoOneDialog = new DualPhotoOneDialog(this);
                dualPhotoOneDialog.setDialogByBg(6);
                dualPhotoOneDialog.show();
                break;
            case R.id.tv_faren_open_bank_zhi:
                // The branch query needs a head bank code and a province and city, so both are
                // checked before any request is made.
                Object headBankObjzhi = tv_headBank.getTag();
                if (headBankObjzhi == null) {
                    showToast("请选择开户总行名称");
                    return;
                }
                if (merProvince.equals("") || merCity.equals("")) {
                    showToast("请选择开户所在省市区");
                    return;
                }

                // Branches depend on the head bank, province and city together. That is why this
                // picker is rebuilt on every successful response instead of cached like the head
                // bank picker.
                mPresenter.getBankBranchInfo(headBankObjzhi.toString(), merProvince, merCity, new OnHttpResponseListener2<BaseResponse>(mPresenter.getView()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Any parse or setup error is printed and reported. No picker appears,
                        // and the branch tag keeps whatever it held before.
                        try {
                            // The response data is turned into a string and parsed as a
                            // BankBranchInfo. An empty branch list shows nothing and reports no
                            // error, so the picker is never opened with zero items.
                            List<BankBranchInfo.BankBranchesBean> lisBank = GsonUtils.getInstant().toObject(baseResponse.getData().toString(), BankBranchInfo.class).getBankBranches();
                            if (lisBank == null || lisBank.size() == 0) {
                                return;
                            }
                            String[] cats = new String[lisBank.size()];
                            int i = 0;
                            for (BankBranchInfo.BankBranchesBean bankBean : lisBank) {
                                cats[i] = bankBean.getName();
                                i++;
                            }
                            pickertwo = new SinglePicker(MerchantCAThreeActvitiy.this, cats);
                            pickertwo.setCanLoop(false);//禁用循环
                            pickertwo.setTopBackgroundColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.white));
                            pickertwo.setTopHeight(50);
                            pickertwo.setTopLineColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.coloreE3E3E3));
                            pickertwo.setTopLineHeight(1);
                            pickertwo.setTitleText("请选择");
                            pickertwo.setTitleTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color282828));
                            pickertwo.setTitleTextSize(15);
                            pickertwo.setCancelTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color8C8C8C));
                            pickertwo.setCancelTextSize(15);
                            pickertwo.setSubmitTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color2295FF));
                            pickertwo.setSubmitTextSize(15);
                            pickertwo.setSelectedTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color282828));
                            pickertwo.setUnSelectedTextColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.color8D8D8D));
                            pickertwo.setWheelModeEnable(false);
                            LineConfig config = new LineConfig();
                            config.setColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.coloreE3E3E3));//线颜色
                            config.setAlpha(120);//线透明度
                            pickertwo.setLineConfig(config);
                            pickertwo.setItemWidth(750);
                            pickertwo.setBackgroundColor(ValuesUtil.getColorResources(MerchantCAThreeActvitiy.this, R.color.white));
                            pickertwo.setSelectedIndex(7);
                            // Same name-to-code lookup as the head bank picker: the first branch
                            // with an equal name supplies the code stored in the tag.
                            pickertwo.setOnItemPickListener((position, item) -> {
                                tv_faren_open_bank_zhi.setText(item);
                                for (BankBranchInfo.BankBranchesBean branchBean : lisBank) {
                                    if (item.equals(branchBean.getName())) {
                                        tv_faren_open_bank_zhi.setTag(branchBean.getCode());
                                        break;
                                    }
                                }
                            });
                            pickertwo.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("未获取到支行数据");
                        }
                    }
                });
                break;
        }

    }

    /**
     * Receives the location picked in CityChooseActivity. It runs on the main thread because it
     * writes to tv_faren_city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityChooseEvent cityChooseEvent) {
        if (cityChooseEvent != null) {
            // Branches belong to one city, so a new location drops the branch.
            tv_faren_open_bank_zhi.setTag(null);
            tv_faren_open_bank_zhi.setText("");
            ProvinceBean province = cityChooseEvent.getProvince();
            CityBean city = cityChooseEvent.getCity();
            AreaBean area = cityChooseEvent.getArea();
            if (area != null) {
                // Codes are stored as strings, and these strings are what the empty checks at
                // submit and before the branch query look at.
                merProvince = String.valueOf(province.getProvince_code());
                merCity = String.valueOf(city.getCity_code());
                merDistrict = String.valueOf(area.getArea_code());
                tv_faren_city.setText(province.getProvince_name()+"  "+city.getCity_name()+"  "+area.getArea_name());
            } else {
                // Without an area, only province and city are updated, and merDistrict keeps its
                // earlier value.
                CityBean citys = cityChooseEvent.getCity();
                if (citys != null) {
                    merProvince = String.valueOf(province.getProvince_code());
                    merCity = String.valueOf(city.getCity_code());
                    tv_faren_city.setText(province.getProvince_name()+"  "+city.getCity_name());
                }
            }
        }
    }

    @Override
    public void showMerAuthorizeWebUrl(String content) {
        // Opens the returned content in X5WebActivity, then finishes this screen and asks
        // AppManager to finish the two earlier registration screens.
        X5WebActivity.startActivity(mActivity, content, "个人入驻");
        finish();
        AppManager.getInstance().finishActivity(MerchantCAOneActivity.class);
        AppManager.getInstance().finishActivity(MerchantCATwoActivity.class);
    }

    @Override
    public void showAgreementContent(String content) {
        // Same flow as showMerAuthorizeWebUrl, with a different page title.
        X5WebActivity.startActivity(mActivity, content, "个体入驻");
        finish();
        AppManager.getInstance().finishActivity(MerchantCAOneActivity.class);
        AppManager.getInstance().finishActivity(MerchantCATwoActivity.class);
    }
}
