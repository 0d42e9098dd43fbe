package com.example.xindf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server where the http.proxyPort setting points, and waits on background work. */
class TestSupport {
	static void startServer() throws Exception {
		StandInServer.start(Integer.getInteger("http.proxyPort"));
	}

	/** Runs the paused main looper until done holds, as the app's posted callbacks arrive. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 500 tries of 10 ms, about five seconds, are made before the test fails with
		// "timed out".
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Background threads post to the main looper, which Robolectric's paused looper runs
			// only when idled.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Drops the starts recorded before the activity's own: Robolectric keeps the whole app's. */
	static void dropStarts(Activity activity) {
		while (shadowOf(activity).getNextStartedActivityForResult() != null) {
			// not this activity's
		}
	}

	/** Hands the result of a screen back to the activity that started it with the intent started. */
	static void returnResult(Activity caller, Intent started, ActivityController<?> screen) {
		// The result code and intent are read from the finished screen's shadow and delivered to
		// the caller as the result of the given intent.
		shadowOf(caller).receiveResult(started, shadowOf(screen.get()).getResultCode(),
				shadowOf(screen.get()).getResultIntent());
	}
}
