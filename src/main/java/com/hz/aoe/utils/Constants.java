/*
 * Gathers shared constants: store page links, numeric response and request codes, string keys for
 * saved data, wallet type numbers and a picture limit. Every member is public static final, so
 * callers read the values directly from the class without creating an instance.
 */
package com.hz.aoe.utils;

public class Constants {

    // 下载App链接地址
    public static final String downloadWhatsApp = "https://play.google.com/store/apps/details?id=com.whatsapp";
    public static final String downloadTelegram = "https://play.google.com/store/apps/details?id=org.telegram.messenger";

    // 最新版本
    public static final String DATA_KEY_VERSION_NEED_UPDATE = "version_need_update";

    /**
     * 1000 is kept as its own response code, apart from the 200 success code declared further
     * down.
     */
    public static final int RES_CODE_1000 = 1000;

    public static final int RES_CODE_401 = 401;
    public static final int RES_CODE_403 = 403;
    public static final int RES_CODE_400 = 400;

    /**
     * These keys are short numbered strings, so two keys given the same string would share one
     * entry in any store that uses both.
     */
    public static final String DATA_KEY_CURRENT_USER = "0001";
    public static final String DATA_KEY_TOKEN = "0003";

    public static final String DATA_KEY_IMPASSWORD = "0005";//是否有交易密码
    public static final String DATA_KEY_USER_PHONE = "0006";//用户手机号
    public static final String DATA_KEY_VERSON_CODE = "0007";

    public static final int REQUEST_CODE_MAIN = 10;

    /**
     * region code
     */
    public static final String RegionCode = "91";
    public static final String Currency = "₹";
    /**
     * result code: view img
     */
    public static final int RESULT_CODE_VIEW_IMG = 11;
    /**
     * sms type
     */
    public static final String SmsType = "10";
    public static final String SMASH_GUIDE = "smash_guide";      //砍价引导提
    public static final String SAVE_APP_KEY = "save_app_key";    //保存app的key

    /**
     * data key
     */
    public static final String DATA_KEY_LANGUAGE_ID = "key_language_id";


    public static final String APP_IS_START = "app_is_start";//app是否已启动过
    public static final String SAVE_FIRST_START = "save_first_start";//app是否第一次启动


    /**
     * wallet
     */
    public static final int WalletType = 101;
    public static final int CashWalletType = 101;   // 现金钱包
    public static final int PromotionType = 102;    // 推广钱包
    public static final int CashPromotionType = 102;
    public static final int AgencyType = 103;       // 代理类型
    public static final int CashAgencyType = 103;

    public static final int MAX_SELECT_PIC_NUM = 3; // 可选图片最大数



    /**
     * The generic error is -1, outside the 100 to 599 range of HTTP status codes, so it cannot
     * clash with a real status.
     */
    public static final int RES_CODE_SUCCESS = 200;
    public static final int RES_CODE_ERROR = -1;
    /**
     * Changing any of these key strings stops lookups from finding values stored or passed under
     * the old string.
     */
    public static final String IS_OPEN_UPDATE = "is_open_update";
    public static final String POSITION = "position";
    public static final String IMG_LIST = "img_list";


}
