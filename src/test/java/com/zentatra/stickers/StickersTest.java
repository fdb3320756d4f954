/*
 * Drives the sticker app under Robolectric: browsing the grid, opening a sticker, sharing it, and
 * how the banner and interstitial ads behave. Each test builds its activity fresh, and display
 * tests pass the sticker index through sticker(). Results are read from Robolectric shadows:
 * started intents, the resource id a drawable came from, the connectivity manager's active
 * network, and captured log lines.
 */
package com.zentatra.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StickersTest {

	/**
	 * Opens DisplayActivity for one sticker, carrying its grid index under the same "position" key
	 * the grid tap is expected to set.
	 */
	private static Intent sticker(int position) {
		return new Intent(RuntimeEnvironment.getApplication(), DisplayActivity.class)
				.putExtra("position", position);
	}

	@Test
	public void browseShowsNinetySquareTilesAndTapOpensTheSticker() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) main.findViewById(R.id.gridView);
		assertEquals(90, grid.getAdapter().getCount());
		// Child 4 is the fifth tile; it must be laid out with a positive width, and
		// SquaredImageView makes its height equal to that width.
		View tile = grid.getChildAt(4);
		assertTrue(tile instanceof SquaredImageView);
		assertTrue(tile.getWidth() > 0);
		assertEquals(tile.getWidth(), tile.getHeight());
		// The tile's image arrives asynchronously, so poll up to 100 rounds, each sleeping 50 ms
		// and advancing the main looper 250 ms, until a drawable appears, which caps real waiting
		// near 5 s.
		for (int i = 0; i < 100 && ((ImageView) tile).getDrawable() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
		Bitmap loaded = ((BitmapDrawable) ((ImageView) tile).getDrawable()).getBitmap();
		// The resource id the bitmap was created from identifies which sticker is shown without
		// comparing pixels.
		assertEquals(R.drawable.flowers_5, shadowOf(loaded).getCreatedFromResId());

		// Tapping tile 4 must start DisplayActivity with that same index as its position.
		tile.performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(4, started.getIntExtra("position", -1));
	}

	@Test
	public void viewShowsTheStickerAtThePosition() {
		DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, sticker(74)).setup().get();
		Drawable shown = ((ImageView) display.findViewById(R.id.imageView)).getDrawable();
		assertEquals(R.drawable.smile2, shadowOf(shown).getCreatedFromResId());
	}

	@Test
	public void shareSendsTheStickerThroughAChooser() {
		DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, sticker(18)).setup().get();
		Button button = (Button) display.findViewById(R.id.button2);
		assertTrue(button.isFocused());
		button.performClick();
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, and that intent carries the
		// sticker as an android.resource URI built from the package name and resource id.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.parse("android.resource://com.zentatra.stickers/" + R.drawable.smile_18),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	private static int banner(Activity activity) {
		return activity.findViewById(R.id.adView).getVisibility();
	}

	@Test
	public void bannerShowsOnlineAndHidesOffline() {
		assertEquals(View.VISIBLE, banner(Robolectric.setupActivity(MainActivity.class)));
		assertEquals(View.VISIBLE, banner(Robolectric.buildActivity(DisplayActivity.class, sticker(0)).setup().get()));

		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Covers both offline cases that Network.isNetworkAvailable rejects: no active network at
		// all, then a Wi-Fi network that is present but disconnected.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals(View.GONE, banner(Robolectric.setupActivity(MainActivity.class)));
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals(View.GONE, banner(Robolectric.buildActivity(DisplayActivity.class, sticker(0)).setup().get()));
	}

	@Test
	public void interstitialIsShownOnceLoaded() {
		Robolectric.buildActivity(DisplayActivity.class, sticker(0)).setup();
		// The interstitial load is posted to the main looper, so idling delivers onAdLoaded;
		// show() logs "showing " plus the ad unit id, and exactly one such line must appear.
		shadowOf(Looper.getMainLooper()).idle();
		String shown = "showing " + RuntimeEnvironment.getApplication().getString(R.string.inter_id);
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").stream()
				.filter(log -> log.msg.equals(shown)).count());
	}
}
