package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.braneto.movie.Billing.BillingActivity;
import com.braneto.movie.Billing.IniPayWebActivity;
import com.braneto.movie.Billing.PhoneNumberActivity;
import com.braneto.movie.PremiumMovie.PremiumMovieInfoActivity;
import com.braneto.movie.VideoPlayer.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServers;

@RunWith(RobolectricTestRunner.class)
public class PlayAndBuyTest {

	/**
	 * KEYCODE_0 to KEYCODE_9 are consecutive, so '5' gives KEYCODE_0 + 5 = KEYCODE_5. Any
	 * character other than a digit gives an unrelated key code.
	 */
	static void type(Activity activity, String digits) {
		for (char digit : digits.toCharArray()) Flow.press(activity, KeyEvent.KEYCODE_0 + (digit - '0'));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Plays a new free movie from the home screen by its number key; returns what the home screen starts. */
	static Intent playNewMovie(MainActivity main, int key) {
		HomeScreenTest.focus(main, R.id.imageView_movie2);
		// The number key picks the movie by position: KEYCODE_2 starts N02 here, and KEYCODE_1
		// starts N01 in the player test.
		Flow.press(main, key);
		return Flow.nextStarted(main);
	}

	/** Job 8: a free movie plays through the token and address requests. */
	@Test
	public void playAFreeMovie() throws Exception {
		Intent player = playNewMovie(Flow.launch(Flow.SERVICE_CODE), KeyEvent.KEYCODE_2);
		assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://movie-server.example/video/N02_hd.mp4", player.getStringExtra("hd_url"));
		// N02 reaches the player with no SD address.
		assertNull(player.getStringExtra("sd_url"));
	}

	/** Job 8: a box the server does not know is refused a free movie with error 44 at position 32. */
	@Test
	public void playAFreeMovieOnAnUnknownBoxIsRefused() throws Exception {
		// NOBOX1 is not among the boxes StubServers serves. The error position tells the paths
		// apart: 32 on free play, 255 when watching a bought movie.
		Intent refused = playNewMovie(Flow.launch("NOBOX1"), KeyEvent.KEYCODE_2);
		assertEquals(44, refused.getIntExtra("errorCode", -1));
		assertEquals(32, refused.getIntExtra("errorCodePosition", -1));
	}

	/** Opens the billing screen of the top 10's first movie. */
	static BillingActivity openBilling(PremiumMovieInfoActivity detail) {
		detail.findViewById(R.id.button_buy).performClick();
		return Flow.open(detail, BillingActivity.class);
	}

	/** Buys with a phone number; returns the payment page opened for the order. */
	static IniPayWebActivity order(PremiumMovieInfoActivity detail) {
		BillingActivity billing = openBilling(detail);
		type(billing, "01012345678");
		billing.findViewById(R.id.buttonOK).performClick();
		// The billing screen must finish before its result is handed back to the detail screen.
		Flow.waitUntil(billing::isFinishing);
		Flow.returnResult(detail, billing);
		return Flow.open(detail, IniPayWebActivity.class);
	}

	/** The web engine reaches the payment page's finish address; the result goes back to the detail screen. */
	static void finishPayment(PremiumMovieInfoActivity detail, IniPayWebActivity payment) {
		WebView web = Flow.webView(payment);
		String orderId = payment.getIntent().getStringExtra("orderid");
		assertEquals(CommonConstant.INIPAY_URL + orderId, shadowOf(web).getLastLoadedUrl());
		// Robolectric's WebView loads nothing, so the test calls the client's onPageFinished
		// itself with the finish address.
		shadowOf(web).getWebViewClient().onPageFinished(web, CommonConstant.INIPAY_PAGE_FINISH_URL + "?orderid=" + orderId);
		Flow.waitUntil(payment::isFinishing);
		Flow.returnResult(detail, payment);
	}

	/** Job 9: the billing screen, an empty number, cancel, and an unpaid and a paid purchase. */
	@Test
	public void buyAPremiumMovie() throws Exception {
		PremiumMovieInfoActivity detail = PremiumDetailTest.openDetail(0);
		BillingActivity billing = openBilling(detail);
		assertEquals("최신 유료 1", text(billing, R.id.textview_title_1));
		assertEquals("3,500원", text(billing, R.id.textview_title_2));
		// Only the shape "yyyy.MM.dd HH:mm ~ yyyy.MM.dd HH:mm" is checked, not the times.
		assertTrue(text(billing, R.id.textview_title_3).matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d ~ \\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d"));
		billing.findViewById(R.id.buttonOK).performClick();
		Flow.expectError(billing, 61);
		billing.findViewById(R.id.buttonCancel).performClick();
		assertTrue(billing.isFinishing());

		// Each order call gets a fresh order id from StubServers, which answers unpaid until that
		// id is marked. So this first order ends in error 41.
		finishPayment(detail, order(detail));
		Flow.expectError(detail, 41);

		IniPayWebActivity payment = order(detail);
		// The mark must be in place before the finish address is reached.
		StubServers.markOrderPaid(payment.getIntent().getStringExtra("orderid"));
		finishPayment(detail, payment);
		Intent player = Flow.nextStarted(detail);
		assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://movie-server.example/video/P01_hd.mp4", player.getStringExtra("hd_url"));
	}

	static void watch(PremiumMovieInfoActivity detail, String phone) {
		detail.findViewById(R.id.button_preview).performClick();
		PhoneNumberActivity number = Flow.open(detail, PhoneNumberActivity.class);
		type(number, phone);
		number.findViewById(R.id.button_phone_number_ok).performClick();
		Flow.returnResult(detail, number);
	}

	/** Job 10: watching a bought movie: an empty number, unpaid, paid, and an unknown box. */
	@Test
	public void watchABoughtMovie() throws Exception {
		PremiumMovieInfoActivity detail = PremiumDetailTest.openDetail(0);
		detail.findViewById(R.id.button_preview).performClick();
		PhoneNumberActivity number = Flow.open(detail, PhoneNumberActivity.class);
		assertEquals("최신 유료 1", text(number, R.id.title_phone_number));
		number.findViewById(R.id.button_phone_number_ok).performClick();
		// An empty number is refused on the number screen itself, before anything goes back to the
		// detail screen.
		Flow.expectError(number, 54);

		watch(detail, "01099998888");
		// StubServers answers 407 until markPaid is called for this pcode and phone.
		Flow.expectError(detail, 49);
		StubServers.markPaid("P01", "01099998888");
		watch(detail, "01099998888");
		assertEquals("http://movie-server.example/video/P01_hd.mp4", Flow.nextStarted(detail).getStringExtra("hd_url"));

		// Changing the stored service id makes the following watch run as a box the servers do not
		// serve.
		com.braneto.movie.Security.Authorization.SetServiceID(detail, "NOBOX1");
		watch(detail, "01099998888");
		assertEquals(255, Flow.expectError(detail, 44).getIntExtra("errorCodePosition", -1));
	}
}
