/*
 * Serializable part entry whose amount is scaled by its ratio when it is constructed.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;
import java.text.DecimalFormat;

public class PartItem implements Serializable {

	public PartItem () {
	}
	public PartItem (String partCode, String amount, String partName, String model, 
			String ratio, String remark) {
		this.partCode = partCode;
		this.partName = partName;
		this.model = model;
		// An empty ratio becomes "1", keeps amount unchanged and leaves decimalFormat null.
		// Otherwise a nonzero amount is multiplied by the ratio and formatted to one decimal
		// place: amount "3" with ratio "1.5" gives "4.5", and "4" with "0.5" gives "2.0".
		// Non-numeric text throws NumberFormatException.
		if(ratio.equals("")){
			this.ratio = "1";
			this.amount = amount;
		} else {
			this.ratio = ratio;
			decimalFormat = new DecimalFormat("0.0");
			if (amount.equals("0")){
				this.amount = amount;
			} else {
				float temp = Float.valueOf(amount) * Float.valueOf(ratio);
				this.amount = decimalFormat.format(temp);
			}			
		}	
		this.remark = remark;
	}	
	
	public String partCode;
	public String partName;
	public int minQty;
	public int maxQty;
	public String amount;
	public String model;
	public String ratio;
	public String remark;
	public DecimalFormat decimalFormat;
}
