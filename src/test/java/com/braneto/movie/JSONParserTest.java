/*
 * Checks JSONParser's static parsers on JSON built in code, with no server involved. It covers
 * all-or-nothing list parsing, the interleaving of the three adult lists with their minimum sizes,
 * the billing result rule and copying the premium category onto each item.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.braneto.movie.FreeMovie.MovieItem;
import com.braneto.movie.JSON.JSONParser;
import com.braneto.movie.PremiumMovie.PremiumMovieItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

	/**
	 * Each entry's code and title are the prefix plus its index; ("K", 2) gives K0 and K1.
	 */
	static JSONArray movies(String prefix, int count) throws Exception {
		JSONArray movies = new JSONArray();
		for (int i = 0; i < count; i++) {
			movies.put(new JSONObject().put("mvcode", prefix + i).put("image", "i").put("mvtitle", prefix + i).put("buseauth", 0));
		}
		return movies;
	}

	static JSONObject adult(int korea, int japan, int foreign) throws Exception {
		return new JSONObject().put("korea", movies("K", korea)).put("japan", movies("J", japan)).put("foreign", movies("F", foreign));
	}

	/** A missing key or one bad entry gives null for the whole list. */
	@Test
	public void missingKeyOrBadEntryGivesNull() throws Exception {
		assertEquals(2, JSONParser.GetNewMovie(new JSONObject().put("new", movies("N", 2))).size());
		// A third entry with only mvcode makes the whole list null, not a list of two.
		assertNull(JSONParser.GetNewMovie(new JSONObject().put("new", movies("N", 2).put(new JSONObject().put("mvcode", "x")))));
		assertNull(JSONParser.GetNewMovie(new JSONObject()));
		// A premium menu entry with only category and title fails, so the parser needs more fields
		// than these two.
		assertNull(JSONParser.GetPremiumMenu(new JSONObject().put("premium", new JSONArray().put(new JSONObject().put("category", "new").put("title", "t")))));
	}

	/** GetAdultMovie interleaves Korea, Japan and Foreign and needs 5, 4 and 4 of them. */
	@Test
	public void adultMovieInterleavingAndMinimumSizes() throws Exception {
		// With 5, 4 and 4 entries, three full Korea-Japan-foreign rounds take 9 items and K3 makes
		// the tenth. One fewer in any list gives null.
		ArrayList<MovieItem> mix = JSONParser.GetAdultMovie(adult(5, 4, 4));
		StringBuilder codes = new StringBuilder();
		for (MovieItem item : mix) codes.append(item.GetCode()).append(' ');
		assertEquals("K0 J0 F0 K1 J1 F1 K2 J2 F2 K3 ", codes.toString());
		assertNull(JSONParser.GetAdultMovie(adult(4, 4, 4)));
		assertNull(JSONParser.GetAdultMovie(adult(5, 3, 4)));
		assertNull(JSONParser.GetAdultMovie(adult(5, 4, 3)));
	}

	/** The billing result gives the hd address only for OK with 200. */
	@Test
	public void billingResultOnlyOnOkWith200() {
		assertEquals("h", JSONParser.GetBillingResult("{\"resultMessage\":\"OK\",\"resultCode\":200,\"hd\":\"h\"}"));
		// resultCode as the string "407" gives null, even though the message is OK.
		assertNull(JSONParser.GetBillingResult("{\"resultMessage\":\"OK\",\"resultCode\":\"407\",\"hd\":\"h\"}"));
		// A message other than OK gives null whatever the code.
		assertNull(JSONParser.GetBillingResult("{\"resultMessage\":\"NOT PAID\",\"resultCode\":\"200\",\"hd\":\"h\"}"));
		// Text that is not JSON gives null rather than throwing.
		assertNull(JSONParser.GetBillingResult("not json"));
	}

	/** GetPremiumMovie copies the top-level category onto every item, and needs it. */
	@Test
	public void premiumMovieCopiesTheCategory() throws Exception {
		JSONArray data = new JSONArray();
		for (int i = 0; i < 2; i++) {
			data.put(new JSONObject().put("image", "i").put("buseauth", 1).put("grade", "g").put("pcode", "P" + i).put("mvtitle", "t"));
		}
		ArrayList<PremiumMovieItem> items = JSONParser.GetPremiumMovie(new JSONObject().put("category", "4").put("data", data));
		assertEquals("4", items.get(0).GetCategory());
		assertEquals("4", items.get(1).GetCategory());
		// Without the top-level category, the whole list is null.
		assertNull(JSONParser.GetPremiumMovie(new JSONObject().put("data", data)));
	}
}
