package com.obletix.conversions;

public class ConverterBits implements ConverterInterface {
	/**
	 * Factors are bits per unit, with 1024-based prefixes, so index 0 (bit) is the base.
	 */
	public static final double[] poljeEnot = {
			1, 							// bt	Bit
			8, 							// B	Byte
			(1024), 					// Kib	Kibi Bit (Kib)
			(8 * 1024), 				// KiB	Kibi Byte (KiB)
			(1024 * 1024), 				// Mb	Mibi Bit (Mib)
			(8 * 1024 * 1024), 			// MB	Mibi Byte (MiB)
			(1024 * 1024 * 1024),		// Gb	Gibi Bit (Gib)
			(8L * 1024 * 1024 * 1024),	// GB	Gibi Byte (GiB)
			(1024L * 1024 * 1024 * 1024), // Tb	Tebi Bit (Tib)
			(8L * 1024 * 1024 * 1024 *1024), // TB	Tebi Byte (TiB)
			(1024L * 1024L * 1024L * 1024L * 1024L), // Pb 	Pebi Bit (Pib)
			(8L * 1024L * 1024L * 1024L * 1024L * 1024L), // PB 	Pebi Byte (PiB)
			(1024L * 1024L * 1024L * 1024L * 1024L * 1024L), // Eb 	Exbi Bit (Eib)
			(8.0 * 1024L * 1024L * 1024L * 1024L * 1024L * 1024L), // EB Exbi Byte (EiB)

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
			// For example, 1 KiB to bt is 1 * 8192 / 1 = 8192.
			vrednostIzhod = (this.vhodnaVrednost * poljeEnot[this.vhodnaEnota]) / poljeEnot[this.izhodnaEnota]; 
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
