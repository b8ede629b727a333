/*
 * Wraps each RxApiInterface endpoint in a static call that runs one pipeline. Encrypt.MapEncrypt
 * turns the request object into the parameter map, and the matching Retrofit method builds the
 * Observable. ObjectRespFunc or MsgRespFunc then unwraps the server envelope. Finally toSubscribe
 * runs the call on the io scheduler and delivers the result to the caller's ApiSubscriber on the
 * Android main thread. A success reply reaches onNext; any other code becomes an ApiException in
 * onError, and the methods return nothing, so the subscriber is the only channel for results.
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
import com.hz.aoe.net.Request.AccountIndexRequest;
import com.hz.aoe.net.Request.BaseRequest;
import com.hz.aoe.net.Request.BindAccountRequest;
import com.hz.aoe.net.Request.DoWithdrawRequest;
import com.hz.aoe.net.Request.GetArticleRequest;
import com.hz.aoe.net.Request.LoginRequest;
import com.hz.aoe.net.Request.ModifyMemberRequest;
import com.hz.aoe.net.Request.PageRequest;
import com.hz.aoe.net.Response.ArrayResponse;
import com.hz.aoe.net.Response.BaseResponse;
import com.hz.aoe.net.Response.ObjectResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Every method is static, and the only shared data are the code constants below. To add an
 * endpoint, declare it in RxApiInterface and add a wrapper here. Pick ObjectRespFunc for an
 * ObjectResponse<T> envelope and MsgRespFunc for a BaseResponse one, because the map function's
 * input type must match the envelope the interface returns.
 */
public class RxApiService {

    /**
     * This is the value the envelope's own code field must equal for a reply to count as success,
     * compared against getCode() of the parsed body. For example, a body with code 200 passes its
     * data or message on, while code 500 with msg "busy" becomes new ApiException(500, "busy").
     */
    private static final int SuccessCode = 200;
    private static final int TokenCode = 401;
    /**
     * Code given to the ApiException thrown when a response function receives a null envelope; the
     * subscriber then sees 400 with the text "bad request".
     */
    private static final int BadCode = 400;

    /**
     * Posts the mapped request to v1/Advert/ChannelAds and emits the ChannelAdsBean taken from the
     * envelope's data. Every bean-returning wrapper below repeats these same three steps: map the
     * request, call the endpoint, unwrap with ObjectRespFunc.
     */
    public static void ChannelAds(BaseRequest request, ApiSubscriber<ChannelAdsBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createChannelAds(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ChannelAdsBean>()),
                subscriber);
    }


    public static void Promoter(BaseRequest request, ApiSubscriber<PromoterBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createPromoter(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<PromoterBean>()),
                subscriber);
    }


    /**
     * InviteView is a GET, so the map from Encrypt.MapEncrypt becomes URL query parameters instead
     * of a body. On success, MsgRespFunc reduces the reply to the server's msg string.
     */
    public static void InviteView(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createInviteView(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }

    public static void DoView(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createDoView(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }
    public static void AccountDrawExperience(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createAccountDrawExperience(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }
    public static void LoginOut(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createLoginOut(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }
    public static void UpdatePassword(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createUpdatePassword(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }

    public static void SystemQuestions(BaseRequest request, ApiSubscriber<QuestionsBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createSystemQuestions(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<QuestionsBean>()),
                subscriber);
    }
    /**
     * MemberContact and Contact both post to v1/Member/Contact and differ only in parsing the data
     * as ContactBean here and as ServiceBean in Contact. A change to that server reply therefore
     * affects both beans.
     */
    public static void MemberContact(BaseRequest request, ApiSubscriber<ContactBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createMemberContact(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ContactBean>()),
                subscriber);
    }
    public static void AdvertRecharge(BaseRequest request, ApiSubscriber<RechargeBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createAdvertRecharge(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<RechargeBean>()),
                subscriber);
    }

    /**
     * Posts a PageRequest to v1/Member/Teams. Each call yields one TeamListBean through onNext.
     */
    public static void TeamList(PageRequest request,ApiSubscriber<TeamListBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createTeamList(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<TeamListBean>()),
                subscriber);
    }

    public static void MemberTeamView(BaseRequest request, ApiSubscriber<TeamBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createMemberTeamView(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<TeamBean>()),
                subscriber);
    }

    public static void WithdrawList(PageRequest request, ApiSubscriber<WithdrawListBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createWithdrawList(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<WithdrawListBean>()),
                subscriber);
    }

    public static void RechargeList(PageRequest request, ApiSubscriber<RechargeListBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createRechargeList(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<RechargeListBean>()),
                subscriber);
    }
    public static void MemberInfo(BaseRequest request, ApiSubscriber<UserBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createMemberInfo(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<UserBean>()),
                subscriber);
    }

    public static void AdvertIndex(BaseRequest request, ApiSubscriber<AdvertIndexBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createAdvertIndex(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<AdvertIndexBean>()),
                subscriber);
    }


    public static void Banner(BaseRequest request, ApiSubscriber<BannersAndIconsBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createBanner(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<BannersAndIconsBean>()),
                subscriber);
    }

    public static void ModifyMember(ModifyMemberRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createModifyMember(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }

    public static void BindAccount(BindAccountRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createBindAccount(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }

    public static void AccountIndex(AccountIndexRequest request,ApiSubscriber<AccountIndexBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createAccountIndex(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<AccountIndexBean>()),
                subscriber);
    }

    public static void BalanceLogs(PageRequest request, ApiSubscriber<BalanceLogBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createBalanceLogs(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<BalanceLogBean>()),
                subscriber);
    }

    public static void WithdrawView(BaseRequest request, ApiSubscriber<WithdrawBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createWithdrawView(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<WithdrawBean>()),
                subscriber);
    }

    /**
     * Submits to v1/Account/DoDraw. Only the server's message string reaches the subscriber; no
     * other field of the reply is passed on.
     */
    public static void DoWithdraw(DoWithdrawRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createDoWithdraw(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }
    public static void DoPay(BaseRequest request, ApiSubscriber<DoPayBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createPaymentDoPay(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<DoPayBean>()),
                subscriber);
    }
    public static void PayTypes(BaseRequest request, ApiSubscriber<PayTypesBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createPayTypes(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<PayTypesBean>()),
                subscriber);
    }

    public static void Contact(BaseRequest request, ApiSubscriber<ServiceBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createContact(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ServiceBean>()),
                subscriber);
    }
    public static void MemberPromotion(BaseRequest request, ApiSubscriber<PromotionBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createMemberPromotion(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<PromotionBean>()),
                subscriber);
    }
    public static void MemberArticleShare(BaseRequest request, ApiSubscriber<ArticleShareBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createMemberArticleShare(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ArticleShareBean>()),
                subscriber);
    }

    /**
     * Message-only call. On success, onNext receives the msg text from v1/System/SendSms.
     */
    public static void SendSms(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createSendSms(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }

    public static void Register(BaseRequest request, ApiSubscriber<UserBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createRegister(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<UserBean>()),
                subscriber);
    }

    public static void RollRandom(BaseRequest request, ApiSubscriber<RollRandomBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createRollRandom(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<RollRandomBean>()),
                subscriber);
    }

    /**
     * Returns the UserBean from v1/Oauth/Login, unwrapped by ObjectRespFunc, so an empty data
     * field ends in onError as described there.
     */
    public static void DoLogin(LoginRequest request, ApiSubscriber<UserBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createLogin(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<UserBean>()),
                subscriber);
    }

    public static void Config(BaseRequest request, ApiSubscriber<ConfigBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createConfig(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ConfigBean>()),
                subscriber);
    }
    public static void GetArticle(GetArticleRequest request, ApiSubscriber<ArticleBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createGetArticle(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ArticleBean>()),
                subscriber);
    }
    public static void SystemCheckVersion(BaseRequest request, ApiSubscriber<VersionUpdateBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createSystemCheckVersion(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<VersionUpdateBean>()),
                subscriber);
    }


    /**
     * createMemberPublish returns ObjectResponse<BaseResponse>, yet MsgRespFunc is accepted
     * because ObjectResponse is a BaseResponse. The nested data is ignored; only the top-level
     * code and msg are checked and passed on.
     */
    public static void MemberPublish(BaseRequest request, ApiSubscriber<String> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createMemberPublish(Encrypt.MapEncrypt(request))
                        .map(new MsgRespFunc()),
                subscriber);
    }

    /**
     * Sends one file plus the request fields as a multipart POST to v1/System/Upload and emits the
     * UploadBean from the reply.
     */
    public static void Upload(BaseRequest request, File file, ApiSubscriber<UploadBean> subscriber) {
        // The text parts come from MapEncrypt2, not MapEncrypt. The result is copied into a raw
        // HashMap, which Java accepts for the Map<String, RequestBody> parameter through an
        // unchecked conversion, so the compiler does not check the value type.
        HashMap requestBodyMap = new HashMap<>(Encrypt.MapEncrypt2(request));
        // The file is sent as a single part under the form field name "file", next to the entries
        // of the part map.
        MultipartBody.Part body = RetrofitUtil.filesToMultipartBodyParts(file,"file");
        toSubscribe(RetrofitHelper.getApiInterface().createUpload(requestBodyMap,body)
                        .map(new ObjectRespFunc<UploadBean>()),
                subscriber);
    }

    public static void ShareLog(BaseRequest request, ApiSubscriber<ShareLogBean> subscriber) {
        toSubscribe(RetrofitHelper.getApiInterface().createShareLog(Encrypt.MapEncrypt(request))
                        .map(new ObjectRespFunc<ShareLogBean>()),
                subscriber);
    }
    /**
     * Every wrapper goes through this method. Retrofit's Observable sends nothing until
     * subscribed, so the final subscribe call is what starts the request. The scheduler operators
     * must come before subscribe. Without observeOn, the subscriber's callbacks would run on an io
     * thread, where Android views must not be touched.
     */
    private static <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        o.subscribeOn(Schedulers.io())//设置在子线程里
                .unsubscribeOn(Schedulers.io())//取消订阅也在子线程里
                .observeOn(AndroidSchedulers.mainThread())//Observer 的方法类的代码会被执行在主线程里
                .subscribe(s);
    }

    /**
     * 用来统一处理Http的结果,(List数据)
     * 这里只处理了基本异常,如果有具体的业务S需求可以在这里进行扩展
     *
     * @param <T>
     */
    private static class ArrayRespFunc<T> implements Function<ArrayResponse<T>, List<T>> {

        /**
         * Unwraps a list envelope the same way ObjectRespFunc does. The difference is that a
         * success reply with no data yields an empty ArrayList, so the caller never has to test
         * for null.
         */
        @Override
        public List<T> apply(ArrayResponse<T> tArrayResponse) {
            if (null == tArrayResponse) {
                throw new ApiException(BadCode, "bad request");
            }
            // Any code other than 200 ends the stream. The thrown ApiException carries the
            // server's code and msg and reaches the subscriber's onError.
            if (tArrayResponse.getCode() != SuccessCode) {
                throw new ApiException(tArrayResponse.getCode(), tArrayResponse.getMsg());
            }
            // For example, {code 200, data null} gives a new empty list, while {code 200, data [a,
            // b]} gives the list object returned by getData().
            if (null == tArrayResponse.getData()) {
                return new ArrayList<T>();
            }
            return tArrayResponse.getData();
        }
    }

    /**
     * 用来统一处理Http的结果,(单条消息数据)
     * 这里只处理了基本异常,如果有具体的业务S需求可以在这里进行扩展
     *
     * @param <T>
     */
    private static class ObjectRespFunc<T> implements Function<ObjectResponse<T>, T> {

        /**
         * Checks the envelope and returns its data, which is the value the ApiSubscriber receives
         * in onNext.
         */
        @Override
        public T apply(ObjectResponse<T> objectResponse) {
            if (null == objectResponse) {
                throw new ApiException(BadCode, "bad request");
            }
            // A reply such as {code 401, msg "x"} throws ApiException(401, "x") here, so the
            // subscriber gets an error instead of onNext.
            if (objectResponse.getCode() != SuccessCode) {
                throw new ApiException(objectResponse.getCode(), objectResponse.getMsg());
            }
            // getData() is returned as is. RxJava 2 does not let a map function return null, so a
            // success reply without data ends the stream with a NullPointerException in onError
            // instead of reaching onNext.
            return objectResponse.getData();
        }
    }
    /**
     * 用来统一处理Http的结果,(消息)
     * 这里只处理了基本异常,如果有具体的业务S需求可以在这里进行扩展
     */
    private static class MsgRespFunc implements Function<BaseResponse, String> {

        /**
         * Used for endpoints whose reply carries no payload the app reads. On success it yields
         * the server's msg text; for example, code 200 with msg "ok" emits "ok".
         */
        @Override
        public String apply(BaseResponse base) {
            if (null == base) {
                throw new ApiException(BadCode, "bad request");
            }
            if (base.getCode() != SuccessCode) {
                throw new ApiException(base.getCode(), base.getMsg());
            }
            // A null msg on a success reply hits the same RxJava 2 null rule as ObjectRespFunc and
            // surfaces in onError.
            return base.getMsg();
        }
    }

}
