/*
 * Converts JSON responses from a movie service into lists of menu, free-movie, premium-movie and
 * image items, and pulls results out of payment replies. Nearly every method reads one fixed key
 * from a JSONObject, walks the array or object under it, and copies its fields into new item
 * objects through their setters. A JSONException at any step, from a missing key or a wrongly
 * typed value, makes the method return null instead of a partial result, so callers must
 * null-check. The methods share no state; they share only the key constants, and GetAdultMovie is
 * built from the three region parsers. GetPCCResult and GetBillingResult take the raw response
 * text and parse it themselves.
 */
package com.braneto.movie.JSON;

import android.util.Log;

import com.braneto.movie.FreeMovie.MovieItem;
import com.braneto.movie.FreeMovie.MovieMenuItem;
import com.braneto.movie.PremiumMovie.PremiumMenuItem;
import com.braneto.movie.PremiumMovie.PremiumMovieExtraItem;
import com.braneto.movie.PremiumMovie.PremiumMovieInfoImageItem;
import com.braneto.movie.PremiumMovie.PremiumMovieInfoItem;
import com.braneto.movie.PremiumMovie.PremiumMovieItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parsing methods and the JSON key names they read.
 */
public class JSONParser
{
	/**
	 * Nothing to set up, since every method is static and needs no instance.
	 */
	public JSONParser()
	{
		
	}

	/**
	 * Log tag, used only when a billing reply has a null result message.
	 */
	static final String TAG = "JSONParser";	
	
	//cable tv
	static final String CABLE_TV_MENU = "data";
	static final String CABLE_TV_ITEM_CHANNEL = "channel";
	static final String CABLE_TV_ITEM_CHTITLE = "chtitle";
	static final String CABLE_TV_ITEM_IMAGE = "image";
	static final String CABLE_TV_ITEM_CHCODE = "chcode";
	
	//movie
	static final String MOVIE_MENU_NAME = "movie";
	static final String MOVIE_MENU_CATEGORY = "category";
	static final String MOVIE_MENU_SERVERTIME = "servertime";
	static final String MOVIE_MENU_TITLE = "title";	
	
	/**
	 * Key of the array read by GetNewMovie, Get3DMovie, Get3DMovieAdultNew and GetMoivePoster, so
	 * all four read the same entries from whatever object they are given.
	 */
	static final String MOVIE_NEW = "new";
	static final String MOVIE_JAPAN = "japan";
	static final String MOVIE_KOREA = "korea";
	static final String MOVIE_FOREIGN = "foreign";

	static final String MOVIE_ITEM_IMAGE= "image";		
	static final String MOVIE_ITEM_CODE= "mvcode";
	static final String MOVIE_ITEM_TITLE = "mvtitle";
	static final String MOVIE_ITEM_AUTH = "buseauth";
	
	//premium
	static final String PREMIUM_MENU_NAME = "premium";
	/**
	 * Read with getInt in GetPremiumMenu, whereas the same "category" key in the free-movie menu
	 * is read as a string.
	 */
	static final String PREMIUM_MENU_CATEGORY = "category";
	static final String PREMIUM_MENU_TITLE = "title";
	static final String PREMIUM_MENU_EXTRA_TOP10_NAME = "top10";
	static final String PREMIUM_MENU_EXTRA_RELEASE_NAME= "same";
	
	/**
	 * Same key string as CABLE_TV_MENU; GetPremiumMovie and both premium poster methods read their
	 * array from it.
	 */
	static final String PREMIUM_MOVIE_MENU = "data";
	static final String PREMIUM_MOVIE_MENU_CATEGORY = "category";
	
	static final String PREMIUM_MOVIE_ITEM_TITLE = "mvtitle";
	static final String PREMIUM_MOVIE_ITEM_AUTH = "buseauth";
	static final String PREMIUM_MOVIE_ITEM_GRADE = "grade";
	static final String PREMIUM_MOVIE_ITEM_IMAGE = "image";
	static final String PREMIUM_MOVIE_ITEM_PCODE = "pcode";
	
	/**
	 * Unlike the other sections, "info" holds a single object, not an array.
	 */
	static final String PREMIUM_MOVIE_INFO_MENU = "info";
	static final String PREMIUM_MOVIE_INFO_ITEM_PCODE = "pcode";
	static final String PREMIUM_MOVIE_INFO_ITEM_POSTER = "poster";
	static final String PREMIUM_MOVIE_INFO_ITEM_TITLE= "title";
	static final String PREMIUM_MOVIE_INFO_ITEM_DIRECTOR = "director";
	static final String PREMIUM_MOVIE_INFO_ITEM_GENRE = "genre";
	static final String PREMIUM_MOVIE_INFO_ITEM_GRADE= "grade";
	static final String PREMIUM_MOVIE_INFO_ITEM_RUNNINGTIME= "runningtime";
	static final String PREMIUM_MOVIE_INFO_ITEM_PRICE= "pprice";
	static final String PREMIUM_MOVIE_INFO_ITEM_SYNOPSIS= "synopsis";
	static final String PREMIUM_MOVIE_INFO_ITEM_ACTOR= "actor";
	/**
	 * Maps the recommendation setter to the "shortdesc" field.
	 */
	static final String PREMIUM_MOVIE_INFO_ITEM_RECOMMAND= "shortdesc";		
	
	static final String PREMIUM_MOVIE_INFO_IMAGES_MENU = "images";
	static final String PREMIUM_MOVIE_INFO_IMAGES_ITEM_IMGCODE = "imgcode";
	static final String PREMIUM_MOVIE_INFO_IMAGES_ITEM_IMAGE= "image";
	static final String PREMIUM_MOVIE_INFO_IMAGES_ITEM_VIEWTYPE= "viewtype";	
	
	//billing_pcc
	static final String PCC_RESULT_CODE = "resultCode";
	static final String PCC_RESULT_MESSAGE = "resultMessage";
	
	static final String BILLING_RESULT_CODE = "resultCode";
	static final String BILLING_RESULT_MESSAGE = "resultMessage";
	static final String BILLING_MOVIE_HD = "hd";
	
	/**
	 * Returns the top-level "servertime" value as text, or null when the key is absent, because
	 * the caught exception leaves serverTime at its initial null.
	 */
	public static String GetServerTime(JSONObject json)
	{
		String serverTime = null;
		
		try
		{
			serverTime = json.getString(MOVIE_MENU_SERVERTIME);
		}
		catch(JSONException e)
		{
			
		}
		
		return  serverTime;
	}
	
	/**
	 * Builds one MovieMenuItem per entry of the "movie" array, keeping array order, with category
	 * and title read as strings.
	 */
	public static ArrayList<MovieMenuItem> GetMovieMenu( JSONObject json )
	{
		ArrayList<MovieMenuItem> arItem = new ArrayList<MovieMenuItem>();
		
		try
		{
			JSONArray item = json.getJSONArray(MOVIE_MENU_NAME);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				MovieMenuItem temp = new MovieMenuItem();
				temp.SetCategory( tempObject.getString(MOVIE_MENU_CATEGORY) );
				temp.SetTitle(tempObject.getString(MOVIE_MENU_TITLE));
				
				arItem.add(temp);
			}
		}
		catch( JSONException e)
		{
			// Drops any items already added, so one bad entry makes the whole menu null.
			arItem = null;
		}
		
		return arItem;
	}	

	/**
	 * Same walk as GetMovieMenu over the "premium" array, except category must be an integer.
	 */
	public static ArrayList<PremiumMenuItem> GetPremiumMenu(JSONObject json)
	{
		ArrayList<PremiumMenuItem> arItem = new ArrayList<PremiumMenuItem>();
		
		try
		{
			JSONArray item = json.getJSONArray(PREMIUM_MENU_NAME);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				PremiumMenuItem temp = new PremiumMenuItem();
				// A non-numeric category throws here and turns the whole result into null.
				temp.SetCategory( tempObject.getInt(PREMIUM_MENU_CATEGORY) );
				temp.SetTitle(tempObject.getString(PREMIUM_MENU_TITLE));
				
				arItem.add(temp);
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}	
	
	/**
	 * Parses the "top10" array; each entry needs all six fields, and auth must be an integer. The
	 * pcode and grade keys are borrowed from the info constants, which hold the same strings as
	 * the item keys.
	 */
	public static ArrayList<PremiumMovieExtraItem> GetPremiumMenuExtraTop10( JSONObject json )
	{
		ArrayList<PremiumMovieExtraItem> arItem = new ArrayList<PremiumMovieExtraItem>();
		
		try
		{
			JSONArray item = json.getJSONArray(PREMIUM_MENU_EXTRA_TOP10_NAME);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				PremiumMovieExtraItem temp = new PremiumMovieExtraItem();
				temp.SetCode(tempObject.getString(PREMIUM_MOVIE_INFO_ITEM_PCODE));
				temp.SetImageURL(tempObject.getString(PREMIUM_MOVIE_ITEM_IMAGE));
				temp.SetTitle(tempObject.getString(PREMIUM_MOVIE_ITEM_TITLE));
				temp.SetCategory(tempObject.getString(PREMIUM_MOVIE_MENU_CATEGORY));
				temp.SetGrade(tempObject.getString(PREMIUM_MOVIE_INFO_ITEM_GRADE));
				temp.SetAuth(tempObject.getInt(PREMIUM_MOVIE_ITEM_AUTH));
				
				arItem.add(temp);
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}		
	
	/**
	 * Same entry layout and failure rule as GetPremiumMenuExtraTop10, read from the "same" array
	 * instead.
	 */
	public static ArrayList<PremiumMovieExtraItem> GetPremiumMenuExtraRelease( JSONObject json )
	{
		ArrayList<PremiumMovieExtraItem> arItem = new ArrayList<PremiumMovieExtraItem>();

		try
		{
			JSONArray item = json.getJSONArray(PREMIUM_MENU_EXTRA_RELEASE_NAME);

			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);

				PremiumMovieExtraItem temp = new PremiumMovieExtraItem();
				temp.SetCode(tempObject.getString(PREMIUM_MOVIE_INFO_ITEM_PCODE));
				temp.SetImageURL(tempObject.getString(PREMIUM_MOVIE_ITEM_IMAGE));
				temp.SetTitle(tempObject.getString(PREMIUM_MOVIE_ITEM_TITLE));
				temp.SetCategory(tempObject.getString(PREMIUM_MOVIE_MENU_CATEGORY));
				temp.SetGrade(tempObject.getString(PREMIUM_MOVIE_INFO_ITEM_GRADE));
				temp.SetAuth(tempObject.getInt(PREMIUM_MOVIE_ITEM_AUTH));

				arItem.add(temp);
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}

		return arItem;
	}

	/**
	 * Parses the "new" array into MovieItems with code, image URL, integer auth and title.
	 */
	public static ArrayList<MovieItem> GetNewMovie( JSONObject json )
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();
	
		try
		{
			JSONArray item = json.getJSONArray(MOVIE_NEW);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				MovieItem temp = new MovieItem();
				temp.SetCode( tempObject.getString( MOVIE_ITEM_CODE ) );
				
				String tempUrl = tempObject.getString( MOVIE_ITEM_IMAGE );
				temp.SetImageURL( tempUrl );
				temp.SetAuth(tempObject.getInt(MOVIE_ITEM_AUTH));
				
				temp.SetTitle( tempObject.getString( MOVIE_ITEM_TITLE ) );
				
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}
	
	/**
	 * Reads the same "new" key with the same field mapping as GetNewMovie, so for a given object
	 * it returns an equal list; which entries come back depends only on the response the caller
	 * passes in.
	 */
	public static ArrayList<MovieItem> Get3DMovie( JSONObject json )
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();
	
		try
		{
			JSONArray item = json.getJSONArray(MOVIE_NEW);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				MovieItem temp = new MovieItem();
				temp.SetCode( tempObject.getString( MOVIE_ITEM_CODE ) );
				
				String tempUrl = tempObject.getString( MOVIE_ITEM_IMAGE );
				temp.SetImageURL( tempUrl );
				temp.SetAuth(tempObject.getInt(MOVIE_ITEM_AUTH));
				
				temp.SetTitle( tempObject.getString( MOVIE_ITEM_TITLE ) );
				
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}	
	
	/**
	 * Another parser of the "new" array with the same mapping and null-on-error rule as
	 * GetNewMovie.
	 */
	public static ArrayList<MovieItem> Get3DMovieAdultNew(JSONObject json)
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();

		try
		{					
			JSONArray item = json.getJSONArray(MOVIE_NEW);
				
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
					
				MovieItem temp = new MovieItem();
				temp.SetCode( tempObject.getString( MOVIE_ITEM_CODE ) );
					
				String tempUrl = tempObject.getString( MOVIE_ITEM_IMAGE );
				temp.SetImageURL( tempUrl );
				temp.SetAuth(tempObject.getInt(MOVIE_ITEM_AUTH));
				
				temp.SetTitle( tempObject.getString( MOVIE_ITEM_TITLE ) );
					
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}	
	
	
	/**
	 * Merges the "korea", "japan" and "foreign" arrays of one object into exactly ten items, taken
	 * round-robin by region. For example, with 5 Korean, 4 Japanese and 4 foreign entries the
	 * result is K0, J0, F0, K1, J1, F1, K2, J2, F2, K3. Korea needs at least 5 entries and the
	 * others at least 4, even though only Korean indices 0 to 3 and Japanese and foreign indices 0
	 * to 2 are used; with exactly 4 Korean entries the result is null.
	 */
	public static ArrayList<MovieItem> GetAdultMovie( JSONObject json )
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();
		
		// Each region parser returns null on any parse error, so one missing or malformed region
		// makes the null checks below fail.
		ArrayList<MovieItem> arKorea = GetKoreaMovie(json);
		ArrayList<MovieItem> arJapan = GetJapanMovie(json);
		ArrayList<MovieItem> arForeign = GetForeignMovie(json);
		
		
		// interleave the first entries of each region
		if(arKorea != null && arJapan != null && arForeign != null
				&& arKorea.size() > 4 && arJapan.size() > 3 && arForeign.size() > 3 )
		{
			arItem.add(arKorea.get(0));
			arItem.add(arJapan.get(0));
			arItem.add(arForeign.get(0));
			arItem.add(arKorea.get(1));
			arItem.add(arJapan.get(1));
			arItem.add(arForeign.get(1));
			arItem.add(arKorea.get(2));
			arItem.add(arJapan.get(2));			
			arItem.add(arForeign.get(2));
			arItem.add(arKorea.get(3));
		}
		else
		{
			arItem = null;
		}
		
		return arItem;
	}	
	
	/**
	 * Parses the "korea" array into MovieItems; any bad entry makes the result null.
	 */
	public static ArrayList<MovieItem> GetKoreaMovie( JSONObject json )
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();
	
		try
		{
			JSONArray item = json.getJSONArray(MOVIE_KOREA);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				MovieItem temp = new MovieItem();
				temp.SetCode( tempObject.getString( MOVIE_ITEM_CODE ) );
				temp.SetImageURL( tempObject.getString( MOVIE_ITEM_IMAGE ) );
				temp.SetAuth(tempObject.getInt(MOVIE_ITEM_AUTH));
				
				temp.SetTitle( tempObject.getString( MOVIE_ITEM_TITLE ) );
				
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}
	
	/**
	 * Parses the "foreign" array with the same mapping and failure rule as GetKoreaMovie.
	 */
	public static ArrayList<MovieItem> GetForeignMovie( JSONObject json )
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();
	
		try
		{
			JSONArray item = json.getJSONArray(MOVIE_FOREIGN);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				MovieItem temp = new MovieItem();
				temp.SetCode( tempObject.getString( MOVIE_ITEM_CODE ) );
				temp.SetImageURL( tempObject.getString( MOVIE_ITEM_IMAGE ) );
				temp.SetAuth(tempObject.getInt(MOVIE_ITEM_AUTH));
				
				temp.SetTitle( tempObject.getString( MOVIE_ITEM_TITLE ) );
				
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}
	
	/**
	 * Parses the "japan" array with the same mapping and failure rule as GetKoreaMovie.
	 */
	public static ArrayList<MovieItem> GetJapanMovie( JSONObject json )
	{
		ArrayList<MovieItem> arItem = new ArrayList<MovieItem>();
	
		try
		{
			JSONArray item = json.getJSONArray( MOVIE_JAPAN );
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				MovieItem temp = new MovieItem();
				temp.SetCode( tempObject.getString( MOVIE_ITEM_CODE ) );
				temp.SetImageURL( tempObject.getString( MOVIE_ITEM_IMAGE ) );
				temp.SetAuth(tempObject.getInt(MOVIE_ITEM_AUTH));
				
				temp.SetTitle( tempObject.getString( MOVIE_ITEM_TITLE ) );
				
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}

	/**
	 * Reads one top-level "category" string and stamps it on every item parsed from the "data"
	 * array, since the entries themselves carry no category.
	 */
	public static ArrayList<PremiumMovieItem> GetPremiumMovie( JSONObject json )
	{
		ArrayList<PremiumMovieItem> arItem = new ArrayList<PremiumMovieItem>();
		
		try
		{
			// Read before the array, so a response without "category" returns null even when
			// "data" is well formed.
			String strCategory = json.getString(PREMIUM_MOVIE_MENU_CATEGORY);
			JSONArray item = json.getJSONArray(PREMIUM_MOVIE_MENU);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				PremiumMovieItem temp = new PremiumMovieItem();
				temp.SetCategory( strCategory );
				
				temp.SetImageURL( tempObject.getString( PREMIUM_MOVIE_ITEM_IMAGE ) );
				temp.SetAuth(tempObject.getInt(PREMIUM_MOVIE_ITEM_AUTH));
				temp.SetGrade(tempObject.getString( PREMIUM_MOVIE_ITEM_GRADE ) );
				temp.SetCode(tempObject.getString( PREMIUM_MOVIE_ITEM_PCODE ) );				
				temp.SetTitle(tempObject.getString( PREMIUM_MOVIE_ITEM_TITLE ) );
				
				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}
	
	/**
	 * Fills one PremiumMovieInfoItem from the "info" object; running time and price must be
	 * integers, and any missing field yields null instead of a half-filled item.
	 */
	public static PremiumMovieInfoItem GetPremiumMovieInfo(JSONObject json)
	{
		PremiumMovieInfoItem temp = new PremiumMovieInfoItem();
		
		try
		{
			JSONObject tempObject = json.getJSONObject(PREMIUM_MOVIE_INFO_MENU);

			temp.SetCode(tempObject.getString(PREMIUM_MOVIE_INFO_ITEM_PCODE));
			temp.SetPoster(tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_POSTER ) );
			temp.SetTitle(tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_TITLE ) );
			temp.SetDirector(tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_DIRECTOR ) );
			temp.SetGenre(tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_GENRE ) );
			temp.SetGrade(tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_GRADE ) );
			temp.SetRunningTime( tempObject.getInt( PREMIUM_MOVIE_INFO_ITEM_RUNNINGTIME ) );
			temp.SetPrice( tempObject.getInt( PREMIUM_MOVIE_INFO_ITEM_PRICE ) );
			temp.SetSynopsis( tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_SYNOPSIS ) );
			temp.SetActor( tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_ACTOR ) );
			temp.SetRecommand(tempObject.getString( PREMIUM_MOVIE_INFO_ITEM_RECOMMAND ));
		}
		catch(JSONException e)
		{
			temp = null;
		}

		return temp;
	}
	
	/**
	 * Parses the "images" array into image items with code, URL and view type, all read as
	 * strings.
	 */
	public static ArrayList<PremiumMovieInfoImageItem> GetPremiumMovieInfoImage(JSONObject json)
	{
		ArrayList<PremiumMovieInfoImageItem> arItem = new ArrayList<PremiumMovieInfoImageItem>();
		
		try
		{
			JSONArray item = json.getJSONArray(PREMIUM_MOVIE_INFO_IMAGES_MENU);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
				
				PremiumMovieInfoImageItem temp = new PremiumMovieInfoImageItem();

				temp.SetImageCode(tempObject.getString( PREMIUM_MOVIE_INFO_IMAGES_ITEM_IMGCODE ) );
				temp.SetImageURL(tempObject.getString( PREMIUM_MOVIE_INFO_IMAGES_ITEM_IMAGE ) );
				temp.SetViewType(tempObject.getString( PREMIUM_MOVIE_INFO_IMAGES_ITEM_VIEWTYPE ) );

				arItem.add(temp );
			}
		}
		catch( JSONException e)
		{
			arItem = null;
		}
		
		return arItem;
	}	
	
	/**
	 * Returns only the image URLs of the "data" entries, in array order, without building item
	 * objects.
	 */
	public static ArrayList<String> GetPremiumMoivePoster(JSONObject json)
	{
		ArrayList<String> strInfo = new ArrayList<String>();
		
		try
		{
			JSONArray item = json.getJSONArray(PREMIUM_MOVIE_MENU);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
		
				String temp = new String();
				temp = tempObject.getString( PREMIUM_MOVIE_ITEM_IMAGE );				
				strInfo.add(temp);
			}
		}
		catch( JSONException e)
		{
			strInfo = null;
		}

		
		return strInfo;		
	}
	
	/**
	 * Collects the image URLs of the "new" array in order; null if any entry lacks an image.
	 */
	public static ArrayList<String> GetMoivePoster(JSONObject json)
	{
		ArrayList<String> strInfo = new ArrayList<String>();
		
		try
		{
			JSONArray item = json.getJSONArray(MOVIE_NEW);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
		
				String temp = new String();
				temp = tempObject.getString( MOVIE_ITEM_IMAGE );				
				strInfo.add(temp);
			}
		}
		catch( JSONException e)
		{
			strInfo = null;
		}

		
		return strInfo;
	}
	
	/**
	 * Behaves like GetPremiumMoivePoster: image URLs from the "data" array, null on any parse
	 * error.
	 */
	public static ArrayList<String> GetPremiumAdultMoivePoster(JSONObject json)
	{
		ArrayList<String> strInfo = new ArrayList<String>();
		
		try
		{
			JSONArray item = json.getJSONArray(PREMIUM_MOVIE_MENU);
			
			for( int i = 0; i < item.length(); i++ )
			{
				JSONObject tempObject = item.getJSONObject(i);
		
				String temp = new String();
				temp = tempObject.getString( PREMIUM_MOVIE_ITEM_IMAGE );				
				strInfo.add(temp);
			}
		}
		catch( JSONException e)
		{
			strInfo = null;
		}

		
		return strInfo;		
	}

	/**
	 * Parses the raw reply and returns its resultCode only when resultMessage equals "OK" exactly,
	 * case included. For example, a reply with resultMessage "OK" and resultCode "0" returns "0";
	 * any other message, unparsable text or missing field returns null.
	 */
	public static String GetPCCResult(String result)
	{
		String retResult = null;
		
		try
		{
			JSONObject obj = new JSONObject(result);
			
			String strCode = obj.getString(PCC_RESULT_MESSAGE);
			
			if( strCode != null )
			{
				if(strCode.equals("OK"))
				{
					retResult = obj.getString(PCC_RESULT_CODE);
				}
			}			
		}
		catch(JSONException e)
		{
			
		}
		
		return retResult;
	}
	
	/**
	 * Returns the "hd" value only after two checks in order: resultMessage must be "OK" and
	 * resultCode must be "200". For example, a reply with message "OK", code "200" and an hd value
	 * returns that value, while code "500" or message "FAIL" returns null. Malformed text or a
	 * missing field also gives null, as the exception is swallowed.
	 */
	public static String GetBillingResult(String result)
	{
		String retResult = null;
		
		try
		{
			JSONObject obj = new JSONObject(result);
			
			String strCode = obj.getString(BILLING_RESULT_MESSAGE );
			
			if( strCode != null )
			{
				if(strCode.equals("OK"))
				{
					strCode = obj.getString(BILLING_RESULT_CODE);
					// The code is compared as text, and Android's getString gives a numeric 200 as
					// "200", so a numeric 200 passes this check as well.
					if(strCode != null && strCode.equals("200"))
					{
						retResult = obj.getString(BILLING_MOVIE_HD);
					}					
				}
			}
			else
				Log.e(TAG, "resultMessage is null");
		}
		catch(JSONException e)
		{
			
		}
		
		return retResult;
	}
	
	
}
