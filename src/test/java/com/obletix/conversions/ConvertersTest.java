/*
 * Tests the converters through ConverterInterface alone, with pretvori setting value, input unit
 * and output unit before reading the result. Table conversions, the temperature and consumption
 * special cases, and the resources' match with each converter table are checked, under Robolectric
 * so that resources are available.
 */
package com.obletix.conversions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.obletix.unitconvertersource2.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

	private static double pretvori(int tipEnote, double vrednost, int vhodna, int izhodna) {
		ConverterInterface pretvornik = ConverterFactory.getConverter(tipEnote);
		pretvornik.setVhodnaVrednost(vrednost);
		pretvornik.setVhodnaEnota(vhodna);
		pretvornik.setIzhodnaEnota(izhodna);
		return pretvornik.getVrednostIzhod();
	}

	@Test
	public void tablesConvertThroughTheirBaseUnit() {
		// Length (110): 1 mile at position 7 gives 5280 feet at position 1.
		assertEquals(5280, pretvori(110, 1, 7, 1), 1e-9);      // mile to foot
		// Volume tables hold amounts per base unit, so 1000 of unit 16 equal 1 of unit 17.
		assertEquals(1, pretvori(115, 1000, 16, 17), 1e-12);   // liters to cubic meter: amounts per base unit
		assertEquals(273.15, pretvori(113, 0, 0, 2), 1e-9);    // C to K
		assertEquals(32, pretvori(113, 491.67, 3, 1), 1e-9);   // R to F
		assertEquals(-40, pretvori(113, -40, 1, 0), 1e-9);     // F to C
		// Same input and output return the value untouched, even with index 7 beyond the four
		// temperature units, hence the zero tolerance.
		assertEquals(2.5, pretvori(113, 2.5, 7, 7), 0);        // same unit, even outside the table
		assertNull(ConverterFactory.getConverter(119));
	}

	@Test
	public void consumptionSwitchesGroupsWithAReciprocal() {
		// Consumption (104) divides within a group and takes a reciprocal between groups: 35.4 in
		// unit 0 is 100 in unit 3 and 1 in unit 2.
		assertEquals(100, pretvori(104, 35.4, 0, 3), 1e-9);    // within volume per distance
		assertEquals(1, pretvori(104, 35.4, 0, 2), 1e-9);      // to distance per volume
		assertEquals(35.4, pretvori(104, 1, 2, 0), 1e-9);      // and back
		assertEquals(2.352, pretvori(104, 2.825, 5, 6), 1e-9); // within distance per volume
	}

	@Test
	public void everyCategoryHasANameForEachUnitOfItsTable() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Table size per category: consumption uses its volume-per-distance table, temperature and
		// numeral system have four units, currency 31, and the rest read the converter class's
		// public static poljeEnot by reflection.
		for (int tip = 101; tip <= 121; tip++) {
			int velikost;
			if (tip == 104) {
				velikost = ConverterConsumption.poljeRazdaljaNaVolumen.length;
			} else if (tip == 113 || tip == 119) {
				velikost = 4;
			} else if (tip == 105) {
				velikost = 31;
			} else {
				velikost = ((double[]) ConverterFactory.getConverter(tip).getClass().getField("poljeEnot").get(null)).length;
			}
			assertEquals("category " + tip, velikost, UnitHelper.getEnote(tip, context).length);
			// Name to code must round-trip, or MainActivity's buttons would open the wrong
			// category.
			assertEquals(tip, UnitHelper.getTipEnote(UnitHelper.getImeVelicine(tip, context), context));
		}
		// Index 8 is EUR, the unit whose ECB rate is 1.0, as CurrencyTest checks.
		assertEquals("EUR", UnitHelper.getEnote(105, context)[8]);
		assertEquals(context.getString(R.string.Numeral_system), UnitHelper.getImeVelicine(119, context));
	}
}
