/*
 * Drives MainActivity under Robolectric and checks the six views its layout inflates. Two image
 * views prefer images in the cache dir over bundled artwork, and four web views each load a fixed
 * page with the same settings. Image tests write solid-colour files with cache, start a fresh
 * activity so the views read them, then sample the centre pixel with shown. Web tests read the
 * last loaded page and the client from the Robolectric shadow.
 */
package com.daleplaylatino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.obvidor.Task.mATVView;
import com.obvidor.Task.mATVViewBG;

import cylania.sinha.dev.FireApps_JogosWebView;
import cylania.sinha.dev.PanaciWebViewTema4;
import cylania.sinha.dev.PanaciWebViewTema5;
import cylania.sinha.dev.PanaciWebViewTema6;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Expected centre colours of the bundled logo and background, shown when no cached image
	 * exists.
	 */
	private static final int LOGO = Color.rgb(255, 140, 0);
	private static final int BACKGROUND = Color.rgb(16, 32, 96);

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Writes a solid image of the given colour to the app's cache dir, lossless so that the colour reads back exact. */
	private void cache(String name, int color) throws Exception {
		// Filling the whole bitmap with one colour means any sampled pixel holds it. The file
		// keeps its .jpg name but holds PNG data.
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The colour at the centre of what the image view shows. */
	private int shown(MainActivity activity, int id) {
		Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
		int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		// Rebuilds the colour from red, green and blue only, dropping alpha, so it compares equal
		// to opaque constants such as Color.GREEN.
		return Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
	}

	private void assertLoaded(WebView web, String url) {
		// Every page view must also have JavaScript, built-in zoom and the same fixed user agent
		// string.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertTrue(web.getSettings().getBuiltInZoomControls());
		assertEquals("1", web.getSettings().getUserAgentString());
	}

	@Test
	public void startShowsTheSixViews() {
		MainActivity activity = start();
		assertTrue(activity.findViewById(R.id.background) instanceof mATVViewBG);
		assertTrue(activity.findViewById(R.id.logo) instanceof mATVView);
		assertTrue(activity.findViewById(R.id.sport) instanceof FireApps_JogosWebView);
		assertTrue(activity.findViewById(R.id.ad1) instanceof PanaciWebViewTema4);
		assertTrue(activity.findViewById(R.id.ad2) instanceof PanaciWebViewTema5);
		assertTrue(activity.findViewById(R.id.ad3) instanceof PanaciWebViewTema6);
	}

	@Test
	public void logoShowsTheCachedImageElseTheBundledLogo() throws Exception {
		// With an empty cache dir the bundled logo shows, and writing image0.jpg before the next
		// start makes the new activity show it.
		assertEquals(LOGO, shown(start(), R.id.logo));

		cache("image0.jpg", Color.GREEN);
		MainActivity activity = start();
		assertEquals(Color.GREEN, shown(activity, R.id.logo));

		// Once old_image0.jpg exists, loadImage switches to it even though image0.jpg is still
		// present, so the old image takes precedence.
		cache("old_image0.jpg", Color.RED);
		((mATVView) activity.findViewById(R.id.logo)).loadImage();
		assertEquals(Color.RED, shown(activity, R.id.logo));
	}

	@Test
	public void backgroundShowsItsCachedImageElseTheBundledBackground() throws Exception {
		assertEquals(BACKGROUND, shown(start(), R.id.background));

		cache("image1.jpg", Color.GREEN);
		assertEquals(Color.GREEN, shown(start(), R.id.background));
	}

	@Test
	public void sportPageLoadsAndFollowsLinksInTheSameView() {
		WebView web = start().findViewById(R.id.sport);
		assertLoaded(web, "https://panel.example/sport.php");

		// True means the client handled the link itself, and the next assertion shows it did so by
		// loading the link in the same view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://panel.example/next.php"));
		assertEquals("https://panel.example/next.php", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void adPagesLoadTheirOwnPages() {
		MainActivity activity = start();
		assertLoaded(activity.findViewById(R.id.ad1), "https://panel.example/ads/anuncio1.php");
		assertLoaded(activity.findViewById(R.id.ad2), "https://panel.example/ads/anuncio2.php");
		assertLoaded(activity.findViewById(R.id.ad3), "https://panel.example/ads/anuncio3.php");
	}
}
