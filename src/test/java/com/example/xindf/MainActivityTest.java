package com.example.xindf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.entity.Resume;
import com.example.entity.UserInfo;
import com.example.utils.ApplicationEx;
import com.example.utils.GsonUtil;
import com.example.utils.VKTipsMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.URL;
import java.util.Scanner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@BeforeClass
	public static void server() throws Exception {
		TestSupport.startServer();
	}

	/** The README's start: the launcher's view of the app, printed. */
	@Test
	public void startsWithPageAndBridgeAndConfirmsExit() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// The manifest's application class is expected to be ApplicationEx.
		assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationEx);
		WebView webview = (WebView) activity.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(webview);
		assertEquals("http://host.example/", shadow.getLastLoadedUrl());
		assertTrue(webview.getSettings().getJavaScriptEnabled());
		// The bridge object is the activity itself, so calls from the page land in startFunction.
		assertTrue(shadow.getJavascriptInterface("login") == activity);
		// Without @JavascriptInterface, Android does not expose the method to page scripts.
		assertTrue(MainActivity.class.getMethod("startFunction", String.class, String.class)
				.isAnnotationPresent(JavascriptInterface.class));
		String page = new Scanner(new URL(shadow.getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page.contains("login.startFunction"));
		System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + " / "
				+ activity.getClass().getSimpleName() + ", WebView at " + shadow.getLastLoadedUrl()
				+ " with bridge 'login', showing:\n" + page);

		// Back first shows a confirmation dialog, and its negative button only dismisses it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		// The positive button on the second dialog finishes the activity.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	/** Calls the bridge as the page does and returns the screen that it opens. */
	static Intent open(MainActivity activity, String userId, String type) throws Exception {
		while (shadowOf(activity).getNextStartedActivity() != null) {
			// the app records every start; only the next one is this call's
		}
		// startFunction fetches in the background, so the start is awaited rather than read at
		// once.
		activity.startFunction(userId, type);
		TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Each bridge call stores the user and opens its screen with the stand-in's data. */
	@Test
	public void bridgeOpensScreensForUser() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Intent video = open(activity, "1002", "updateVideo");
		assertEquals(VKLaunchVideoActivity.class.getName(), video.getComponent().getClassName());
		// The user id is kept in the user_id preferences file under the user_id key.
		assertEquals("1002", activity.getSharedPreferences("user_id", Context.MODE_PRIVATE).getString("user_id", null));

		Intent resume = open(activity, "1001", "update");
		assertEquals(CreateResume.class.getName(), resume.getComponent().getClassName());
		// "update" opens CreateResume with type "1", the user id, and the user's resume as JSON.
		assertEquals("1", resume.getStringExtra("type"));
		assertEquals("1001", resume.getStringExtra("userId"));
		assertEquals("小林", GsonUtil.jsonToObject(Resume.class, resume.getStringExtra("resume")).getName());

		Intent info = open(activity, "1001", "updateP");
		assertEquals(PersonalInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("13800001001", GsonUtil.jsonToObject(UserInfo.class, info.getStringExtra("userinfo")).getPhone());
	}

	/** An unknown user gets the server's message; no server gets the network error; neither opens a screen. */
	@Test
	public void failedAndMissingAnswersShowMessages() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.startFunction("9999", "updateP");
		TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		// With the server stopped the request fails and the network-error toast appears. The
		// server is restarted in finally so that later tests still reach it.
		StandInServer.stop();
		try {
			activity.startFunction("1001", "updateP");
			TestSupport.await(() -> VKTipsMessage.NetWork_ERROR.equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			TestSupport.startServer();
		}
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
