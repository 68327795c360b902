package com.obletix.conversions;

/**
 * Converts through the euro using the static rate table, which all instances share.
 */
public class ConverterCurrency implements ConverterInterface {
	/**
	 * Units per euro as the ECB gives them, indexed like currency_array; ValutaHttpHelper fills it,
	 * so it stays null until rates are loaded.
	 */
	public static double[] poljeEnot;

	/**
	 * When the rates in poljeEnot were loaded, in milliseconds since 1970.
	 */
	public static long casNalaganja;

	int vhodnaEnota;
	double vhodnaVrednost;
	int izhodnaEnota;

	@Override
	public void setVhodnaEnota(int enota) {
		this.vhodnaEnota = enota;
	}

	@Override
	public void setIzhodnaEnota(int enota) {
		this.izhodnaEnota = enota;
	}

	@Override
	public void setVhodnaVrednost(double vrednost) {
		this.vhodnaVrednost = vrednost;
	}

	@Override
	public double getVrednostIzhod() {
		double vrednostIzhod;
		// Equal units skip the table, so this works while poljeEnot is still null and for an index
		// outside it.
		if (this.vhodnaEnota == this.izhodnaEnota) {
			vrednostIzhod = this.vhodnaVrednost;
		} else {
			// Converts through euros: 110 USD at 1.1 per euro is 100 EUR.
			vrednostIzhod = (this.vhodnaVrednost / poljeEnot[this.vhodnaEnota]) * poljeEnot[this.izhodnaEnota];
		}
		return vrednostIzhod;
	}

}
