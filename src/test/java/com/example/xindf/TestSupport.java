package com.example.xindf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Starts the stand-in server where the http.proxyPort setting points, and waits on background work. */
class TestSupport {
	static void startServer() throws Exception {
		StandInServer.start(Integer.getInteger("http.proxyPort"));
	}

	/** Runs the paused main looper until done holds, as the app's posted callbacks arrive. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}
}
