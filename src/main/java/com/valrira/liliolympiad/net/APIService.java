/*
 * Declares the backend's HTTP calls for Retrofit. Each method returns a Call that the caller runs,
 * and its JSON reply is read as a BaseResponse carrying the named bean. Form-encoded POSTs send
 * their @Field values in the request body, and GETs send their @Query values in the URL.
 */
package com.valrira.liliolympiad.net;

import com.valrira.liliolympiad.baseclass.BaseResponse;
import com.valrira.liliolympiad.bean.AdsData;
import com.valrira.liliolympiad.bean.AliPayBean;
import com.valrira.liliolympiad.bean.HostDataBean;
import com.valrira.liliolympiad.bean.LastVideoSeeData;
import com.valrira.liliolympiad.bean.PackageDetailBean;
import com.valrira.liliolympiad.bean.PersonalBean;
import com.valrira.liliolympiad.bean.RechargeOrderData;
import com.valrira.liliolympiad.bean.SubjectData;
import com.valrira.liliolympiad.bean.WXPayBean;
import com.valrira.liliolympiad.bean.WxQRCodeBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's API. Calls that need the account send its token in the "token" header, which
 * RetrofitClient adds.
 */
public interface APIService {

    /**
     * Declared with the raw BaseResponse type, so no payload bean is named for this call.
     */
    @POST("logout")
    Call<BaseResponse> logout();

    @GET("ads")
    Call<BaseResponse<List<AdsData.DataBean>>> getAdsData();

    /**
     * All three fields are posted as given; this call itself compares nothing.
     */
    @FormUrlEncoded
    @POST("member/password")
    Call<BaseResponse> postResetPasword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword,
                                        @Field("confirm_password") String confirmPassword);

    /**
     * Retrofit leaves a null coupon out of the form rather than sending an empty field.
     */
    @FormUrlEncoded
    @POST("recharge/order")
    Call<BaseResponse<RechargeOrderData>> postRechargeOrder(@Field("money") int money, @Field("pay_method") String payMethod,
                                                            @Field("coupon") String coupon, @Field("amount") int amount);

    /**
     * Three methods share pay/info and differ in the parameters sent and the bean the reply is
     * read into. This one sends platform without trade_type and reads an AliPayBean.
     */
    @GET("pay/info")
    Call<BaseResponse<AliPayBean>> getPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                              @Query("pay_method") String payMethod, @Query("platform") String platform,
                                              @Query("version") int version);

    /**
     * Sends both platform and trade_type and reads the reply as a WxQRCodeBean.
     */
    @GET("pay/info")
    Call<BaseResponse<WxQRCodeBean>> getWxPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                                  @Query("pay_method") String payMethod, @Query("platform") String platform,
                                                  @Query("trade_type") String tradeType, @Query("version") int version);

    /**
     * Sends trade_type but no platform and reads the reply as a WXPayBean.
     */
    @GET("pay/info")
    Call<BaseResponse<WXPayBean>> getWeChatPayInfo(@Query("orderid") String orderid, @Query("type") String type,
                                                   @Query("pay_method") String payMethod, @Query("trade_type") String tradeType,
                                                   @Query("version") int version);

    @GET("package/detail")
    Call<BaseResponse<PackageDetailBean>> getPackageDetailInfo(@Query("id") String id);

    @GET("member/personal")
    Call<BaseResponse<PersonalBean>> getPersonal();

    @GET("index")
    Call<BaseResponse<HostDataBean>> getHostDataInfo(@Query("version") int version, @Query("version_id") int versionId,
                                                     @Query("grade_id") int gradeId);

    @GET("video/last")
    Call<BaseResponse<LastVideoSeeData>> getLastVideoSee();

    @GET("subject/versions")
    Call<BaseResponse<SubjectData>> getSubjectVersions();
}
