/*
 * Defines the integer error codes that callers put in the "errorCode" extra and that ErrorActivity
 * matches in its switch to choose a message. The values run from 0 to 71 without gaps or repeats,
 * one per constant. They are compile-time constants, so they can serve as case labels and are
 * copied into the code that uses them. Two constants given the same value would make
 * ErrorActivity's switch fail to compile with a duplicate label.
 */
package com.braneto.movie.ErrorProcess;

/**
 * Holds only static constants; ErrorActivity imports them statically and never creates an
 * instance.
 */
public class ErrorCode {
    /**
     * Code 0 is also what Bundle.getInt returns for a missing "errorCode" extra, so an absent code
     * displays this entry's message.
     */
    public static final int ERROR_CODE_EMPTY_MOVIE                      = 0;
    public static final int ERROR_CODE_EMPTY_PREMIUM_MENU               = 1;
    public static final int ERROR_CODE_EMPTY_PREMIUM_MOVIE              = 2;
    public static final int ERROR_CODE_EMPTY_MOVIE_NEW                  = 3;
    public static final int ERROR_CODE_EMPTY_MOVIE_ADULT                = 4;

    public static final int ERROR_CODE_EMPTY_PREMIUM_TOP10              = 5;
    public static final int ERROR_CODE_EMPTY_PREMIUM_RELEASE            = 6;
    public static final int ERROR_CODE_SERVICE_CODE                     = 7;
    public static final int ERROR_CODE_EMPTY_3D_MOVIE                   = 8;

    public static final int ERROR_CODE_EMPTY_3D_MOVIE_ADULT             = 9;
    public static final int ERROR_CODE_EMPTY_PREMIUM_MOVIE_INFO         = 10;
    public static final int ERROR_CODE_EMPTY_PREMIUM_MOVIE_INFO_IMAGE   = 11;
    public static final int ERROR_CODE_EMPTY_CABLE_TV                   = 12;

    public static final int ERROR_CODE_EMPTY_PREMIUM_FANTASY            = 13;
    public static final int ERROR_CODE_EMPTY_PREMIUM_COMEDY             = 14;

    public static final int ERROR_CODE_EMPTY_PREMIUM_ADULT              = 15;
    public static final int ERROR_CODE_EMPTY_PREMIUM_ADULT_FOREIGN      = 16;
    public static final int ERROR_CODE_EMPTY_PREMIUM_ADULT_JAPAN        = 17;
    public static final int ERROR_CODE_EMPTY_PREMIUM_ADULT_KOREA        = 18;

    public static final int ERROR_CODE_EMPTY_PREMIUM_ROMANCE            = 19;
    public static final int ERROR_CODE_EMPTY_PREMIUM_THRILLER           = 20;

    /**
     * Codes 21 through 25 each have a case in ErrorActivity, but 21 and 22 reuse the texts of
     * codes 9 and 8, while 23 to 25 have their own resources.
     */
    public static final int ERROR_CODE_EMPTY_FREE_3D_ADULT_NEW          = 21;    // free 청소년 관람불가 3d
    public static final int ERROR_CODE_EMPTY_FREE_3D_NEW                = 22;    // free 3d
    public static final int ERROR_CODE_EMPTY_FREE_3D_ADULT_FOREIGN      = 23;    // free 외국영화 청소년 관람불가 3d
    public static final int ERROR_CODE_EMPTY_FREE_3D_ADULT_JAPAN        = 24;    // free 일본영화 청소년 관람불가 3d
    public static final int ERROR_CODE_EMPTY_FREE_3D_ADULT_KOREA        = 25;    // free 국내영화 청소년 관람불가 3d


    public static final int ERROR_CODE_EMPTY_FREE_NEW                   = 26;    // free 신작 일반영화
    public static final int ERROR_CODE_EMPTY_FREE_NEW_FOREIGN           = 27;    // free 신작 외국영화
    public static final int ERROR_CODE_EMPTY_FREE_NEW_KOREA             = 28;    // free 신작 국내영화

    public static final int ERROR_CODE_EMPTY_FREE_ADULT_KOREA           = 29;    // free 신작 국내영화 청소년 관람불가
    public static final int ERROR_CODE_EMPTY_FREE_ADULT_JAPAN           = 30;    // free 신작 일본영화 청소년 관람불가
    public static final int ERROR_CODE_EMPTY_FREE_ADULT_FOREIGN         = 31;    // free 신작 외국영화 청소년 관람불가

    public static final int ERROR_CODE_VIDEO_URL                        = 32;
    public static final int ERROR_CODE_INVALID_JSON                     = 33;
    /**
     * The only code that onCreate treats specially: it can carry a reason string shown verbatim,
     * or it falls back to code 38's text when no reason is supplied.
     */
    public static final int ERROR_CODE_VOLLEY_ERROR                     = 34;
    public static final int ERROR_CODE_NULL_DATA                        = 35;

    public static final int ERROR_CODE_INVALID_WEB_URL                  = 36;
    public static final int ERROR_CODE_APPLICATION_NOT_INSTALLED        = 37;

    /**
     * Code 38 is both the fallback for a reasonless code 34 and the same text that the default
     * branch shows for unmatched codes.
     */
    public static final int ERROR_CODE_UNKNOWN_ERROR                    = 38;
    public static final int ERROR_CODE_SERVER_TIME                      = 39;
    public static final int ERROR_CODE_SYSTEM_TIME                      = 40;
    public static final int ERROR_CODE_SECURITY_BAD_REQUEST             = 41;
    public static final int ERROR_CODE_SECURITY_UNAUTH                  = 42;
    public static final int ERROR_CODE_SECURITY_SESSION_EXPIRED         = 43;
    public static final int ERROR_CODE_SECURITY_NO_SERVICE_ID           = 44;
    public static final int ERROR_CODE_SECURITY_INTERNAL_SERVER_ERROR   = 45;
    public static final int ERROR_CODE_SECURITY_NO_SERVICE_ITEM         = 46;
    public static final int ERROR_CODE_SECURITY_ALREADY_PAY             = 47;
    public static final int ERROR_CODE_SECURITY_PAY_EXPIRED             = 48;
    public static final int ERROR_CODE_SECURITY_PAY_NOT                 = 49;
    /**
     * Codes 50 and 58 are displayed with the "errorCodeReason" extra placed before their resource
     * text.
     */
    public static final int ERROR_CODE_APPLICATION_NOT_FOUND            = 50;
    /**
     * Code 51 is shown without the "(position)" suffix that the other cases append.
     */
    public static final int ERROR_CODE_WIFI_CONNECT                     = 51;
    public static final int ERROR_CODE_SET_UP_FAILED                    = 52;
    public static final int ERROR_CODE_VERSION_NAME_NOT_FOUND           = 53;
    public static final int ERROR_CODE_INVALID_NUMBER                   = 54;
    public static final int ERROR_CODE_ABNORMAL_EXECUTE                 = 55;
    public static final int ERROR_CODE_INVALID_CODE                     = 56;
    public static final int ERROR_CODE_NULL                             = 57;
    public static final int ERROR_CODE_DATA_PROCESS_ERROR               = 58;
    public static final int ERROR_CODE_INVALID_FUNCTION                 = 59;

    public static final int ERROR_CODE_NULL_NAME                        = 60;
    public static final int ERROR_CODE_NULL_PHONE                       = 61;
    public static final int ERROR_CODE_NULL_EMAIL                       = 62;
    public static final int ERROR_CODE_NO_AUTHENTICATION                = 63;
    public static final int ERROR_CODE_NOT_ADULT                        = 64;
    /**
     * Codes 65, 66 and 67 have no case in ErrorActivity, so they display the unknown-error text
     * and SetErrorMessage returns false.
     */
    public static final int ERROR_CODE_INVALID_SERVICE_CODE             = 65;
    public static final int ERROR_CODE_INVALID_LINK                     = 66;
    public static final int ERROR_CODE_NULL_DATABASE                    = 67;
    /**
     * Code 68 maps to the error_code_abnormal_device resource.
     */
    public static final int ERROR_CODE_NOT_HANAMOVIE_DEVICE             = 68;
    /**
     * Codes 69, 70 and 71 also have no case and fall to the default unknown-error message.
     */
    public static final int ERROR_CODE_EMPTY_KOREA                      = 69;
    public static final int ERROR_CODE_EMPTY_CHINA                      = 70;
    public static final int ERROR_CODE_ALREADY_PAID                     = 71;
}
