/*
 * Persists the device's service ID, password, language and auto-execute settings in one private
 * SharedPreferences file named HANA_MOVIE, and builds an encoded key from the current time and the
 * stored service ID. GetKey reads the service ID through GetServiceID and gets its key string and
 * IV bytes from BraneTo_Movie_JNI before encoding. Setters write with commit, so the value is
 * saved before the setter returns, and getters return the stored value or a fixed default.
 */
package com.braneto.movie.Security;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class Authorization {
	static final String TAG = "Authorization";
	
	
    public static String GetKey(Context context)
    {
    	String key = null;
    	
		// Takes the first ten digits of the millisecond clock, which is the time in whole seconds
		// while the clock has thirteen digits; for example 1234567890123 becomes "1234567890".
		String strDate = Long.toString(System.currentTimeMillis()).substring(0, 10); 
		
		BraneTo_Movie_JNI jni_movie = new BraneTo_Movie_JNI();

		// A new native wrapper is created on every call, and the key string and IV bytes it
		// returns are handed unchanged to AES_Encode below.
		String sKey = jni_movie.GetSecurityKey(925);
		byte[] sIv = jni_movie.GetSecurityIV(442);
		
		try {

			// The plain text is the seconds value, a caret, then the stored service ID; if no ID
			// was ever saved, string concatenation yields "1234567890^null".
			String sString = strDate + "^" + GetServiceID(context);
			key = AES256Cipher.AES_Encode(sString, sKey, sIv);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		} catch (InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		}
		// Stays null when any of the listed exceptions is thrown, because each handler only prints
		// the stack trace, so callers must handle a null key.
		return key;
    }
    
    public static String GetServiceID(Context context)
	{
    	String sID = null;
    	
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		sID = pref.getString("SERVICE_ID", null);
		return sID;
	}

    /***
     * SetServiceID을 셋팅한다.
     * @param sServiceID
     */
	public static void SetServiceID(Context context, String sServiceID)
	{
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		// A null ID is written as null, after which GetServiceID returns its null default; a
		// non-null ID is upper-cased, so "ab12cd" is stored as "AB12CD".
		if(sServiceID == null)
		{
			editor.putString("SERVICE_ID", null);
		}
		else
		{
			editor.putString("SERVICE_ID", sServiceID.toUpperCase());
		}
		
		editor.commit();
	}
	
	/***
	 * 패스워드를 가져온다.
	 */
	public static String GetPassword(Context context)
	{
		String password = null;
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		password = pref.getString("PASSWORD", null);
		
		return password;
	}
	
	/***
	 * 패스워드를 셋팅한다.
	 */
	public static void SetPassword(Context context,String password)
	{
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("PASSWORD", password);
		editor.commit();
	}
	
	/***
	 * 언어설정값 가져오기
	 */
	public static int GetLanguage(Context context)
	{
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		// Returns 0 when no language value has ever been saved.
		int language = pref.getInt("LANGUAGE",0);
		
		return language;
	}
	
	/***
	 * 언어설정값 셋팅
	 */
	public static void SetLanguage(Context context,int language)
	{
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("LANGUAGE", language);
		editor.commit();
	}
	
	/***
	 * 자동실행설정값 가져오기
	 */
	public static int GetAutoExecute(Context context)
	{
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		// Returns 0 when no auto-execute value has ever been saved.
		int autoExecute = pref.getInt("AUTO_EXECUTE",0);
		
		return autoExecute;
	}
	
	/***
	 * 자동실행설정값 셋팅
	 */
	public static void SetAutoExecute(Context context,int autoExecute)
	{
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences("HANA_MOVIE", Activity.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("AUTO_EXECUTE", autoExecute);
		editor.commit();
	}
}
