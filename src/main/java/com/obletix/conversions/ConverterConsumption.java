/*
 * Converts fuel consumption between seven unit codes using two factor tables: codes 0, 1, 3 and 4
 * scale through poljeVolumenNaRazdaljo, and codes 2, 5 and 6 scale through poljeRazdaljaNaVolumen.
 * Within one group the value is divided by the input factor and multiplied by the output factor.
 * Between groups the quotient is inverted first.
 */
package com.obletix.conversions;

public class ConverterConsumption implements ConverterInterface {

	/**
	 * Factors for codes 0, 1, 3 and 4; the zeros sit at codes that are read only from the other
	 * table.
	 */
	public static final double[] poljeVolumenNaRazdaljo = {
			35.4,			//L100KM Liter per 100KM
			42.51,			//MPG MPG
			0,				//MPUKG MPG (UK)
			100,			//KML KM/L
			1,				//KM/1
			0,				//M/1 M/L
			0,				//M/G M/GAL
	};
	
	/**
	 * Factors for codes 2, 5 and 6; the zeros sit at codes that are read only from the first
	 * table.
	 */
	public static final double[] poljeRazdaljaNaVolumen = {
			0,				//L100KM Liter per 100KM
			0,				//MPG MPG
			1,				//MPUKG MPG (UK)
			0,				//KML KM/L
			0,				//KM/1
			2.825,			//M/1 M/L
			2.352,			//M/G M/GAL
	};
	
	int vhodnaEnota;
	double vhodnaVrednost;
	int izhodnaEnota;

	@Override
	public double getVrednostIzhod() {
		double vrednostIzhod;
		if (this.vhodnaEnota == this.izhodnaEnota) {
			vrednostIzhod = this.vhodnaVrednost;
		} else {
			if ( (this.vhodnaEnota == 0) || (this.vhodnaEnota == 1) || (this.vhodnaEnota == 3) || (this.vhodnaEnota == 4)) {
				if ( (this.izhodnaEnota == 0) || (this.izhodnaEnota == 1) || (this.izhodnaEnota == 3) || (this.izhodnaEnota == 4)) {
					vrednostIzhod = (this.vhodnaVrednost / poljeVolumenNaRazdaljo[this.vhodnaEnota]); 
					// Example: 10 at code 0 to code 3 gives 10 / 35.4 × 100 ≈ 28.25.
					vrednostIzhod *= poljeVolumenNaRazdaljo[this.izhodnaEnota]; 
				} else {
					vrednostIzhod = (this.vhodnaVrednost / poljeVolumenNaRazdaljo[this.vhodnaEnota]); 
					// Inverting crosses the groups. For example, 10 at code 0 to code 5 gives 10 /
					// 35.4 ≈ 0.2825, inverted ≈ 3.54, then × 2.825 ≈ 10.0. An input of 0 yields
					// Infinity at this step.
					vrednostIzhod = 1 / vrednostIzhod;
					vrednostIzhod *= poljeRazdaljaNaVolumen[this.izhodnaEnota]; 
				}
			} else {
				if ( (this.izhodnaEnota == 0) || (this.izhodnaEnota == 1) || (this.izhodnaEnota == 3) || (this.izhodnaEnota == 4)) {
					vrednostIzhod = (this.vhodnaVrednost / poljeRazdaljaNaVolumen[this.vhodnaEnota]); 
					vrednostIzhod = 1 / vrednostIzhod;
					vrednostIzhod *= poljeVolumenNaRazdaljo[this.izhodnaEnota]; 
				} else {
					vrednostIzhod = (this.vhodnaVrednost / poljeRazdaljaNaVolumen[this.vhodnaEnota]); 
					vrednostIzhod *= poljeRazdaljaNaVolumen[this.izhodnaEnota]; 
				}
			}
		}
		
		return vrednostIzhod;
	}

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

}
