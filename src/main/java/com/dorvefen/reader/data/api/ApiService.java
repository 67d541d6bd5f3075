/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, whose implementation Retrofit
 * builds at runtime. Each method maps one relative path, resolved against the base URL of the
 * Retrofit instance, to a POST. Most methods send their String arguments as form fields and return
 * an RxJava Observable of BaseHttpResult around a response entity, so no request goes out until a
 * caller subscribes. One upload method takes a raw RequestBody and returns a plain Retrofit Call
 * instead. The interface holds no state: where a session token is needed, the caller passes it in
 * as an ordinary field on that call.
 */
package com.dorvefen.reader.data.api;

import com.dorvefen.reader.data.entity.BankBranchInfo;
import com.dorvefen.reader.data.entity.BaseEmptyEntity;
import com.dorvefen.reader.data.entity.MerAuthorizeEntity;
import com.dorvefen.reader.data.entity.Mineinfro;
import com.dorvefen.reader.data.entity.OrderPriceBean;
import com.dorvefen.reader.data.entity.OrderTypeResponse;
import com.dorvefen.reader.data.entity.UploadFileResponse;
import com.dorvefen.reader.data.entity.login.UserInfo;
import com.dorvefen.reader.data.entity.main.CheckVersionBean;
import com.dorvefen.reader.data.entity.main.HomeGetCatsEntity;
import com.dorvefen.reader.data.entity.main.MessageBean;
import com.dorvefen.reader.data.entity.main.OrderSummarBean;
import com.dorvefen.reader.data.entity.main.QiniuTokenBean;
import com.dorvefen.reader.data.entity.main.ShopHomeGetBean;
import com.dorvefen.reader.data.entity.main.ShopHomeInfoBean;
import com.dorvefen.reader.data.entity.main.ShopHomeMySelfBean;
import com.dorvefen.reader.data.entity.main.ShopOrderIndexBean;
import com.dorvefen.reader.data.entity.main.ShopOrderInfoBean;
import com.dorvefen.reader.data.entity.manager.AddAccountInfoBean;
import com.qixiang.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <pre>
 *     desc   : API接口.
 * </pre>
 */
public interface ApiService {
    /**
     * Sends four strings as form fields. Retrofit leaves out any field whose value is null, so
     * passing null for version_code sends no version_code key at all, not an empty one.
     */
    @FormUrlEncoded
    @POST("public/update/checkVersion")
    Observable<BaseHttpResult<CheckVersionBean>> checkVersion(@Field("type") String type, @Field("client_type") String client_type, @Field("from_type") String from_type, @Field("version_code") String version_code);
    /**
     * Only the mobile number is sent, and the payload is an empty entity, so a caller can only
     * check the BaseHttpResult wrapper to learn whether the send worked.
     */
    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<BaseHttpResult<BaseEmptyEntity>> getPhoneCode(@Field("mobile") String mobile);

    //登录注册
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseHttpResult<UserInfo>> userFastLogin(@Field("mobile") String mobile, @Field("verificationCode") String verificationCode);

    /**
     * Unlike userFastLogin above, this posts to a v3 path and takes a password and client_type
     * instead of a code. Both logins return UserInfo.
     */
    @FormUrlEncoded
    @POST("v3/login/login")
    Observable<BaseHttpResult<UserInfo>> userLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("client_type") String client_type);

    /**
     * All five values are passed through as given, so the caller chooses what type and user_type
     * hold. Fields appear in the body in parameter order.
     */
    @FormUrlEncoded
    @POST("public/login/forget_psw")
    Observable<BaseHttpResult<BaseEmptyEntity>> forgetPsw(@Field("mobile") String mobile, @Field("pwd") String pwd,
                                                          @Field("code") String code, @Field("type") String type, @Field("user_type") String user_type);

    /**
     * The account identifier goes under the field name username here, while the login calls use
     * mobile. The result is a UserInfo, as with login.
     */
    @FormUrlEncoded
    @POST("v3/login/reg")
    Observable<BaseHttpResult<UserInfo>> registerReg(@Field("username") String username, @Field("password") String password, @Field("code") String code, @Field("nickname") String nickname);

    /**
     * Takes no mobile or password. The user is identified only by auth_type, oauth_param and
     * open_id, and a UserInfo comes back as with the other logins.
     */
    @FormUrlEncoded
    @POST("public/login/oAuthLogin")
    Observable<BaseHttpResult<UserInfo>> oAuthLogin(@Field("client_type") String client_type, @Field("auth_type") String auth_type, @Field("oauth_param") String oauth_param, @Field("open_id") String open_id);

    /**
     * Carries the same auth_type, oauth_param and open_id as oAuthLogin plus mobile, code and
     * profile fields, eleven in all. A caller that has no pwd can pass null, and that key is
     * simply not sent.
     */
    @FormUrlEncoded
    @POST("public/login/oAuthBind")
    Observable<BaseHttpResult<UserInfo>> oAuthBind(@Field("mobile") String mobile, @Field("user_type") String user_type, @Field("client_type") String client_type,
                                                   @Field("auth_type") String auth_type, @Field("bind_type") String bind_type, @Field("pwd") String pwd,
                                                   @Field("oauth_param") String oauth_param, @Field("open_id") String open_id, @Field("code") String code, @Field("nickname") String nickname, @Field("portrait") String portrait);

    /**
     * Sends the token with the holder name, card and type. Unlike delAccountInfo, it returns a
     * populated AddAccountInfoBean.
     */
    @FormUrlEncoded
    @POST("shop/shop_card/add_card")
    Observable<BaseHttpResult<AddAccountInfoBean>> addAccountInfo(@Field("token") String token, @Field("name") String name, @Field("card") String card, @Field("type") String type);
    /**
     * Here card_id comes before token, the reverse of most methods. Retrofit names each field by
     * its annotation, so the order only matters to Java callers, who must pass the id first.
     */
    @FormUrlEncoded
    @POST("shop/shop_card/del_card")
    Observable<BaseHttpResult<BaseEmptyEntity>> delAccountInfo(@Field("card_id") String card_id,@Field("token") String token);

    /**
     * Both the old and the new password travel in the same form. Whether old_psw matches is
     * decided by the server, not by anything in this interface.
     */
    @FormUrlEncoded
    @POST("public/user/updateUserPsw")
    Observable<BaseHttpResult<BaseEmptyEntity>> updatePwd(@Field("token") String token, @Field("old_psw") String old_psw, @Field("new_psw") String new_psw);

    /**
     * Nineteen fields in one call. Because Retrofit omits null fields, a caller can send just a
     * nickname by passing null for the rest. An empty string is still sent, as the key with no
     * value.
     */
    @FormUrlEncoded
    @POST("public/user/updateUserInfo")
    Observable<BaseHttpResult<BaseEmptyEntity>> updateUserInfo(@Field("token") String token, @Field("portrait") String portrait, @Field("nickname") String nickname, @Field("email") String email, @Field("gender") String gender,
                                                               @Field("birthday") String birthday, @Field("job_name") String job_name, @Field("book_type_id") String book_type_id, @Field("book_type_name") String book_type_name, @Field("province") String province,
                                                               @Field("province_name") String province_name, @Field("city") String city, @Field("city_name") String city_name, @Field("area") String area,
                                                               @Field("area_name") String area_name, @Field("address") String address, @Field("is_open_sign") String is_open_sign, @Field("is_marry") String is_marry, @Field("share_img") String share_img);

    /**
     * Takes the new mobile and its code together with the session token, and returns no payload.
     */
    @FormUrlEncoded
    @POST("public/user/updateMobile")
    Observable<BaseHttpResult<BaseEmptyEntity>> updateMobile(@Field("token") String token, @Field("mobile") String mobile, @Field("code") String code);

    /**
     * desc is one form field. Form encoding percent-escapes spaces, line breaks and non-ASCII
     * text, so multi-line feedback needs no escaping by the caller.
     */
    @FormUrlEncoded
    @POST("public/feedback/addFeedback")
    Observable<BaseHttpResult<BaseEmptyEntity>> addFeedback(@Field("token") String token, @Field("desc") String desc);

    /**
     * Sends no token. The three codes select the bank, province and city, and the reply is read
     * into BankBranchInfo.
     */
    @FormUrlEncoded
    @POST("api/util/get-bank-branch-info")
    Observable<BaseHttpResult<BankBranchInfo>> getBankBranchInfo(@Field("headBankCode") String headBankCode, @Field("provinceCode") String provinceCode, @Field("cityCode") String cityCode);

    /**
     * amount is a String, so the caller formats it. Passing "12.50" sends amount=12.50 exactly as
     * written, with no rounding or validation in this interface.
     */
    @FormUrlEncoded
    @POST("api/order/place")
    Observable<BaseHttpResult<OrderPriceBean>> orderPrice(@Field("amount") String amount);

    /**
     * Twenty-six fields in a fixed order. The image fields, such as idCardFrontUrl, take strings
     * rather than file parts, because a form-encoded body cannot carry binary data.
     */
    @FormUrlEncoded
    @POST("api/merchant/add/personreginfo")
    Observable<BaseHttpResult<MerAuthorizeEntity>> personreginfo(@Field("token") String token, @Field("legalName") String legalName,
                                                                 @Field("legalIdCard") String legalIdCard,
                                                                 @Field("legalPhone") String legalPhone,
                                                                 @Field("merLevel1No") String merLevel1No,
                                                                 @Field("merLevel2No") String merLevel2No,
                                                                 @Field("merProvince") String merProvince,
                                                                 @Field("merCity") String merCity,
                                                                 @Field("merDistrict") String merDistrict,
                                                                 @Field("merAddress") String merAddress,
                                                                 @Field("merScope") String merScope,
                                                                 @Field("merFullName") String merFullName,
                                                                 @Field("merShortName") String merShortName,
                                                                 @Field("merContactName") String merContactName,
                                                                 @Field("merContactPhone") String merContactPhone,
                                                                 @Field("idCardFrontUrl") String idCardFrontUrl,
                                                                 @Field("idCardBackUrl") String idCardBackUrl,
                                                                 @Field("handIdCardUrl") String handIdCardUrl,
                                                                 @Field("corpCodeUrl") String corpCodeUrl,
                                                                 @Field("cardNo") String cardNo,
                                                                 @Field("headBankCode") String headBankCode,
                                                                 @Field("bankProvince") String bankProvince,
                                                                 @Field("bankCity") String bankCity,
                                                                 @Field("bankCode") String bankCode,
                                                                 @Field("settleBankCardUrl") String settleBankCardUrl,
                                                                 @Field("handBankCardUrl") String handBankCardUrl);

    /**
     * Its parameter list matches personreginfo name for name. Both build the same form body and
     * differ only in the path they post to.
     */
    @FormUrlEncoded
    @POST("api/merchant/add/individualreginfo")
    Observable<BaseHttpResult<MerAuthorizeEntity>> individualreginfo(@Field("token") String token, @Field("legalName") String legalName,
                                                                     @Field("legalIdCard") String legalIdCard,
                                                                     @Field("legalPhone") String legalPhone,
                                                                     @Field("merLevel1No") String merLevel1No,
                                                                     @Field("merLevel2No") String merLevel2No,
                                                                     @Field("merProvince") String merProvince,
                                                                     @Field("merCity") String merCity,
                                                                     @Field("merDistrict") String merDistrict,
                                                                     @Field("merAddress") String merAddress,
                                                                     @Field("merScope") String merScope,
                                                                     @Field("merFullName") String merFullName,
                                                                     @Field("merShortName") String merShortName,
                                                                     @Field("merContactName") String merContactName,
                                                                     @Field("merContactPhone") String merContactPhone,
                                                                     @Field("idCardFrontUrl") String idCardFrontUrl,
                                                                     @Field("idCardBackUrl") String idCardBackUrl,
                                                                     @Field("handIdCardUrl") String handIdCardUrl,
                                                                     @Field("corpCodeUrl") String corpCodeUrl,
                                                                     @Field("cardNo") String cardNo,
                                                                     @Field("headBankCode") String headBankCode,
                                                                     @Field("bankProvince") String bankProvince,
                                                                     @Field("bankCity") String bankCity,
                                                                     @Field("bankCode") String bankCode,
                                                                     @Field("settleBankCardUrl") String settleBankCardUrl,
                                                                     @Field("handBankCardUrl") String handBankCardUrl);

    /**
     * Not form-encoded, and it returns a Call rather than an Observable. Retrofit writes the
     * RequestBody out as given, so the caller sets its content type, for example multipart, when
     * building it. A Call runs once, through execute() or enqueue(); clone() it to send again.
     */
    @POST("api/upload")
    Call<UploadFileResponse> uploadFile(@Body RequestBody file);

    @POST("api/merchant/profile")
    Observable<BaseHttpResult<Mineinfro>> merchantProfile();

    /**
     * A paged query. Page 2 of 20 rows is sent as pageNo=2 and pageSize=20, and filters left null,
     * such as status, are dropped from the form. No token field is included.
     */
    @FormUrlEncoded
    @POST("api/order/profile")
    Observable<BaseHttpResult<OrderTypeResponse>> apiOrderProfile(@Field("payNo") String payNo, @Field("status") String status, @Field("payType") String payType, @Field("startTime") String startTime, @Field("endTime") String endTime,
                                                                  @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);


    /**
     * Sends the token and payEmpowerNo, and the reply carries no payload beyond the BaseHttpResult
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/order/scan-pay")
    Observable<BaseHttpResult<BaseEmptyEntity>> scanPay(@Field("token") String token, @Field("payEmpowerNo") String payEmpowerNo);

    /**
     * Only a start and end time are sent, as strings in whatever format the caller produced. The
     * response entity is empty.
     */
    @FormUrlEncoded
    @POST("api/order/transaction")
    Observable<BaseHttpResult<BaseEmptyEntity>> orderTransaction(@Field("startTime") String startTime, @Field("endTime") String endTime);


    /**
     * Shares the token, type and pwd fields with setPayPsw below but adds code. Both post under
     * shop/user.
     */
    @FormUrlEncoded
    @POST("shop/user/update_password")
    Observable<BaseHttpResult<BaseEmptyEntity>> updateLoginPwd(@Field("token") String token, @Field("type") String type, @Field("pwd") String pwd, @Field("code") String code);

    /**
     * The same fields as updateLoginPwd except code, posted to a different path.
     */
    @FormUrlEncoded
    @POST("shop/user/set_password")
    Observable<BaseHttpResult<BaseEmptyEntity>> setPayPsw(@Field("token") String token, @Field("type") String type, @Field("pwd") String pwd);


    /**
     * Uses page and pagesize where apiOrderProfile uses pageNo and pageSize. The two paged calls
     * therefore cannot share field names, though both take the page numbers as strings.
     */
    @FormUrlEncoded
    @POST("v3/shop/order/index")
    Observable<BaseHttpResult<ShopOrderIndexBean>> shopOrderIndex(@Field("token") String token, @Field("status") String status,
                                                                  @Field("page") String page, @Field("pagesize") String pagesize);

    /**
     * Looks up one order by takeout_id and returns a ShopOrderInfoBean.
     */
    @FormUrlEncoded
    @POST("v3/shop/order/info")
    Observable<BaseHttpResult<ShopOrderInfoBean>> shopOrderInfo(@Field("token") String token, @Field("takeout_id") String takeout_id);


    /**
     * date goes out in whatever format the caller gives it, and the reply is read into
     * OrderSummarBean.
     */
    @FormUrlEncoded
    @POST("shop/order/summary")
    Observable<BaseHttpResult<OrderSummarBean>> shopOrderSummar(@Field("token") String token, @Field("date") String date);

    /**
     * last_id and type may be null, in which case Retrofit leaves them out of the form and only
     * the token is sent.
     */
    @FormUrlEncoded
    @POST("shop/message/index")
    Observable<BaseHttpResult<MessageBean>> getMessageList(@Field("token") String token, @Field("last_id") String last_id, @Field("type") String type);

    /**
     * Eleven fields. Prices such as delivery_price and price travel as strings, so the caller
     * formats them, for example "3.00".
     */
    @FormUrlEncoded
    @POST("v3/shop/order/release_do")
    Observable<BaseHttpResult<BaseEmptyEntity>> shopOrderReleaseDo(@Field("token") String token, @Field("school_id") String school_id, @Field("school_name") String school_name,
                                                                   @Field("floor_id") String floor_id, @Field("floor_number") String floor_number, @Field("address") String address,
                                                                   @Field("from") String from, @Field("from_number") String from_number, @Field("delivery_price") String delivery_price,
                                                                   @Field("price") String price, @Field("receiver_tel") String receiver_tel);

    /**
     * The only method whose wrapped payload is a List, so the response holds an array of
     * HomeGetCatsEntity rather than a single object.
     */
    @FormUrlEncoded
    @POST("v3/shop/home/get_cats")
    Observable<BaseHttpResult<List<HomeGetCatsEntity>>> shopHomeGetCats(@Field("token") String token);

    /**
     * Sends only the token and returns a ShopHomeGetBean.
     */
    @FormUrlEncoded
    @POST("v3/shop/home/get_school")
    Observable<BaseHttpResult<ShopHomeGetBean>> shopHomeGetSchool(@Field("token") String token);

    /**
     * Twenty fields, image fields included, all as strings. Only the non-null ones are written to
     * the form, and the reply has no payload.
     */
    @FormUrlEncoded
    @POST("v3/shop/home/index")
    Observable<BaseHttpResult<BaseEmptyEntity>> shopHomeIndex(@Field("token") String token, @Field("name") String name, @Field("cat_id") String cat_id,
                                                              @Field("lehal_number") String lehal_number, @Field("province_name") String province_name, @Field("plate_number") String plate_number,
                                                              @Field("city_name") String city_name, @Field("area_name") String area_name, @Field("address") String address, @Field("legal_person") String legal_person,
                                                              @Field("legal_tel") String legal_tel, @Field("id_image") String id_image, @Field("id_image_to") String id_image_to, @Field("shop_license") String shop_license,
                                                              @Field("shop_license_to") String shop_license_to, @Field("logo") String logo, @Field("desc") String desc, @Field("picture") String picture,
                                                              @Field("activity_desc") String activity_desc, @Field("link") String link);

    /**
     * Token-only request returning a ShopHomeInfoBean.
     */
    @FormUrlEncoded
    @POST("v3/shop/home/info")
    Observable<BaseHttpResult<ShopHomeInfoBean>> shopHomeInfo(@Field("token") String token);

    /**
     * Token-only request returning a ShopHomeMySelfBean.
     */
    @FormUrlEncoded
    @POST("v3/shop/home/myself")
    Observable<BaseHttpResult<ShopHomeMySelfBean>> shopHomeMySelf(@Field("token") String token);

    @POST("v3/shop/qiniu/getToken")
    Observable<BaseHttpResult<QiniuTokenBean>> uploadHead();

    /**
     * Sends the token to the logout path. This interface keeps no copy of the token, so any stored
     * token is the caller's to discard.
     */
    @FormUrlEncoded
    @POST("shop/user/logout")
    Observable<BaseHttpResult<BaseEmptyEntity>> loginOut(@Field("token") String token);


}
