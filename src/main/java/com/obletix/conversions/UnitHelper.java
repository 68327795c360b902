package com.obletix.conversions;

import android.content.Context;
import android.content.res.TypedArray;

import com.obletix.unitconvertersource2.R;

import java.util.Arrays;

/**
 * Category names and unit names from the resources. Categories use the codes of ConverterFactory,
 * 101 to 121, with 119 the numeral system.
 */
public class UnitHelper {

	/**
	 * A new array on every call, so callers may sort it.
	 */
	public static String[] getSeznamVelicin(Context context) {
		return context.getResources().getStringArray(R.array.velicine);
	}

	public static String getImeVelicine(int tipEnote, Context context) {
		// A code below 101 or past the end of the list throws ArrayIndexOutOfBoundsException.
		return getSeznamVelicin(context)[tipEnote - 101];
	}

	/**
	 * Reverses getImeVelicine; an unknown name gives 100.
	 */
	public static int getTipEnote(String imeVelicine, Context context) {
		// indexOf takes the first match, so category names must differ for the round trip to hold.
		return Arrays.asList(getSeznamVelicin(context)).indexOf(imeVelicine) + 101;
	}

	/**
	 * Unit names in the order of the category's converter table.
	 */
	public static String[] getEnote(int tipEnote, Context context) {
		TypedArray polja = context.getResources().obtainTypedArray(R.array.enote_velicin);
		// Each entry of enote_velicin is a string-array resource, in category order from 101.
		int poljeEnot = polja.getResourceId(tipEnote - 101, 0);
		// Recycled once the id is read, because a TypedArray must not be used after recycle.
		polja.recycle();
		return context.getResources().getStringArray(poljeEnot);
	}
}
