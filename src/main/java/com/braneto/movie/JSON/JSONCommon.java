/*
 * Shared constants: server endpoint URLs for menus, movie lists, premium checks and details, cable
 * TV lists, authentication and payment setup, along with integer codes for movie list modes and
 * screen modes.
 */
package com.braneto.movie.JSON;

public class JSONCommon {

    public static final String REQUEST_MAIN_MENU = "http://movie-server.example/json/loadmenu.php";
    /**
     * The URLs ending in a query key, such as category= here and pcode= below, expect the caller
     * to append the value directly to the string.
     */
    public static final String REQUEST_MOVIE_BY_CATEGORY = "http://movie-server.example/json/loadmovie.php?category=";
    public static final String CHECK_PREMIUM_URL = "http://movie-server.example/json/premium.check.php";
    public static final String REQUEST_PREMIUM_MOVIE_BY_CATEGORY = "http://movie-server.example/json/loadpremium.php?category=";
    public static final String REQUST_PREMIUM_MOVIE_EXTRA = "http://movie-server.example/json/mainpremium.php";
    public static final String REQUEST_PREMIUM_MOVIE_INFORMATION = "http://movie-server.example/json/detailpremium.php?pcode=";
    public static final String REQUEST_CABLE_TV = "http://movie-server.example/json/loadcable.php";
    public static final String REQUEST_CABLE_TV_CHINA = "http://movie-server.example/json/loadcable.china.php";
    public static final String SECURITY_URL = "http://movie-server.example/json/api.auth.php";
    public static final String INISYS_PAY_URL = "http://movie-server.example/json/inipay.ready.php";

    /**
     * Premium modes take the values 0 to 10 and free modes continue from 11 to 20. Because the two
     * ranges do not overlap, one int can name either kind of list.
     */
    public static final int PREMIUM_MOVIE_MODE_RELEASE = 0;
    public static final int PREMIUM_MOVIE_MODE_TOP10 = 1;
    public static final int PREMIUM_MOVIE_MODE_NEWEST = 2;
    public static final int PREMIUM_MOVIE_MODE_COMEDY = 3;
    public static final int PREMIUM_MOVIE_MODE_FANTASY = 4;
    public static final int PREMIUM_MOVIE_MODE_ROMANCE = 5;
    public static final int PREMIUM_MOVIE_MODE_THRILLER = 6;
    public static final int PREMIUM_MOVIE_MODE_ADULT = 7;
    public static final int PREMIUM_MOVIE_MODE_ADULT_KOREA = 8;
    public static final int PREMIUM_MOVIE_MODE_ADULT_JAPAN = 9;
    public static final int PREMIUM_MOVIE_MODE_ADULT_FOREIGN = 10;

    public static final int FREE_MOVIE_MODE_NEW = 11;
    public static final int FREE_MOVIE_MODE_ADULT = 12;
    public static final int FREE_MOVIE_MODE_3D = 13;
    public static final int FREE_MOVIE_MODE_3D_ADULT = 14;
    public static final int FREE_MOVIE_MODE_NEW_NEW = 15;
    public static final int FREE_MOVIE_MODE_NEW_KOREA = 16;
    public static final int FREE_MOVIE_MODE_NEW_FOREIGN = 17;
    public static final int FREE_MOVIE_MODE_ADULT_KOREA = 18;
    public static final int FREE_MOVIE_MODE_ADULT_JAPAN = 19;
    public static final int FREE_MOVIE_MODE_ADULT_FOREIGN = 20;

    /**
     * Screen modes reuse the values 0 to 2, which collide with premium mode numbers, so they must
     * be kept in a separate variable from movie modes.
     */
    public static final int SCREEN_MODE_1 = 0;
    public static final int SCREEN_MODE_2 = 1;
    public static final int SCREEN_MODE_3 = 2;

}
