package com.obletix.help;

public class MathHelper {

	/**
	 * Rounds to the precision set by nastaviDecimalnaMesta (2 places by default): 1.2345 with
	 * factor 100 gives 123.0 / 100 = 1.23. Values Double.toString prints in E notation are
	 * returned as is.
	 */
	public static double roundToDecimalPlaces(double vrednost) {
		double media;
		double v = vrednost;

		//preveri, ce je zapis v znanstevni obliki
		String valueToString = Double.toString(v);
		if (valueToString.contains(String_E)) {
			//znasvesni zapis	
			//zaenkrat ne naredi nic
		} else {
			//navaden zapis
			media = Math.round(v * pretvornikZaDecimalke);
			v = media / pretvornikZaDecimalke;
		}
		return v;
	}
	
	private static int pretvornikZaDecimalke = 100;
	
	private static CharSequence String_E = "E";

	/**
	 * With 3 decimals the factor becomes 1000; TextHelper gets one less (2). Zero gives a factor
	 * of 1, rounding to whole numbers.
	 */
	public static void nastaviDecimalnaMesta(int stDecimalk) {
		TextHelper.nastaviDecimalnaMesta(stDecimalk - 1);
		int vrednost = 1;
		for	(int i = 0; i < stDecimalk; i++) {
			vrednost = vrednost * 10;
		}
		pretvornikZaDecimalke = vrednost;
	}
	
}
