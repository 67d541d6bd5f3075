/*
 * Collects the first step of a merchant registration: legal-person and merchant text fields, a
 * two-level merchant category, a province/city/district choice and uploaded ID or licence photos.
 * The category picker reads a flat JSON asset, splits it into distinct first-level entries, and
 * fills the second level from the rows of the chosen first level. The region comes back from
 * CityChooseActivity as a CityChooseEvent, not as an activity result. Each photo tap uploads a
 * file through the presenter, keeps the returned real URL and shows the preview. The next button
 * checks every field in a fixed order, then passes the data as JSON to MerchantCAThreeActvitiy.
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
import com.dorvefen.reader.call.UploadPicListener;
import com.dorvefen.reader.city.AreaBean;
import com.dorvefen.reader.city.CityBean;
import com.dorvefen.reader.city.ProvinceBean;
import com.dorvefen.reader.data.entity.Individualreginfo;
import com.dorvefen.reader.data.entity.UploadFileResponse;
import com.dorvefen.reader.data.local.entity.ShopOneBean;
import com.dorvefen.reader.data.local.entity.ShopOneTwoBean;
import com.dorvefen.reader.data.local.entity.ShopTwoBean;
import com.dorvefen.reader.event.CityChooseEvent;
import com.dorvefen.reader.mvp.contract.MerchantCATwoContract;
import com.dorvefen.reader.mvp.presenter.MerchantCATwoPresenter;
import com.dorvefen.reader.ui.base.BasePhotoMvpActivity;
import com.dorvefen.reader.utils.GsonUtils;
import com.dorvefen.reader.widget.DualPhotoOneDialog;
import com.qixiang.baselibs.glide.GlideUtils;
import com.qixiang.baselibs.utils.LogUtils;
import com.qixiang.baselibs.utils.ToastUtils;
import com.qixiang.baselibs.utils.ValuesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * View side of the MerchantCATwo MVP pair; the presenter from createPresenter does the uploads and
 * supplies the view and lifecycle provider to the photo action sheet.
 */
public class MerchantCATwoActivity extends BasePhotoMvpActivity<MerchantCATwoPresenter> implements MerchantCATwoContract.View {

    /**
     * Second-level category label; its tag holds the chosen code_del. The tag is null until a
     * second-level item is picked, and it is reset to null whenever the first level changes.
     */
    @BindView(R.id.et_end_two)
    TextView tv_end_two;
    /**
     * First-level category label; its tag holds the chosen code and gates both the second-level
     * picker and the next-step check.
     */
    @BindView(R.id.et_start_one)
    TextView tv_start_one;
    @BindView(R.id.et_merShortName)
    EditText etmerShortName;
    /**
     * Shows the province, city and optional district names from the last CityChooseEvent.
     */
    @BindView(R.id.tv_faren_city)
    TextView tvFarenCity;

    /**
     * The four image views show the placeholder drawable until an upload returns a preview URL.
     */
    @BindView(R.id.imv_idCardFrontUrl)
    ImageView imvPhotoOne;
    @BindView(R.id.imv_idCardBackUrl)
    ImageView imvPhotoTwo;
    @BindView(R.id.imv_corpCodeUrl)
    ImageView imvPhotoThree;
    @BindView(R.id.imv_handIdCardUrl)
    ImageView imvhandIdCardUrle;

    @BindView(R.id.et_legalName)
    EditText etlegalName;
    @BindView(R.id.et_legalPhone)
    EditText etlegalPhone;
    @BindView(R.id.et_legalIdCard)
    EditText etlegalIdCard;
    @BindView(R.id.et_merFullName)
    EditText etmerFullName;
    @BindView(R.id.et_merContactName)
    EditText etmerContactName;
    @BindView(R.id.et_merContactPhone)
    EditText etmerContactPhone;
    @BindView(R.id.et_merScope)
    EditText etmerScope;
    @BindView(R.id.et_merAddress)
    EditText etmerAddress;

    //身份证地址
    private String idCardFrontUrl = "";
    /**
     * Each photo URL stays empty until its upload returns data; the next step treats empty or null
     * as not uploaded.
     */
    private String idCardBackUrl = "";
    private String handIdCardUrl = "";
    private String corpCodeUrl = "";
    /**
     * Comes from the intent extra "type" and defaults to 1 when there are no extras. Any value
     * other than 1 or 2 leaves both photo sections as laid out and skips both type-specific photo
     * checks.
     */
    private int mType = 1;//1 手持身份证  2 营业执照

    /**
     * pickerone is built on first use and then reused; pickertwo is rebuilt on each open because
     * its items depend on the current first-level choice.
     */
    private SinglePicker<String> pickerone;
    private SinglePicker<String> pickertwo;
    /**
     * shopBeanlist holds every asset row, shopOneBean the deduplicated first-level entries, and
     * shopTwoBean the second-level entries for the current first-level choice (null before any
     * pick).
     */
    private List<ShopOneBean> shopOneBean;
    private List<ShopTwoBean> shopTwoBean;
    private List<ShopOneTwoBean> shopBeanlist;


    /**
     * Region codes are kept as strings; merDistrict may stay empty when only a city was chosen.
     */
    private String merProvince = "";
    private String merCity = "";
    private String merDistrict = "";

    @Override
    protected MerchantCATwoPresenter createPresenter() {
        return new MerchantCATwoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_catwo;
    }

    @Override
    protected void getIntent(Intent intent) {
        // With no extras, mType keeps its default of 1.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
    }

    @Override
    protected void initView() {
        setToolBarTitle("基础信息(1/3)");
        // Only one of the hand-held ID section and the business-licence section is visible,
        // matching which photo the next step requires.
        if (mType == 2) {
            findViewById(R.id.ll_handle_view).setVisibility(View.GONE);
            findViewById(R.id.ll_yingye_view).setVisibility(View.VISIBLE);
        } else if (mType == 1) {
            findViewById(R.id.ll_handle_view).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_yingye_view).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Event below is a @Subscribe method, and this call turns on event-bus use so that city
        // choices can reach it.
        setUseEventBus();
    }

    @Override
    protected void initData() {
        // An empty URL makes each view show the placeholder drawable.
        GlideUtils.getInstance().loadImage(mActivity, imvPhotoOne, "", R.drawable.ca_photo_one_icon);
        GlideUtils.getInstance().loadImage(mActivity, imvPhotoTwo, "", R.drawable.ca_photo_one_icon);
        GlideUtils.getInstance().loadImage(mActivity, imvPhotoThree, "", R.drawable.ca_photo_one_icon);
        GlideUtils.getInstance().loadImage(mActivity, imvhandIdCardUrle, "", R.drawable.ca_photo_one_icon);
        // Must run before the first-level picker opens, because the picker builds its items from
        // shopOneBean.
        initShopOneTwoBean();
    }

    public void initShopOneTwoBean() {
        // Each parsed row carries a first-level classification and code plus a second-level
        // twoclassification and code_del.
        String shopList = ValuesUtil.readAssets(this, "shop_one_two.json");
        shopBeanlist = GsonUtils.getInstant().toList(shopList, ShopOneTwoBean.class);

        // One ShopOneBean is made per row, so repeats appear. For example, rows (A,01,x),
        // (A,01,y), (B,02,z) give A/01, A/01, B/02, which the set below reduces to two entries if
        // ShopOneBean's equals and hashCode compare those fields.
        shopOneBean = new ArrayList<>();
        for (ShopOneTwoBean shopOneTwoBean : shopBeanlist) {
            shopOneBean.add(new ShopOneBean(shopOneTwoBean.getClassification(), shopOneTwoBean.getCode()));
        }
        // A HashSet does not keep insertion order, so the picker lists first-level items in the
        // set's iteration order rather than the asset order.
        HashSet<ShopOneBean> set = new HashSet<>();
        set.addAll(shopOneBean);
        shopOneBean.clear();
        shopOneBean.addAll(set);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.et_end_two, R.id.tv_ca_next, R.id.tv_idCardFrontUrl, R.id.tv_faren_city,
            R.id.imv_idCardFrontUrl, R.id.imv_idCardBackUrl, R.id.imv_corpCodeUrl, R.id.imv_handIdCardUrl,
            R.id.tv_idCardBackUrl, R.id.tv_corpCodeUrl, R.id.tv_handIdCardUrl, R.id.et_start_one})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.et_start_one: // 请选择
                // Built only once; later taps reuse the same picker and its pick listener.
                if (pickerone == null) {
                    // The labels array follows shopOneBean's order, so list index and wheel index
                    // match.
                    String items[] = new String[shopOneBean.size()];
                    int i = 0;
                    for (ShopOneBean oneBean : shopOneBean) {
                        items[i] = oneBean.getClassification();
                        i++;
                    }
                    pickerone = new SinglePicker<>(this, items);
                    pickerone.setCanLoop(false);//禁用循环
                    pickerone.setTopBackgroundColor(ValuesUtil.getColorResources(this, R.color.white));
                    pickerone.setTopHeight(50);
                    pickerone.setTopLineColor(ValuesUtil.getColorResources(this, R.color.coloreE3E3E3));
                    pickerone.setTopLineHeight(1);
                    pickerone.setTitleText("请选择");
                    pickerone.setTitleTextColor(ValuesUtil.getColorResources(this, R.color.color282828));
                    pickerone.setTitleTextSize(15);
                    pickerone.setCancelTextColor(ValuesUtil.getColorResources(this, R.color.color8C8C8C));
                    pickerone.setCancelTextSize(15);
                    pickerone.setSubmitTextColor(ValuesUtil.getColorResources(this, R.color.color2295FF));
                    pickerone.setSubmitTextSize(15);
                    pickerone.setSelectedTextColor(ValuesUtil.getColorResources(this, R.color.color282828));
                    pickerone.setUnSelectedTextColor(ValuesUtil.getColorResources(this, R.color.color8D8D8D));
                    pickerone.setWheelModeEnable(false);
                    LineConfig config = new LineConfig();
                    config.setColor(ValuesUtil.getColorResources(this, R.color.coloreE3E3E3));//线颜色
                    config.setAlpha(120);//线透明度
                    pickerone.setLineConfig(config);
                    pickerone.setItemWidth(750);
                    pickerone.setBackgroundColor(ValuesUtil.getColorResources(this, R.color.white));
                    pickerone.setSelectedIndex(7);
                    // Matches the picked label back to its ShopOneBean, keeps its code in the tag,
                    // and clears the second-level text and tag so a stale child cannot be
                    // submitted. It then collects the rows whose classification and code both
                    // match. For example, picking A with code 01 yields the x and y rows as
                    // second-level items.
                    pickerone.setOnItemPickListener((index, item) -> {
                        tv_start_one.setText(item);
                        for (ShopOneBean oneBean : shopOneBean) {
                            if (!item.equals(oneBean.getClassification())) { continue; }

                            tv_start_one.setTag(oneBean.getCode());

                            // The old list is cleared before the new one replaces it, and the
                            // second-level label goes back to its prompt text.
                            if (shopTwoBean != null) { shopTwoBean.clear();}
                            tv_end_two.setText("选择二级");
                            tv_end_two.setTag(null);

                            shopTwoBean = new ArrayList<>();
                            for (ShopOneTwoBean shopOneTwoBean : shopBeanlist) {
                                if (shopOneTwoBean.getClassification().equals(item) && oneBean.getCode().equals(shopOneTwoBean.getCode())) {
                                    shopTwoBean.add(new ShopTwoBean(shopOneTwoBean.getTwoclassification(),shopOneTwoBean.getCode_del()));
                                }
                            }
                            // Stops at the first bean with this label, so only one code is used
                            // even if labels repeated.
                            break;
                        }
                    });
                }
                pickerone.show();
                break;
            case R.id.et_end_two: // 请选择
                // A null tag means no first level was picked yet, and in that case shopTwoBean
                // would still be null.
                Object objone = tv_start_one.getTag();
                if (objone == null) {
                    showToast("请先选择一级商户类型");
                    return;
                }

                // The second-level items are read from shopTwoBean as set by the last first-level
                // pick.
                String items[] = new String[shopTwoBean.size()];
                int i = 0;
                for (ShopTwoBean twoBean : shopTwoBean) {
                    items[i] = twoBean.getTwoclassification();
                    i++;
                }
                pickertwo = new SinglePicker<>(this, items);
                pickertwo.setCanLoop(false);//禁用循环
                pickertwo.setTopBackgroundColor(ValuesUtil.getColorResources(this, R.color.white));
                pickertwo.setTopHeight(50);
                pickertwo.setTopLineColor(ValuesUtil.getColorResources(this, R.color.coloreE3E3E3));
                pickertwo.setTopLineHeight(1);
                pickertwo.setTitleText("请选择");
                pickertwo.setTitleTextColor(ValuesUtil.getColorResources(this, R.color.color282828));
                pickertwo.setTitleTextSize(15);
                pickertwo.setCancelTextColor(ValuesUtil.getColorResources(this, R.color.color8C8C8C));
                pickertwo.setCancelTextSize(15);
                pickertwo.setSubmitTextColor(ValuesUtil.getColorResources(this, R.color.color2295FF));
                pickertwo.setSubmitTextSize(15);
                pickertwo.setSelectedTextColor(ValuesUtil.getColorResources(this, R.color.color282828));
                pickertwo.setUnSelectedTextColor(ValuesUtil.getColorResources(this, R.color.color8D8D8D));
                pickertwo.setWheelModeEnable(false);
                LineConfig config = new LineConfig();
                config.setColor(ValuesUtil.getColorResources(this, R.color.coloreE3E3E3));//线颜色
                config.setAlpha(120);//线透明度
                pickertwo.setLineConfig(config);
                pickertwo.setItemWidth(750);
                pickertwo.setBackgroundColor(ValuesUtil.getColorResources(this, R.color.white));
                pickertwo.setSelectedIndex(7);
                // Stores the code_del of the first entry whose label equals the picked text.
                pickertwo.setOnItemPickListener((index, item) -> {
                    tv_end_two.setText(item);
                    for (ShopTwoBean twoBean : shopTwoBean) {
                        if (item.equals(twoBean.getTwoclassification())) {
                            tv_end_two.setTag(twoBean.getCode_del());
                            break;
                        }
                    }
                });
                pickertwo.show();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_ca_next://下一步

                // Checks stop at the first empty field, shown with a toast. Values are trimmed
                // first, so whitespace-only input counts as empty.
                String legalName = etlegalName.getText().toString().trim();
                if (legalName.equals("")) {
                    showToast("请输入法人姓名");
                    return;
                }
                String legalPhone = etlegalPhone.getText().toString().trim();
                if (legalPhone.equals("")) {
                    showToast("请输入法人手机号码");
                    return;
                }
                String lehal_number = etlegalIdCard.getText().toString().trim();
                if (lehal_number.equals("")) {
                    showToast("请输入法人身份证号码");
                    return;
                }


                String merFullName = etmerFullName.getText().toString().trim();
                if (merFullName.equals("")) {
                    showToast("请输入商户全称");
                    return;
                }

                String merShortName = etmerShortName.getText().toString().trim();
                if (merShortName.equals("")) {
                    showToast("请输入商户品牌名称/简称");
                    return;
                }

                String merContactName = etmerContactName.getText().toString().trim();
                if (merContactName.equals("")) {
                    showToast("请输入商户联系人姓名");
                    return;
                }
                String merContactPhone = etmerContactPhone.getText().toString().trim();
                if (merContactPhone.equals("")) {
                    showToast("请输入商户联系人手机号");
                    return;
                }
                String merScope = etmerScope.getText().toString().trim();
                if (merScope.equals("")) {
                    showToast("请输入商户经营范围");
                    return;
                }

                // Category codes come from the label tags, not from the visible text, so prompt
                // text alone fails these checks.
                Object merLevel1NoObj = tv_start_one.getTag();
                if (merLevel1NoObj == null) {
                    showToast("请选择商户一级分类");
                    return;
                }

                Object merLevel2NoObj = tv_end_two.getTag();
                if (merLevel2NoObj == null) {
                    showToast("请选择商户二级分类");
                    return;
                }

                // Only province and city are required; an empty district passes.
                if (merProvince.equals("") || merCity.equals("")) {
                    showToast("请选择商户所在省市区");
                    return;
                }

                String merAddress = etmerAddress.getText().toString().trim();
                if (merAddress.equals("")) {
                    showToast("请输入商户所在详细地址");
                    return;
                }


                // Both ID-card sides are required for every type.
                if (idCardFrontUrl == null || idCardFrontUrl.equals("")) {
                    showToast("请上传身份证正面照");
                    return;
                }
                if (idCardBackUrl == null || idCardBackUrl.equals("")) {
                    showToast("请上传身份证反面照");
                    return;
                }

                // Type 2 requires the licence photo and type 1 the hand-held ID photo; the other
                // one is not checked.
                if (mType == 2) {//营业执照
                    if (corpCodeUrl == null || corpCodeUrl.equals("")) {
                        showToast("请上传营业执照");
                        return;
                    }
                } else if (mType == 1) {//手持身份证证件照
                    if (handIdCardUrl == null || handIdCardUrl.equals("")) {
                        showToast("请上传手持身份证证件照");
                        return;
                    }
                }

                // All four photo URLs are copied whatever the type, so the one not required for
                // this type may be empty.
                Individualreginfo reginfo = new Individualreginfo();
                reginfo.legalName = legalName;
                reginfo.legalIdCard = lehal_number;
                reginfo.legalPhone = legalPhone;
                // The tags hold the codes set by the pickers; toString turns them into the string
                // fields.
                reginfo.merLevel1No = merLevel1NoObj.toString();
                reginfo.merLevel2No = merLevel2NoObj.toString();
                reginfo.merProvince = merProvince;
                reginfo.merCity = merCity;
                reginfo.merDistrict = merDistrict;
                reginfo.merAddress = merAddress;
                reginfo.merScope = merScope;
                reginfo.merFullName = merFullName;
                reginfo.merShortName = merShortName;
                reginfo.merContactName = merContactName;
                reginfo.merContactPhone = merContactPhone;

                reginfo.idCardFrontUrl = idCardFrontUrl;
                reginfo.idCardBackUrl = idCardBackUrl;
                reginfo.handIdCardUrl = handIdCardUrl;
                reginfo.corpCodeUrl = corpCodeUrl;

                Bundle bundle = new Bundle();
                // The registration data goes as a JSON string under "reginfo", and the type
                // travels alongside so the next step can branch on it.
                bundle.putString("reginfo", GsonUtils.getInstant().toJson(reginfo));
                bundle.putInt("type", mType);
                startActivity(MerchantCAThreeActvitiy.class, bundle);

                break;
            case R.id.tv_idCardFrontUrl:
                // The text buttons each open a DualPhotoOneDialog, passing their own value to
                // setDialogByBg (1, 2, 3 or 5) before showing it.
                DualPhotoOneDialog dualPhotoOneDialog = new DualPhotoOneDialog(this);
                dualPhotoOneDialog.setDialogByBg(1);
                dualPhotoOneDialog.show();
                break;
            case R.id.tv_idCardBackUrl: // 底部图片法人身份证反面
                DualPhotoOneDialog dualPhotoTwo = new DualPhotoOneDialog(this);
                dualPhotoTwo.setDialogByBg(2);
                dualPhotoTwo.show();
                break;
            case R.id.tv_corpCodeUrl: // 底部图片营业执照
                DualPhotoOneDialog dualPhotoCorpCode = new DualPhotoOneDialog(this);
                dualPhotoCorpCode.setDialogByBg(3);
                dualPhotoCorpCode.show();
                break;
            case R.id.tv_handIdCardUrl:
                DualPhotoOneDialog dualPhotoThree = new DualPhotoOneDialog(this);
                dualPhotoThree.setDialogByBg(5);
                dualPhotoThree.show();
                break;

            case R.id.imv_idCardFrontUrl:
                // Tapping an image opens the photo action sheet. Only onUploadFile does work: it
                // hands the picked File to the presenter's upload, and the info and progress
                // callbacks are left empty.
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String imgUrl) {

                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {

                    }

                    @Override
                    public void onUploadFile(File file) {
                        // The loading dialog is hidden in both onResponse and onFailure, so it
                        // closes whatever the outcome.
                        showLoadingDialog();
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                hideLoadingDialog();
                                // Retrofit returns a null body for a non-success HTTP response. In
                                // that case, or with null data, the URL field keeps its previous
                                // value and no message is shown.
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
                                        // The real URL is what gets submitted; the preview URL is
                                        // only used to draw the thumbnail.
                                        idCardFrontUrl = dataBean.getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCATwoActivity.this, imvPhotoOne, dataBean.getPreviewUrl(), R.drawable.ca_photo_one_icon);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<UploadFileResponse> call, Throwable t) {
                                hideLoadingDialog();
                                // A network failure only shows a toast; any earlier uploaded URL
                                // stays in place.
                                ToastUtils.showShort("图片上传失败，稍后重试");
                            }
                        });
                    }
                }, 1);
                break;
            case R.id.imv_idCardBackUrl:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String imgUrl) {

                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {

                    }

                    @Override
                    public void onUploadFile(File file) {
                        // Same upload flow as the front side, storing into idCardBackUrl, but with
                        // no loading dialog around the call.
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
                                        idCardBackUrl = dataBean.getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCATwoActivity.this, imvPhotoTwo, dataBean.getPreviewUrl(), R.drawable.ca_photo_one_icon);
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
            case R.id.imv_corpCodeUrl:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String imgUrl) {

                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {

                    }

                    @Override
                    public void onUploadFile(File file) {
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        LogUtils.e(GsonUtils.getInstant().toJson(dataBean));
                                        // The licence result fills corpCodeUrl, which the next
                                        // step checks only when mType is 2.
                                        corpCodeUrl = resp.getData().getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCATwoActivity.this, imvPhotoThree, resp.getData().getPreviewUrl(), R.drawable.ca_photo_one_icon);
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
            case R.id.imv_handIdCardUrl:
                showMoreLitActSheetDialog(mPresenter.getView(), mPresenter.getLifeCycleProvider(), new UploadPicListener() {
                    @Override
                    public void onUploadInfo(String key, boolean isOk, String imgUrl) {

                    }

                    @Override
                    public void onUploadProgress(String key, int percent) {

                    }

                    @Override
                    public void onUploadFile(File file) {
                        mPresenter.uplaodFile(file, new Callback<UploadFileResponse>() {
                            @Override
                            public void onResponse(Call<UploadFileResponse> call, Response<UploadFileResponse> response) {
                                UploadFileResponse resp = response.body();
                                if (resp != null) {
                                    UploadFileResponse.DataBean dataBean = resp.getData();
                                    if (dataBean != null) {
                                        // The hand-held ID result fills handIdCardUrl, which the
                                        // next step checks only when mType is 1.
                                        handIdCardUrl = resp.getData().getRealUrl();
                                        GlideUtils.getInstance().loadImage(MerchantCATwoActivity.this, imvhandIdCardUrle, resp.getData().getPreviewUrl(), R.drawable.ca_photo_one_icon);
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

            case R.id.tv_faren_city:
                // The chosen region does not come back as an activity result; it arrives in Event
                // as a CityChooseEvent.
                startActivity(CityChooseActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * Delivered on the main thread, so it can set the label text directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CityChooseEvent cityChooseEvent) {
        if (cityChooseEvent != null) {
            ProvinceBean province = cityChooseEvent.getProvince();
            CityBean city = cityChooseEvent.getCity();
            AreaBean area = cityChooseEvent.getArea();

            // If an area is present, all three codes are set. If only a city is present, the
            // district is cleared. If neither is present, the earlier choice stays unchanged.
            if (area != null) {
                merProvince = String.valueOf(province.getProvince_code());
                merCity = String.valueOf(city.getCity_code());
                merDistrict = String.valueOf(area.getArea_code());

                // Names are joined with two spaces, for example "P  C  D", or "P  C" in the
                // city-only branch.
                tvFarenCity.setText(province.getProvince_name() + "  " + city.getCity_name() + "  " + area.getArea_name());
            } else {
                CityBean citys = cityChooseEvent.getCity();
                if (citys != null) {
                    merProvince = String.valueOf(province.getProvince_code());
                    merCity = String.valueOf(city.getCity_code());
                    merDistrict = "";

                    tvFarenCity.setText(province.getProvince_name() + "  " + city.getCity_name());
                }

            }
        }
    }

}
