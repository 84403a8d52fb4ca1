/*
 * Serializable holder of an item's id, name and code, which the constructor takes in that order.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class ItemRecord implements Serializable {

	public ItemRecord () {
	}
	public ItemRecord (String itemId, String itemName, String itemCode) {
		this.itemId = itemId;
		this.itemCode = itemCode;
		this.itemName = itemName;
	}	
	
	public String itemId;

	public String itemCode;
	
	public String itemName;

}
