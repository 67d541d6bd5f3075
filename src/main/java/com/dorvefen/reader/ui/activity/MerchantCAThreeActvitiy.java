/*
 * Collects the settlement bank account step of a merchant registration and submits the whole
 * registration. A registration record arrives as JSON in the intent extras. The user picks a head
 * bank from a bundled list and gets a province and city from an EventBus CityChooseEvent. A branch
 * is fetched from the server for that bank and place, and the user enters a card number and
 * uploads one or two card photos. Selections live in view tags and fields until the next button
 * checks them in a fixed order, copies them into the record and sends it through the presenter,
 * which later calls back to open a web page and close this screen and the two earlier steps.
 */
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
import com.dorvefen.reader.app.AppConstants;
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
 * Implements the contract View for MerchantCAThreePresenter; mPresenter, showToast,
 * setToolBarTitle and the photo action sheet used below are inherited from the base activity.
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
    /**
     * Record built by the earlier steps; it stays null when the extras are missing or carry a null
     * or empty "reginfo" string, and the next button writes the bank fields into it.
     */
    private Individualreginfo individualreginfo;
    /**
     * Built on the first tap of the head bank field and reused afterwards, because the bank list
     * comes from a fixed local source.
     */
    private SinglePicker<String> pickerone;
    /**
     * Rebuilt on every branch lookup, since the branch list depends on the head bank and the city
     * chosen at that moment.
     */
    SinglePicker<String> pickertwo;
    /**
     * Server URL of the uploaded settlement card photo; an empty string means no upload has
     * succeeded yet, and each later success overwrites it.
     */
    private String settleBankCardUrl = "";
    /**
     * Same as settleBankCardUrl, for the hand-held card photo; only checked when mType is 1.
     */
    private String handBankCardUrl = "";
    /**
     * Selects the flow: 1 requires the hand-held photo and submits with personreginfo; 2 hides the
     * hand-held section and submits with individualreginfo.
     */
    private int mType = 1;
    /**
     * Province and city codes as decimal strings, filled by the CityChooseEvent handler; an empty
     * string means no location has been picked.
     */
    private String merProvince = "";
    private String merCity = "";
    /**
     * Set only when the chosen location includes an area; it is not part of the request sent from
     * this screen.
     */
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
        // Without extras the record stays null and mType keeps its default of 1.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            String reginfo = bundle.getString("reginfo");
            // Bundle.getInt returns 0 for a missing key, so extras without "type" give mType 0,
            // and then the next button validates but sends neither request.
            mType = bundle.getInt("type");
            // Only a non-empty string is parsed, so an empty "reginfo" leaves the record null
            // instead of handing "" to the JSON parser.
            if (reginfo != null && !reginfo.equals("")) {
                individualreginfo = GsonUtils.getInstant().toObject(reginfo, Individualreginfo.class);
            }
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("结算账号(2/3)");
        // An empty URL with the placeholder drawable makes both photo slots show the placeholder
        // icon until an upload succeeds.
        GlideUtils.getInstance().loadImage(mActivity, imvsettleBankCardUrl, "", R.drawable.ca_photo_one_icon);
        GlideUtils.getInstance().loadImage(mActivity, imvhandBankCardUrl, "", R.drawable.ca_photo_one_icon);
        // Type 1 keeps the layout as inflated; type 2 removes the hand-held photo section,
        // matching the check in the next button that only type 1 needs that photo.
        if (mType == 1) {
        } else if (mType == 2) {
            findViewById(R.id.ll_handle_view).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Registers this activity with EventBus so Event(CityChooseEvent) receives the location
        // chosen in CityChooseActivity.
        setUseEventBus();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.imv_handBankCardUrl, R.id.imv_settleBankCardUrl, R.id.tv_headBank, R.id.tv_faren_city, R.id.tv_handBankCardUrl, R.id.tv_settleBankCardUrl, R.id.tv_faren_open_bank_zhi, R.id.tv_ca_next})
    public void onClicked(View view) {
        // One handler serves every clickable view listed in the annotation; each case either opens
        // a picker or dialog, uploads a photo, or validates and submits.
        switch (view.getId()) {
            case R.id.imv_handBankCardUrl:
                // Opens the inherited photo action sheet; of the listener methods, only
                // onUploadFile does any work here, uploading the picked file through the
                // presenter.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {

                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {

                    }

                    public void onUploadFile(File file) {
                        // Uploads through the presenter with a Retrofit callback, so the result
                        // comes back asynchronously on the callback's thread.
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                // Retrofit gives a null body for an unsuccessful HTTP response, so
                                // such a reply, like a reply with no data, changes nothing and
                                // shows no message; the URL keeps its previous value.
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
                                        // The real URL is kept for submission while the preview
                                        // URL is only displayed, so the image shown and the value
                                        // sent can differ.
                                        handBankCardUrl = resp.getData().getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCAThreeActvitiy.this, imvhandBankCardUrl, resp.getData().getPreviewUrl(), R.drawable.ca_photo_one_icon);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                                // Retrofit calls onFailure for network or conversion errors; the
                                // user gets a retry prompt and the stored URL is left as it was.
                                ToastUtils.showShort("图片上传失败，稍后重试");
                            }
                        });
                    }
                }, 1);
                break;
            case R.id.imv_settleBankCardUrl:
                // Same upload flow as the hand-held photo, but the result goes to
                // settleBankCardUrl and the settlement image view.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String path) {

                    }

                    @Override
                    public void onUploadProgress(String key, int progress) {

                    }

                    public void onUploadFile(File file) {
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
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
                // Checks run in this order: head bank, card number, branch, location, settlement
                // photo, then the hand-held photo for type 1; the first failure shows a prompt and
                // returns without sending anything.
                Object headBankObj = tv_headBank.getTag();
                if (headBankObj == null) {
                    showToast("请选择开户总行名称");
                    return;
                }
                // Trimmed before the check, so input made only of spaces counts as empty; no other
                // format check is made on the number.
                String cardNo = et_cardNo.getText().toString().trim();
                if (cardNo.equals("")) {
                    showToast("请输入银行卡号");
                    return;
                }
                // The branch tag holds the branch code set by the branch picker; it is cleared
                // whenever the head bank or location changes, so a stale branch cannot pass here.
                Object open_bank_zhi_tag = tv_faren_open_bank_zhi.getTag();
                if (open_bank_zhi_tag == null) {
                    showToast("请选择开户支行");
                    return;
                }
                // Only province and city are required; the district may stay empty.
                if (merProvince.equals("") || merCity.equals("")) {
                    showToast("请选择开户所在省市区");
                    return;
                }
                // The null test is extra care; the field starts as "" and is only ever replaced by
                // an upload result.
                if (settleBankCardUrl == null || settleBankCardUrl.equals("")) {
                    showToast("请上传结算银行卡照片");
                    return;
                }
                // Type 2 skips this check, and its handBankCardUrl is sent as it stands, normally
                // the initial empty string since its upload view is hidden.
                if (mType == 1) {
                    if (handBankCardUrl == null || handBankCardUrl.equals("")) {
                        showToast("请上传手持银行卡照片");
                        return;
                    }
                }
                // headBank and bankCode receive the codes stored in the view tags, not the names
                // shown on screen.
                if (individualreginfo != null) {
                    individualreginfo.cardNo = cardNo;
                    individualreginfo.headBank = headBankObj.toString();
                    individualreginfo.bankProvince = merProvince;
                    individualreginfo.bankCity = merCity;
                    individualreginfo.bankCode = open_bank_zhi_tag.toString();
                    individualreginfo.settleBankCardUrl = settleBankCardUrl;
                    individualreginfo.handBankCardUrl = handBankCardUrl;
                }
                // Both presenter calls take the same arguments in the same order: the token, the
                // merchant fields copied unchanged from the earlier steps, then the bank fields
                // set just above.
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
                // The chosen location comes back as a CityChooseEvent through EventBus rather than
                // as an activity result.
                startActivity(CityChooseActivity.class);
                break;
            case R.id.tv_headBank:

                if (pickerone == null) {
                    // Parsed only when the picker is first built; the item listener below captures
                    // this list to map a picked name back to its code.
                    List<BankBean> lisBank = GsonUtils.getInstant().toList(AppConstants.PATH_BANK, BankBean.class);
                    // bankNames[i] holds the name of lisBank.get(i), so the wheel shows the banks
                    // in list order.
                    String[] bankNames = new String[lisBank.size()];
                    int i = 0;
                    for (BankBean bankBean : lisBank) {
                        bankNames[i] = bankBean.getBankName();
                        i++;
                    }
                    // The picker shows the names in list order, and the settings below only set
                    // its colours, sizes, title, divider line and starting index.
                    pickerone = new SinglePicker<>(this, bankNames);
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
                    // Picking a bank stores its code in the head bank tag, which the branch lookup
                    // and the next button both read.
                    pickerone.setOnItemPickListener((position, item) -> {
                        tv_headBank.setText(item);
                        // Branches belong to one head bank, so a new pick drops the branch.
                        tv_faren_open_bank_zhi.setTag(null);
                        tv_faren_open_bank_zhi.setText("");
                        // Finds the first bank whose name equals the picked text; with two banks
                        // named alike, the first one's code is stored.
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
                // Shows the same dialog class as the settlement photo link, with background
                // setting 5 here and 6 there.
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
                // The branch lookup needs a bank code and a city, so it applies the same two
                // checks and prompts as the next button.
                Object headBankObjzhi = tv_headBank.getTag();
                if (headBankObjzhi == null) {
                    showToast("请选择开户总行名称");
                    return;
                }
                if (merProvince.equals("") || merCity.equals("")) {
                    showToast("请选择开户所在省市区");
                    return;
                }

                // Sends the head bank code with the province and city codes; the listener is bound
                // to the presenter's view.
                mPresenter.getBankBranchInfo(headBankObjzhi.toString(), merProvince, merCity, new OnHttpResponseListener2<BaseResponse>(mPresenter.getView()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        // Any parse or setup error is printed and reported. No picker appears,
                        // and the branch tag keeps whatever it held before.
                        try {
                            // The response data is turned into a string and parsed as a
                            // BankBranchInfo. An empty branch list shows nothing and reports no
                            // error, so the picker is never opened with zero items.
                            List<BankBranchInfo.BankBranchesBean> branches = GsonUtils.getInstant().toObject(baseResponse.getData().toString(), BankBranchInfo.class).getBankBranches();
                            if (branches == null || branches.size() == 0) {
                                return;
                            }
                            // branchNames[i] holds the name of branches.get(i), so the wheel lists
                            // branches in response order.
                            String[] branchNames = new String[branches.size()];
                            int i = 0;
                            for (BankBranchInfo.BankBranchesBean branchBean : branches) {
                                branchNames[i] = branchBean.getName();
                                i++;
                            }
                            // A fresh picker replaces any earlier one, so a changed bank or city
                            // never shows an old branch list.
                            pickertwo = new SinglePicker<>(MerchantCAThreeActvitiy.this, branchNames);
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
                            // The wheel starts at index 7, the same as the bank picker.
                            pickertwo.setSelectedIndex(7);
                            // Picking a branch stores its code in the tag that the next button
                            // sends as bankCode; the lookup takes the first branch with a matching
                            // name.
                            pickertwo.setOnItemPickListener((position, item) -> {
                                tv_faren_open_bank_zhi.setText(item);
                                for (BankBranchInfo.BankBranchesBean branchBean : branches) {
                                    if (item.equals(branchBean.getName())) {
                                        tv_faren_open_bank_zhi.setTag(branchBean.getCode());
                                        break;
                                    }
                                }
                            });
                            // Showing the picker inside the try means an error while building it
                            // is also reported as missing branch data.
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
     * Runs on the main thread, so the views can be updated directly from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityChooseEvent cityChooseEvent) {
        if (cityChooseEvent != null) {
            // Branches belong to one city, so a new location drops the branch.
            tv_faren_open_bank_zhi.setTag(null);
            tv_faren_open_bank_zhi.setText("");
            // Province is read without a null check in both branches below.
            ProvinceBean province = cityChooseEvent.getProvince();
            CityBean city = cityChooseEvent.getCity();
            AreaBean area = cityChooseEvent.getArea();
            // With an area, all three codes are stored and the label joins three names with two
            // spaces, such as a province, a city and a district shown as "P  C  D".
            if (area != null) {
                merProvince = String.valueOf(province.getProvince_code());
                merCity = String.valueOf(city.getCity_code());
                merDistrict = String.valueOf(area.getArea_code());
                tv_faren_city.setText(province.getProvince_name()+"  "+city.getCity_name()+"  "+area.getArea_name());
            } else {
                // Without an area, only province and city are stored and merDistrict keeps any
                // earlier value; with neither area nor city, the codes stay as they were but the
                // branch has still been cleared.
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
        X5WebActivity.startActivity(mActivity, content, "个人入驻");
        finish();
        AppManager.getInstance().finishActivity(MerchantCAOneActivity.class);
        AppManager.getInstance().finishActivity(MerchantCATwoActivity.class);
    }

    @Override
    public void showAgreementContent(String content) {
        X5WebActivity.startActivity(mActivity, content, "个体入驻");
        finish();
        AppManager.getInstance().finishActivity(MerchantCAOneActivity.class);
        AppManager.getInstance().finishActivity(MerchantCATwoActivity.class);
    }
}
