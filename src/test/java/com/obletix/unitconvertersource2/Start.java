/*
 * Renders the launched main screen once under native graphics so its text and look can be checked
 * by hand; izpisi walks the view tree depth first.
 */
package com.obletix.unitconvertersource2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app: builds MainActivity, prints the text of each visible view and saves a picture of
 * the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		View zaslon = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
		izpisi(zaslon);
		// Needs a laid-out decor view, since a width or height of zero makes createBitmap throw.
		Bitmap slika = Bitmap.createBitmap(zaslon.getWidth(), zaslon.getHeight(), Bitmap.Config.ARGB_8888);
		zaslon.draw(new Canvas(slika));
		// The path is relative to the working directory, and a missing target folder makes this
		// throw FileNotFoundException.
		try (FileOutputStream izhod = new FileOutputStream("target/screen.png")) {
			slika.compress(Bitmap.CompressFormat.PNG, 100, izhod);
		}
	}

	private static void izpisi(View view) {
		// isShown also checks every ancestor, so text inside hidden groups is skipped even though
		// recursion still visits it.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				izpisi(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
