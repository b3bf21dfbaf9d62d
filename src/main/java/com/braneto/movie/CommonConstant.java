/*
 * Holds the fixed values the movie app's screens share. They cover request and result codes for
 * activity round trips, intent extra and JSON field names, package names of other apps to start,
 * server endpoint URLs, and HTTP status codes the server can answer with. Nothing here has
 * behaviour, and every value is a compile-time constant, so code that uses one compiles the
 * literal in and must be rebuilt when a value changes. Several names share one value, so either
 * name reads or writes the same extra or key.
 */
package com.braneto.movie;

public class CommonConstant {
	public static final int MOVIE_MODE = 0;

	public static final String CONFIG_FILE = "HANA_MOVIE";
	public static final String KEY_AUTO_EXECUTE  = "AUTO_EXECUTE";
	public static final int TIMER = 5000;

	/**
	 * URL_KEY, URL_ADDRESS, INTENT_WEB_URL and INTENT_URL are all "url_address", so an extra put
	 * under one name is read back under any of the others.
	 */
	static public final String URL_KEY = "url_address";
	static public final String URL_ADDRESS = "url_address";
	static public final String INTENT_AUTO = "value_auto";
	static public final String INTENT_LANGUAGE = "value_language";
	static public final String INTENT_PASSWORD = "value_password";
	static public final String INTENT_SERVICECODE  = "value_servicecode";

	/**
	 * Result codes overlap across flows: 1 is both RETURN_CODE_MOVIE_CHILD and
	 * RETURN_CODE_SETUP_COMPLETE, and 7 is both RETURN_CODE_ORDER_ID and the request code
	 * REQUEST_CODE_NEW_MOVIES. A result code therefore means something only together with the
	 * request code it answers.
	 */
	public static final int RETURN_CODE_MOVIE_ADULT = 0;
	public static final int RETURN_CODE_MOVIE_CHILD = 1;

	/**
	 * HD and SD use the same 0 and 1 as MOVIE_MODE and CABLE_MODE, so an int holding one of these
	 * cannot say which pair it came from.
	 */
	public static final int MOVIE_HD_MODE = 0;
	public static final int MOVIE_SD_MODE = 1;
	public static final int RETURN_CODE_BACK_PRESSED = 10;

	public static final int RETURN_CODE_MOBILE_BUY = 4;
	public static final String INTENT_WEB_URL = "url_address";

	/**
	 * Package names, plus two fully qualified activity class names inside the launcher package,
	 * used to target other installed apps.
	 */
	public static final String HANA_MOVIE_LAUNCHER_URI = "com.braneto.launcher";
	public static final String HANA_MOVIE_LAUNCHER_APPS_URI = "com.braneto.launcher.AppListActivity";
	public static final String HANA_MOVIE_LAUNCHER_GAMELIST_URI = "com.braneto.launcher.GameListActivity";
	public static final String HANA_MOVIE_URI = "com.braneto";

	public static final String SETUP_URI = "com.mbx.settingsmbox";
	public static final String MOVIE_URI = "com.meson.videoplayer";
	public static final String HANA_MOVIE_NONSTOP_URI = "com.braneto.nonstop";
	public static final String PHOTO_URI = "com.android.gallery3d";
	public static final String OFFICE_URI = "com.quickoffice.android";
	public static final String YOUTUBE_URI = "com.google.android.youtube";
	public static final String DOWNLOAD_URI = "com.android.providers.downloads.ui";

	public static final int RETURN_CODE_PHONE_NUMBER = 3;
	public static final int REQUEST_CODE_PHONE_NUMBER = 456;

	public static final String HELP_URL = "help@support.example";
	

	public static final String NAVER_URL = "http://www.naver.com";
	public static final String GOOGLE_URL = "https://www.google.com";
	public static final String URL_NAVER = "http://www.naver.com";
	public static final String YAHANA_URL = "http://www.portal.example/m_main.php";
	public static final String INTENT_URL = "url_address";


	/**
	 * The REQUEST_CODE_ values are all different (7, 8, 9, 123, 314, 321, 392, 456, 837), so a
	 * result handler can tell which request a reply answers. A new request code must not reuse one
	 * of them.
	 */
	public static final int REQUEST_CODE_MOVIE_AUTH = 314;
	public static final int REQUEST_CODE_SETUP = 123;
	public static final int REQUEST_CODE_INIT_SETUP = 321;

	public static final int REQUEST_CODE_NEW_MOVIES = 7;
	public static final int REQUEST_CODE_ADULT_MOVIES = 9;
	public static final int REQUEST_CODE_TOP10 = 8;
	public static final String KEY_SERVICE_ID = "SERVICE_ID";
	public static final String KEY_PASSWORD = "PASSWORD";
	public static final String KEY_LANGUAGE = "LANGUAGE";

	public static final int RETURN_CODE_ORDER_ID = 7;
	public static final String RESULT_ORDER_ID =  "orderid";

	public static final int ERROR_RESULT_SHOW = 0;

	/**
	 * Only 200, 400, 401 and 500 keep their usual HTTP meaning here. 402 and 405 through 409 carry
	 * the service-specific meanings their names give.
	 */
	public static final int RESPONSE_HTTP_SUCCESS = 200;
	public static final int RESPONSE_HTTP_BAD_REQUEST = 400;
	public static final int RESPONSE_HTTP_UNAUTHORIZED = 401;
	public static final int RESPONSE_HTTP_NO_SERVICE_ID = 409;
	public static final int RESPONSE_HTTP_NO_SERVICE_ITEM = 402;
	public static final int RESPONSE_HTTP_INTERNAL_SERVER_ERROR = 500;
	public static final int RESPONSE_HTTP_ALREADY_PAY = 405;
	public static final int RESPONSE_HTTP_PAY_EXPIRED = 406;
	public static final int RESPONSE_HTTP_SESSION_EXPIRED = 408;
	public static final int RESPONSE_HTTP_PAY_NOT = 407;

	public static final int RETURN_CODE_BILLING = 5;
	public static final int RETURN_CODE_ERROR = 6;
	/**
	 * Extra keys used to return a result code and message along with RETURN_CODE_BILLING or
	 * RETURN_CODE_ERROR.
	 */
	public static final String RESULT_CODE = "resultCode";
	public static final String RESULT_MESSAGE = "resultMessage";

	public  static final String Billing_Name = "예시상점";
	public static final int RETURN_CODE_SETUP_COMPLETE = 1;
	public static final int RETURN_CODE_SETUP_FAILED = 2;
	public static final int REQUEST_CODE_BILLING = 837;

	/**
	 * Pairs with ERROR_RESULT_SHOW (0): 0 and 1 are the two error-display modes these names tell
	 * apart.
	 */
	public static final int ERROR_RESULT_SHOW_FINISH = 1;

	/**
	 * Extra keys that carry an error's code, its reason and the position where it occurred.
	 */
	public static final String INTENT_ERROR_CODE = "errorCode";
	public static final String INTENT_ERROR_CODE_REASON = "errorCodeReason";
	public static final String INTENT_ERROR_CODE_POSITION = "errorCodePosition";
	public static final String DEVICE_INITIAL_SETUP = "DEVICE_INITIAL_SETUP";

	public static final String DEVICE_MANUFACTURER = "MBX";
	public static final String DEVICE_BOARD = "m201";
	public static final String DEVICE_ID = "KOT49H";
	public static final String DEVICE_MODEL = "HanaMovieBox";
	public static final String DEVICE_SERIAL = "12345678900";

	/**
	 *  * 유료 영화
	 */
	public static final int REQUEST_CODE_INIPAY = 392;
	public static final String Top10 = "Top10";
	/**
	 * Ends in "pcode=", so the caller appends the product code. For example, appending "A1" gives
	 * a URL ending in "?pcode=A1". INIPAY_URL likewise ends in "orderid=" and takes an order ID.
	 */
	public static final String PREMIUM_MOVIE_URL = "http://app-server.example/Danal/Ready.mobile.php?pcode=" ;


	public static final String PCC_URL = "http://app-server.example/SciSecurity/pcc_V3_seed.php?os=android";
	public static final String PCC_PAGE_FINISH_URL = "http://app-server.example/SciSecurity/pcc_V3_result_seed4.php";
	public static final String INIPAY_URL = "http://app-server.example/INIpay/INIpayRequest.php?orderid=";
	public static final String INIPAY_PAGE_FINISH_URL = "http://app-server.example/INIpay/Result.php";


	public static final String MOVIE_URL = "http://app-server.example/json/loadmovieurl.php";
	public static final String CABLE_URL = "http://app-server.example/json/loadcableurl.php";
	public static final String PLAYSTORE_URI = "com.android.vending";
	public static final int CABLE_MODE = 1;



	/**
	 * Path relative to the app's assets, with a font collection file as its target.
	 */
	public static final String FONT 	= "fonts/HMFMMUEX.ttc";

	public static final String SD_URL = "sd";
	public static final String HD_URL = "hd";
	public static final String INTENT_SD_URL = "sd_url";
	public static final String INTENT_HD_URL = "hd_url";
	
	/**
	 * ITEM_AUTHORIZATION is the standard HTTP header name, and TOKEN is a field or key name for
	 * the value that goes with it.
	 */
	public static final String TOKEN = "token";
	public static final String ITEM_AUTHORIZATION = "Authorization";

	/* key */
	public static final String ITEM_ID = "serviceId";
	public static final String ITEM_KEY = "secureKey";

	/* key and code*/
	public static final String INTENT_MOVIE_URL = "pMovieURL";
	public static final String INTENT_MOVIE_CODE = "pMovieCode";
	public static final String INTENT_MOVIE_MODE = "nMode";
	public static final String INTENT_MOVIE_TITLE = "mv_title";
	public static final String INTENT_MOVIE_PRICE = "mv_price";
	public static final String INTENT_MOVIE_OFFSET = "offset";
	public static final String INTENT_PREMIUM_MOVIE_URL = "pMovieURL";
	public static final String INTENT_PREMIUM_MOVIE_MODE = "nMode";
	public static final String INTENT_PREMIUM_PCODE = "pcode";
	public static final String INTENT_PREMIUM = "premium";
	public static final String INTENT_PREMIUM_MENU = "premiumMenu";
	public static final String INTENT_ADULT = "adult";
	public static final String INTENT_MOVIE = "movie";

	/**
	 * Same string as RESULT_ORDER_ID, so an order ID sent in and one returned use the same extra
	 * key.
	 */
	public static final String INTENT_ORDER_ID = "orderid";
	public static final String INTENT_PHONE_NUMBER = "phonenumber";

	/* order 생성 */
	public static final String ITEM_CHCODE = "chcode";  // 종합상품 
	/**
	 * Field names for creating an order: phone number, movie code and product code, alongside
	 * chcode.
	 */
	public static final String ITEM_PHONE = "phone";
	public static final String ITEM_MVCODE = "mvcode";
	public static final String ITEM_PCODE = "pcode";


	/* user 정보 */
	public static final String ITEM_BUYER_NAME = "buyername";
	/**
	 * Buyer name, phone and email field names for payment requests.
	 */
	public static final String ITEM_BUYER_PHONE = "buyerphone";
	public static final String ITEM_BUYER_EMAIL = "buyeremail";

	/**
	 * Custom intent action string under the launcher package's namespace.
	 */
	public static final String INTENT_SET_ACTION_TO_SETUP = "com.braneto.launcher.setup";

}
