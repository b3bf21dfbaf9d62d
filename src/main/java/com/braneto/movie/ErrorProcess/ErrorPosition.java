/*
 * Defines fixed integer codes that identify the place in the app where an internal error was
 * raised, with one group per screen or receiver. Each group takes its own numeric range, and
 * within a group the codes are usually numbered consecutively from a base value. Every value in
 * the class is distinct, so a single int identifies both the screen and the spot within it. The
 * fields are compile-time constants, so Java copies their values into any class that uses them,
 * and a changed number only takes effect after those classes are recompiled too.
 */
package com.braneto.movie.ErrorProcess;

/**
 * 에러가 발생한 위치를 나타내는 Position 코드. <BR>
 */
public class ErrorPosition {
	
	/** MainActivity의 InternalError Code */
	public static final int ERROR_MAIN_ACTIVITY_1 = 1;
	/**
	 * The main screen's codes use the suffix itself as the value, so ERROR_MAIN_ACTIVITY_n equals
	 * n. The group runs from 1 up to 66.
	 */
	public static final int ERROR_MAIN_ACTIVITY_2 = 2;
	public static final int ERROR_MAIN_ACTIVITY_3 = 3;
	public static final int ERROR_MAIN_ACTIVITY_4 = 4;
	public static final int ERROR_MAIN_ACTIVITY_5 = 5;
	public static final int ERROR_MAIN_ACTIVITY_6 = 6;
	public static final int ERROR_MAIN_ACTIVITY_7 = 7;
	public static final int ERROR_MAIN_ACTIVITY_8 = 8;
	public static final int ERROR_MAIN_ACTIVITY_9 = 9;
	public static final int ERROR_MAIN_ACTIVITY_10 = 10;
	/**
	 * Sequential numbering lets a logged value be traced back to its constant by simple
	 * subtraction, with no lookup table. For example, a value of 19 in this block is
	 * ERROR_MAIN_ACTIVITY_19.
	 */
	public static final int ERROR_MAIN_ACTIVITY_11 = 11;
	public static final int ERROR_MAIN_ACTIVITY_12 = 12;
	public static final int ERROR_MAIN_ACTIVITY_13 = 13;
	public static final int ERROR_MAIN_ACTIVITY_14 = 14;
	public static final int ERROR_MAIN_ACTIVITY_15 = 15;
	public static final int ERROR_MAIN_ACTIVITY_16 = 16;
	public static final int ERROR_MAIN_ACTIVITY_17 = 17;
	public static final int ERROR_MAIN_ACTIVITY_18 = 18;
	public static final int ERROR_MAIN_ACTIVITY_19 = 19;
	public static final int ERROR_MAIN_ACTIVITY_20= 20;
	public static final int ERROR_MAIN_ACTIVITY_21 = 21;
	public static final int ERROR_MAIN_ACTIVITY_22 = 22;
	public static final int ERROR_MAIN_ACTIVITY_23 = 23;
	public static final int ERROR_MAIN_ACTIVITY_24 = 24;
	public static final int ERROR_MAIN_ACTIVITY_25 = 25;
	public static final int ERROR_MAIN_ACTIVITY_26 = 26;
	public static final int ERROR_MAIN_ACTIVITY_27 = 27;
	public static final int ERROR_MAIN_ACTIVITY_28 = 28;
	public static final int ERROR_MAIN_ACTIVITY_29 = 29;
	public static final int ERROR_MAIN_ACTIVITY_30 = 30;
	public static final int ERROR_MAIN_ACTIVITY_31 = 31;
	public static final int ERROR_MAIN_ACTIVITY_32 = 32;
	public static final int ERROR_MAIN_ACTIVITY_33 = 33;
	public static final int ERROR_MAIN_ACTIVITY_34 = 34;
	public static final int ERROR_MAIN_ACTIVITY_35 = 35;
	public static final int ERROR_MAIN_ACTIVITY_36 = 36;
	public static final int ERROR_MAIN_ACTIVITY_37 = 37;
	public static final int ERROR_MAIN_ACTIVITY_38 = 38;
	public static final int ERROR_MAIN_ACTIVITY_39 = 39;
	public static final int ERROR_MAIN_ACTIVITY_40 = 40;
	public static final int ERROR_MAIN_ACTIVITY_41 = 41;
	public static final int ERROR_MAIN_ACTIVITY_42 = 42;
	public static final int ERROR_MAIN_ACTIVITY_43 = 43;
	public static final int ERROR_MAIN_ACTIVITY_44 = 44;
	public static final int ERROR_MAIN_ACTIVITY_45 = 45;
	public static final int ERROR_MAIN_ACTIVITY_46 = 46;
	public static final int ERROR_MAIN_ACTIVITY_47 = 47;
	public static final int ERROR_MAIN_ACTIVITY_48 = 48;
	public static final int ERROR_MAIN_ACTIVITY_49 = 49;
	public static final int ERROR_MAIN_ACTIVITY_50 = 50;
	public static final int ERROR_MAIN_ACTIVITY_51 = 51;
	public static final int ERROR_MAIN_ACTIVITY_52 = 52;
	public static final int ERROR_MAIN_ACTIVITY_53 = 53;
	public static final int ERROR_MAIN_ACTIVITY_54 = 54;
	public static final int ERROR_MAIN_ACTIVITY_55 = 55;
	public static final int ERROR_MAIN_ACTIVITY_56 = 56;
	public static final int ERROR_MAIN_ACTIVITY_57 = 57;
	public static final int ERROR_MAIN_ACTIVITY_58 = 58;
	public static final int ERROR_MAIN_ACTIVITY_59 = 59;
	public static final int ERROR_MAIN_ACTIVITY_60 = 60;
	public static final int ERROR_MAIN_ACTIVITY_61 = 61;
	public static final int ERROR_MAIN_ACTIVITY_62 = 62;
	public static final int ERROR_MAIN_ACTIVITY_63 = 63;
	public static final int ERROR_MAIN_ACTIVITY_64 = 64;
	public static final int ERROR_MAIN_ACTIVITY_65 = 65;
	/**
	 * The last main-screen code is 66 and the next group starts at 71. That leaves 67 to 70 free,
	 * so at most four more main-screen codes fit before they would collide with
	 * ERROR_MOVIE_MENU_ACTIVITY_1.
	 */
	public static final int ERROR_MAIN_ACTIVITY_66 = 66;
	
	/** video_menu의 InternalError Code */
	public static final int ERROR_MOVIE_MENU_ACTIVITY_1 = 71;
	/**
	 * This group follows the rule value = 70 + suffix. For example, ERROR_MOVIE_MENU_ACTIVITY_2 is
	 * 72 and ERROR_MOVIE_MENU_ACTIVITY_10 is 80.
	 */
	public static final int ERROR_MOVIE_MENU_ACTIVITY_2 = 72;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_3 = 73;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_4 = 74;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_5 = 75;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_6 = 76;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_7 = 77;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_8 = 78;
	public static final int ERROR_MOVIE_MENU_ACTIVITY_9 = 79;
	/**
	 * Values 81 to 90 are not assigned to any constant. New menu codes can take them without
	 * touching the cable group, which starts at 91.
	 */
	public static final int ERROR_MOVIE_MENU_ACTIVITY_10 = 80;
	
	/** cabl_activity의 InternalError Code */
	public static final int ERROR_CABLE_ACTIVITY_1 = 91;
	/**
	 * The cable group follows value = 90 + suffix. For example, suffix 2 gives 92 and suffix 28
	 * gives 118, so the group covers 91 to 118.
	 */
	public static final int ERROR_CABLE_ACTIVITY_2 = 92;
	public static final int ERROR_CABLE_ACTIVITY_3 = 93;
	public static final int ERROR_CABLE_ACTIVITY_4 = 94;
	public static final int ERROR_CABLE_ACTIVITY_5 = 95;
	public static final int ERROR_CABLE_ACTIVITY_6 = 96;
	public static final int ERROR_CABLE_ACTIVITY_7 = 97;
	public static final int ERROR_CABLE_ACTIVITY_8 = 98;
	public static final int ERROR_CABLE_ACTIVITY_9 = 99;
	public static final int ERROR_CABLE_ACTIVITY_10 = 100;
	public static final int ERROR_CABLE_ACTIVITY_11 = 101;
	public static final int ERROR_CABLE_ACTIVITY_12 = 102;
	public static final int ERROR_CABLE_ACTIVITY_13 = 103;
	public static final int ERROR_CABLE_ACTIVITY_14 = 104;
	public static final int ERROR_CABLE_ACTIVITY_15 = 105;
	public static final int ERROR_CABLE_ACTIVITY_16 = 106;
	public static final int ERROR_CABLE_ACTIVITY_17 = 107;
	public static final int ERROR_CABLE_ACTIVITY_18 = 108;
	public static final int ERROR_CABLE_ACTIVITY_19 = 109;
	public static final int ERROR_CABLE_ACTIVITY_20 = 110;
	public static final int ERROR_CABLE_ACTIVITY_21 = 111;
	public static final int ERROR_CABLE_ACTIVITY_22 = 112;
	public static final int ERROR_CABLE_ACTIVITY_23 = 113;
	public static final int ERROR_CABLE_ACTIVITY_24 = 114;
	public static final int ERROR_CABLE_ACTIVITY_25 = 115;
	public static final int ERROR_CABLE_ACTIVITY_26 = 116;
	public static final int ERROR_CABLE_ACTIVITY_27 = 117;
	/**
	 * After 118 the next assigned value is 131. New cable codes can use 119 to 130 and still keep
	 * the +90 offset.
	 */
	public static final int ERROR_CABLE_ACTIVITY_28 = 118;
	
	/** movie_activity의 InternalError Code */
	public static final int ERROR_MOVIE_ACTIVITY_1 = 131;
	/**
	 * The movie screen's codes follow value = 130 + suffix. For example, ERROR_MOVIE_ACTIVITY_2 is
	 * 132 and ERROR_MOVIE_ACTIVITY_45 is 175.
	 */
	public static final int ERROR_MOVIE_ACTIVITY_2 = 132;
	public static final int ERROR_MOVIE_ACTIVITY_3 = 133;
	public static final int ERROR_MOVIE_ACTIVITY_4 = 134;
	public static final int ERROR_MOVIE_ACTIVITY_5 = 135;
	public static final int ERROR_MOVIE_ACTIVITY_6 = 136;
	public static final int ERROR_MOVIE_ACTIVITY_7 = 137;
	public static final int ERROR_MOVIE_ACTIVITY_8 = 138;
	public static final int ERROR_MOVIE_ACTIVITY_9 = 139;
	public static final int ERROR_MOVIE_ACTIVITY_10 = 140;
	public static final int ERROR_MOVIE_ACTIVITY_11 = 141;
	public static final int ERROR_MOVIE_ACTIVITY_12 = 142;
	public static final int ERROR_MOVIE_ACTIVITY_13 = 143;
	public static final int ERROR_MOVIE_ACTIVITY_14 = 144;
	public static final int ERROR_MOVIE_ACTIVITY_15 = 145;
	public static final int ERROR_MOVIE_ACTIVITY_16 = 146;
	public static final int ERROR_MOVIE_ACTIVITY_17 = 147;
	public static final int ERROR_MOVIE_ACTIVITY_18 = 148;
	public static final int ERROR_MOVIE_ACTIVITY_19 = 149;
	public static final int ERROR_MOVIE_ACTIVITY_20 = 150;
	public static final int ERROR_MOVIE_ACTIVITY_21 = 151;
	public static final int ERROR_MOVIE_ACTIVITY_22 = 152;
	public static final int ERROR_MOVIE_ACTIVITY_23 = 153;
	public static final int ERROR_MOVIE_ACTIVITY_24 = 154;
	public static final int ERROR_MOVIE_ACTIVITY_25 = 155;
	public static final int ERROR_MOVIE_ACTIVITY_26 = 156;
	public static final int ERROR_MOVIE_ACTIVITY_27 = 157;
	public static final int ERROR_MOVIE_ACTIVITY_28 = 158;
	public static final int ERROR_MOVIE_ACTIVITY_29 = 159;
	public static final int ERROR_MOVIE_ACTIVITY_30 = 160;
	/**
	 * The missing space before the equals sign does not change anything. This constant is still
	 * 161, in step with the +130 offset (31 + 130).
	 */
	public static final int ERROR_MOVIE_ACTIVITY_31= 161;
	public static final int ERROR_MOVIE_ACTIVITY_32 = 162;
	public static final int ERROR_MOVIE_ACTIVITY_33 = 163;
	public static final int ERROR_MOVIE_ACTIVITY_34 = 164;
	public static final int ERROR_MOVIE_ACTIVITY_35 = 165;
	public static final int ERROR_MOVIE_ACTIVITY_36 = 166;
	public static final int ERROR_MOVIE_ACTIVITY_37 = 167;
	public static final int ERROR_MOVIE_ACTIVITY_38 = 168;
	public static final int ERROR_MOVIE_ACTIVITY_39 = 169;
	public static final int ERROR_MOVIE_ACTIVITY_40 = 170;
	public static final int ERROR_MOVIE_ACTIVITY_41 = 171;
	public static final int ERROR_MOVIE_ACTIVITY_42 = 172;
	public static final int ERROR_MOVIE_ACTIVITY_43 = 173;
	public static final int ERROR_MOVIE_ACTIVITY_44 = 174;
	/**
	 * The last movie code is 175 and the premium menu group starts at 181. Only 176 to 180 remain
	 * free here, so more than five new movie codes would need values from another free range.
	 */
	public static final int ERROR_MOVIE_ACTIVITY_45 = 175;
	
	/** premium_movie_menu_activity의 InternalError Code */
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_1 = 181;
	/**
	 * The premium menu group follows value = 180 + suffix. For example, suffix 2 gives 182 and
	 * suffix 53 gives 233.
	 */
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_2 = 182;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_3 = 183;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_4 = 184;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_5 = 185;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_6 = 186;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_7 = 187;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_8 = 188;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_9 = 189;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_10 = 190;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_11 = 191;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_12 = 192;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_13 = 193;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_14 = 194;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_15 = 195;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_16 = 196;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_17 = 197;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_18 = 198;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_19 = 199;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_20 = 200;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_21 = 201;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_22 = 202;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_23 = 203;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_24 = 204;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_25 = 205;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_26 = 206;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_27 = 207;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_28 = 208;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_29 = 209;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_30 = 210;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_31= 211;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_32 = 212;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_33 = 213;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_34 = 214;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_35 = 215;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_36 = 216;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_37 = 217;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_38 = 218;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_39 = 219;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_40 = 220;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_41 = 221;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_42 = 222;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_43 = 223;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_44 = 224;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_45 = 225;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_46 = 226;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_47 = 227;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_48 = 228;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_49 = 229;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_50 = 230;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_51 = 231;
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_52 = 232;
	/**
	 * With 233 as the top value, 234 to 240 are the only free numbers before the premium info
	 * group begins at 241.
	 */
	public static final int ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_53 = 233;
	
	
	/** premium_movie_info_activity의 InternalError Code */
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_1 = 241;
	/**
	 * The premium info group follows value = 240 + suffix. For example,
	 * ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_2 is 242 and ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_31 is 271.
	 */
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_2 = 242;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_3 = 243;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_4 = 244;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_5 = 245;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_6 = 246;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_7 = 247;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_8 = 248;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_9 = 249;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_10 = 250;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_11 = 251;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_12 = 252;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_13 = 253;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_14 = 254;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_15 = 255;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_16 = 256;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_17 = 257;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_18 = 258;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_19 = 259;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_20 = 260;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_21 = 261;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_22 = 262;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_23 = 263;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_24 = 264;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_25 = 265;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_26 = 266;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_27 = 267;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_28 = 268;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_29 = 269;
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_30 = 270;
	/**
	 * The next assigned value above 271 is 281, which belongs to the billing group declared
	 * further down. The free numbers here are therefore 272 to 280, not everything up to 301.
	 */
	public static final int ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_31 = 271;
	
	
	/** premium_movie_activity의 InternalError Code */
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_1 = 301;
	/**
	 * The premium movie group follows value = 300 + suffix. For example, suffix 2 gives 302 and
	 * suffix 19 gives 319.
	 */
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_2 = 302;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_3 = 303;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_4 = 304;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_5 = 305;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_6 = 306;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_7 = 307;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_8 = 308;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_9 = 309;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_10 = 310;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_11 = 311;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_12 = 312;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_13 = 313;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_14 = 314;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_15 = 315;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_16 = 316;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_17 = 317;
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_18 = 318;
	/**
	 * Values 320 to 329 lie between this group and the video group, which starts at 330. They are
	 * free for premium movie codes 20 through 29 under the same offset.
	 */
	public static final int ERROR_PREMIUM_MOVIE_ACTIVITY_19 = 319;
	
	/** billing_activity의 InternalError Code */
	public static final int ERROR_BILLING_ACTIVITY_1 = 281;
	/**
	 * The billing group is declared after the premium movie group, but its range of 281 to 291 is
	 * numerically lower. Value = 280 + suffix, so suffix 2 gives 282.
	 */
	public static final int ERROR_BILLING_ACTIVITY_2 = 282;
	public static final int ERROR_BILLING_ACTIVITY_3 = 283;
	public static final int ERROR_BILLING_ACTIVITY_4 = 284;
	public static final int ERROR_BILLING_ACTIVITY_5 = 285;
	public static final int ERROR_BILLING_ACTIVITY_6 = 286;
	public static final int ERROR_BILLING_ACTIVITY_7 = 287;
	public static final int ERROR_BILLING_ACTIVITY_8 = 288;
	public static final int ERROR_BILLING_ACTIVITY_9 = 289;
	public static final int ERROR_BILLING_ACTIVITY_10= 290;
	/**
	 * Billing ends at 291 and the premium movie group begins at 301. New billing codes can
	 * therefore use 292 to 300.
	 */
	public static final int ERROR_BILLING_ACTIVITY_11 = 291;
	
	/** appList_activity의 InternalError Code */
	public static final int ERROR_APPLIST_ACTIVITY_1 = 391;
	/**
	 * The app list group follows value = 390 + suffix, so suffix 2 gives 392. The free values 393
	 * to 400 sit below ERROR_GAME_ACTIVITY_1 at 401.
	 */
	public static final int ERROR_APPLIST_ACTIVITY_2 = 392;
		
	/** Alipay_activity의 InternalError Code */
	public static final int ERROR_ALIPAY_ACTIVITY_1 = 421;
	/**
	 * This payment screen's group follows value = 420 + suffix. For example,
	 * ERROR_ALIPAY_ACTIVITY_2 is 422 and ERROR_ALIPAY_ACTIVITY_12 is 432.
	 */
	public static final int ERROR_ALIPAY_ACTIVITY_2 = 422;
	public static final int ERROR_ALIPAY_ACTIVITY_3 = 423;
	public static final int ERROR_ALIPAY_ACTIVITY_4 = 424;
	public static final int ERROR_ALIPAY_ACTIVITY_5 = 425;
	public static final int ERROR_ALIPAY_ACTIVITY_6 = 426;
	public static final int ERROR_ALIPAY_ACTIVITY_7 = 427;
	public static final int ERROR_ALIPAY_ACTIVITY_8 = 428;
	public static final int ERROR_ALIPAY_ACTIVITY_9 = 429;
	public static final int ERROR_ALIPAY_ACTIVITY_10= 430;
	public static final int ERROR_ALIPAY_ACTIVITY_11 = 431;
	/**
	 * The gap from 433 to 440 separates these codes from the web payment group, which starts at
	 * 441.
	 */
	public static final int ERROR_ALIPAY_ACTIVITY_12 = 432;
	
	/**
	 * The web payment codes have no comment header of their own. They follow value = 440 + suffix,
	 * so suffix 1 gives 441.
	 */
	public static final int ERROR_ALIPAY_WEB_ACTIVITY_1 = 441;
	/**
	 * At 442 this is the highest value in the class. Any new group placed above it cannot collide
	 * with an existing code.
	 */
	public static final int ERROR_ALIPAY_WEB_ACTIVITY_2 = 442;
	
	/** pcc_activity의 InternalError Code */
	public static final int ERROR_PCCACTIVITY_1 =  	340;
	
	/** video_activity의 InternalError Code */
	public static final int ERROR_VIDEO_ACTIVITY_1=330;
	/**
	 * The video group uses value = 329 + suffix, unlike the round offsets elsewhere. Suffix 1
	 * gives 330 and suffix 2 gives 331.
	 */
	public static final int ERROR_VIDEO_ACTIVITY_2=331;
	public static final int ERROR_VIDEO_ACTIVITY_3=332;
	public static final int ERROR_VIDEO_ACTIVITY_4=333;
	public static final int ERROR_VIDEO_ACTIVITY_5=334;
	/**
	 * The video group ends at 335 with suffix 6 (329 + 6). The single-code group declared for pcc
	 * sits at 340, which leaves 336 to 339 free.
	 */
	public static final int ERROR_VIDEO_ACTIVITY_6=335;
	
	/** webview_activity의 InternalError Code */
	public static final int ERROR_WEBVIEW_ACTIVITY_1=350;

	/** phone_number_activity의 InternalError Code */
	public static final int ERROR_PHONE_NUMBER_ACTIVITY_1=370;
	
	/** INIpay_web_activity의 InternalError Code */
	public static final int ERROR_INIPAY_WEB_ACTIVITY_1=380;
	
	/** NetWork Change Receiver의 InternalError Code */
	public static final int ERROR_NETWORK_CHANGE_RECEIVER_1=360;
	
	/** Game Activity의 InternalError Code */
	public static final int ERROR_GAME_ACTIVITY_1=401;
	/**
	 * The game group follows value = 400 + suffix, so suffix 2 gives 402. The receiver code at 410
	 * bounds it above, leaving 403 to 409 free.
	 */
	public static final int ERROR_GAME_ACTIVITY_2=402;
	
	/** Receiver의 InternalError Code */
	public static final int ERROR_RECEIVER_1=410;
	
}
