/*
 * Declares the Retrofit endpoint table through which RxApiService reaches the server: each method
 * binds one HTTP verb and relative path to an RxJava Observable of a response envelope. POST calls
 * send their HashMap as the request body, GET calls spread the same kind of map into URL query
 * parameters, and the one multipart call uploads a file together with text parts. The envelope
 * type chosen here decides which unwrapping function RxApiService must apply: ObjectResponse<T>
 * for replies that carry a payload, BaseResponse for replies that carry only a message.
 */
package com.hz.aoe.net;

import com.hz.aoe.bean.AccountIndexBean;
import com.hz.aoe.bean.AdvertIndexBean;
import com.hz.aoe.bean.ArticleBean;
import com.hz.aoe.bean.ArticleShareBean;
import com.hz.aoe.bean.BalanceLogBean;
import com.hz.aoe.bean.BannersAndIconsBean;
import com.hz.aoe.bean.ChannelAdsBean;
import com.hz.aoe.bean.ConfigBean;
import com.hz.aoe.bean.ContactBean;
import com.hz.aoe.bean.DoPayBean;
import com.hz.aoe.bean.PayTypesBean;
import com.hz.aoe.bean.PromoterBean;
import com.hz.aoe.bean.PromotionBean;
import com.hz.aoe.bean.QuestionsBean;
import com.hz.aoe.bean.RechargeBean;
import com.hz.aoe.bean.RechargeListBean;
import com.hz.aoe.bean.RollRandomBean;
import com.hz.aoe.bean.ServiceBean;
import com.hz.aoe.bean.ShareLogBean;
import com.hz.aoe.bean.TeamBean;
import com.hz.aoe.bean.TeamListBean;
import com.hz.aoe.bean.UploadBean;
import com.hz.aoe.bean.UserBean;
import com.hz.aoe.bean.VersionUpdateBean;
import com.hz.aoe.bean.WithdrawBean;
import com.hz.aoe.bean.WithdrawListBean;
import com.hz.aoe.net.Response.BaseResponse;
import com.hz.aoe.net.Response.ObjectResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Paths have no leading slash, so Retrofit resolves them relative to the base URL of the instance
 * returned by RetrofitHelper.getApiInterface(). All paths use v1 except Advert/Index, which uses
 * v2. v1/Member/Contact is declared twice, as createMemberContact with ContactBean and as
 * createContact with ServiceBean, so the same reply is parsed into whichever bean the caller
 * picked. createMemberPublish wraps BaseResponse inside ObjectResponse, unlike the other
 * message-only endpoints.
 */
public interface RxApiInterface {
    /**********仙子条款相关**************/
    //api/v1/System/RollRandom
    @POST("v1/System/RollRandom")
    Observable<ObjectResponse<RollRandomBean>> createRollRandom(@Body HashMap<String, String> params);



    /**********登录注册相关**************/
    //api/v1/System/SendSms
    @POST("v1/System/SendSms")
    Observable<BaseResponse> createSendSms(@Body HashMap<String, String> params);

    //api/v1/Oauth/Register
    @POST("v1/Oauth/Register")
    Observable<ObjectResponse<UserBean>> createRegister(@Body HashMap<String, String> params);


    //api/v1/Oauth/Login
    @POST("v1/Oauth/Login")
    Observable<ObjectResponse<UserBean>> createLogin(@Body HashMap<String, String> params);

    //api/v1/Oauth/LoginOut
    @POST("v1/Oauth/LoginOut")
    Observable<BaseResponse> createLoginOut(@Body HashMap<String, String> params);

    /**********系统接口**************/

    //api/v1/System/Config
    @GET("v1/System/Config")
    Observable<ObjectResponse<ConfigBean>> createConfig(@QueryMap HashMap<String, String> params);

    //api/v1/System/CheckVersion
    @GET("v1/System/CheckVersion")
    Observable<ObjectResponse<VersionUpdateBean>> createSystemCheckVersion(@QueryMap HashMap<String, String> params);


    // api/v1/System/Article
    @GET("v1/System/Article")
    Observable<ObjectResponse<ArticleBean>> createGetArticle(@QueryMap HashMap<String, String> params);

    //api/v1/System/Questions
    @POST("v1/System/Questions")
    Observable<ObjectResponse<QuestionsBean>> createSystemQuestions(@Body HashMap<String, String> params);


    //api/v1/System/Upload
    @Multipart
    @POST("v1/System/Upload")
    Observable<ObjectResponse<UploadBean>> createUpload( @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    //api/v1/System/InviteView
    @GET("v1/System/InviteView")
    Observable<BaseResponse> createInviteView(@QueryMap HashMap<String, String> params);

    /**********Advert接口**************/

    //api/v2/Advert/Index
    @POST("v2/Advert/Index")
    Observable<ObjectResponse<AdvertIndexBean>> createAdvertIndex(@Body HashMap<String, String> params);

    //api/v1/Advert/Banner
    @POST("v1/Advert/Banner")
    Observable<ObjectResponse<BannersAndIconsBean>> createBanner(@Body HashMap<String, String> params);

    //api/v1/Advert/ChannelAds
    @POST("v1/Advert/ChannelAds")
    Observable<ObjectResponse<ChannelAdsBean>> createChannelAds(@Body HashMap<String, String> params);

    //api/v1/Advert/DoView
    @POST("v1/Advert/DoView")
    Observable<BaseResponse> createDoView(@Body HashMap<String, String> params);


    //api/v1/Advert/Recharge充值
    @POST("v1/Advert/Recharge")
    Observable<ObjectResponse<RechargeBean>> createAdvertRecharge(@Body HashMap<String, String> params);


    /**********Payment接口**************/
    //api/v1/Payment/DoPay
    @POST("v1/Payment/DoPay")
    Observable<ObjectResponse<DoPayBean>> createPaymentDoPay(@Body HashMap<String, String> params);

    //api/v1/Payment/PayTypes
    @GET("v1/Payment/PayTypes")
    Observable<ObjectResponse<PayTypesBean>> createPayTypes(@QueryMap HashMap<String, String> params);

    /**********Member接口**************/
    //api/v1/Member/Index
    @POST("v1/Member/Index")
    Observable<ObjectResponse<UserBean>> createMemberInfo(@Body HashMap<String, String> params);

    //api/v1/Member/ModifyMember
    @POST("v1/Member/ModifyMember")
    Observable<BaseResponse> createModifyMember(@Body HashMap<String, String> params);

    //api/v1/Member/Contact
    @POST("v1/Member/Contact")
    Observable<ObjectResponse<ContactBean>> createMemberContact(@Body HashMap<String, String> params);

    //api/v1/Member/UpdatePassword
    @POST("v1/Member/UpdatePassword")
    Observable<BaseResponse> createUpdatePassword(@Body HashMap<String, String> params);

    //api/v1/Member/Teams
    @POST("v1/Member/Teams")
    Observable<ObjectResponse<TeamListBean>> createTeamList(@Body HashMap<String, String> params);

    //api/v1/Member/TeamView
    @POST("v1/Member/TeamView")
    Observable<ObjectResponse<TeamBean>> createMemberTeamView(@Body HashMap<String, String> params);

    //api/v1/Member/Promotion
    @POST("v1/Member/Promotion")
    Observable<ObjectResponse<PromotionBean>> createMemberPromotion(@Body HashMap<String, String> params);

    //api/v1/Member/Publish
    @POST("v1/Member/Publish")
    Observable<ObjectResponse<BaseResponse>> createMemberPublish(@Body HashMap<String, String> params);

    //api/v1/Member/ShareLog
    @POST("v1/Member/ShareLog")
    Observable<ObjectResponse<ShareLogBean>> createShareLog(@Body HashMap<String, String> params);
    /**********文章接口**************/
    //api/v1/Member/ArticleShare
    @GET("v1/Member/ArticleShare")
    Observable<ObjectResponse<ArticleShareBean>> createMemberArticleShare(@QueryMap HashMap<String, String> params);


    /**********Account接口**************/
    //api/v1/Account/WithdrawLog
    @POST("v1/Account/WithdrawLog")
    Observable<ObjectResponse<WithdrawListBean>> createWithdrawList(@Body HashMap<String, String> params);

    //api/v1/Account/PaymentLog
    @POST("v1/Account/PaymentLog")
    Observable<ObjectResponse<RechargeListBean>> createRechargeList(@Body HashMap<String, String> params);

    //api/v1/Account/Index
    @POST("v1/Account/Index")
    Observable<ObjectResponse<AccountIndexBean>> createAccountIndex(@Body HashMap<String, String> params);

    //api/v1/Account/Bind
    @POST("v1/Account/Bind")
    Observable<BaseResponse> createBindAccount(@Body HashMap<String, String> params);

    //api/v1/Account/BalanceLog
    @POST("v1/Account/BalanceLog")
    Observable<ObjectResponse<BalanceLogBean>> createBalanceLogs(@Body HashMap<String, String> params);

    //api/v1/Account/DrawExperience
    @POST("v1/Account/DrawExperience")
    Observable<BaseResponse> createAccountDrawExperience(@Body HashMap<String, String> params);

    //api/v1/Account/Withdraw
    @POST("v1/Account/Withdraw")
    Observable<ObjectResponse<WithdrawBean>> createWithdrawView(@Body HashMap<String, String> params);

    //api/v1/Account/DoDraw
    @POST("v1/Account/DoDraw")
    Observable<BaseResponse> createDoWithdraw(@Body HashMap<String, String> params);

    //api/v1/Account/Promoter
    @POST("v1/Account/Promoter")
    Observable<ObjectResponse<PromoterBean>> createPromoter(@Body HashMap<String, String> params);

    /**********Contact接口**************/
    //api/v1/Member/Contact
    @POST("v1/Member/Contact")
    Observable<ObjectResponse<ServiceBean>> createContact(@Body HashMap<String, String> params);

}
