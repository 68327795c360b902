/*
 * Converts integer text between bases by parsing it into an int and formatting that int again,
 * where codes 0, 1, 2 and 3 mean base 2, 10, 16 and 8. Equal codes return the input string
 * untouched, without parsing it.
 */
package com.obletix.conversions;

public class ConverterNumberSystem {
	int vhodnaEnota;
	String vhodnaVrednost;
	int izhodnaEnota;
	
	public String getVrednostIzhod() {
		String vrednostIzhod;
		if (this.vhodnaEnota == this.izhodnaEnota) {
			vrednostIzhod = this.vhodnaVrednost;
		} else {
			// An unmatched input code leaves decimalna at 0, and an unmatched output code returns
			// "0". Integer.parseInt throws NumberFormatException on unreadable text or values
			// outside int range.
			vrednostIzhod = "0";
			int decimalna=0;
			//v decimalno pretvor vse
			if (this.vhodnaEnota == 0) {
				decimalna = Integer.parseInt(this.vhodnaVrednost, 2);
			} else if (this.vhodnaEnota == 1) {
				decimalna = Integer.parseInt(this.vhodnaVrednost);
			} else if (this.vhodnaEnota == 2) {
				decimalna = Integer.parseInt(this.vhodnaVrednost, 16);
			} else if (this.vhodnaEnota == 3) {
				decimalna = Integer.parseInt(this.vhodnaVrednost, 8);
			} 
			
			//decimalno pretvor v izhodno
			if (this.izhodnaEnota == 0) {
				// Example: "ff" at code 2 parses to 255 and becomes "11111111".
				vrednostIzhod = Integer.toBinaryString(decimalna);
			} else if (this.izhodnaEnota == 1) {
				vrednostIzhod = Integer.toString(decimalna);
			} else if (this.izhodnaEnota == 2) {
				vrednostIzhod = Integer.toHexString(decimalna);
			} else if (this.izhodnaEnota == 3) {
				vrednostIzhod = Integer.toOctalString(decimalna);
			}
		}
		return vrednostIzhod;
	}
	
	public void setIzhodnaEnota(int enota) {
		this.izhodnaEnota = enota;
	}
	
	public void setVhodnaEnota(int enota) {
		this.vhodnaEnota = enota;
	}
	
	public void setVhodnaVrednost(String vrednost) {
		this.vhodnaVrednost = vrednost;
	}
}
