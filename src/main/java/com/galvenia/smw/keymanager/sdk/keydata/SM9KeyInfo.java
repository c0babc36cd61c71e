/*
 * Value object for a user ID, SM9 domain string and int version, with a parser that builds a list
 * of them from a ';' and ':' delimited string.
 */
package com.galvenia.smw.keymanager.sdk.keydata;

import java.util.ArrayList;

public class SM9KeyInfo
{
	private String userID;
	private String SM9Domain;
	private int SM9Version;
	
	public SM9KeyInfo(){
		
	}
	
	
	public SM9KeyInfo(String userID, String sM9Domain, int sM9Version) {
		super();
		this.userID = userID;
		SM9Domain = sM9Domain;
		SM9Version = sM9Version;
	}


	// Parses "userID:domain:version" entries separated by ';'
	public static  ArrayList<SM9KeyInfo> ConvertListToBean(String str){
		ArrayList<SM9KeyInfo> keyInfoList = new ArrayList<>();
		// A null str throws NullPointerException; an empty str yields one empty entry that fails
		// the part check, so the list comes back empty.
		String[] keyInfo = str.split(";");
		for(int i = 0;i< keyInfo.length;i++){
			String[] infoParts = keyInfo[i].split(":");
			// Entries without exactly three parts are skipped, so "u1:d1:2;u2:d2" yields only u1;
			// split drops trailing empty strings, so "u1:d1:2:" still counts as three parts.
			if(infoParts.length == 3){
				SM9KeyInfo keyInfoTmp = new SM9KeyInfo();
				keyInfoTmp.userID = infoParts[0];
				keyInfoTmp.SM9Domain = infoParts[1];
				// A non-numeric third part throws NumberFormatException and aborts the whole
				// parse.
				keyInfoTmp.SM9Version = Integer.valueOf(infoParts[2]);
				keyInfoList.add(keyInfoTmp);
			}
		}
		return keyInfoList;
	}
	
	
	public String getSM9Domain() {
		return SM9Domain;
	}
	public int getSM9Version() {
		return SM9Version;
	}
	public String getUserID() {
		return userID;
	}
	public void setSM9Domain(String sM9Domain) {
		SM9Domain = sM9Domain;
	}
	public void setSM9Version(int sM9Version) {
		SM9Version = sM9Version;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}


	@Override
	public String toString() {
		return "SM9KeyInfo{" +
				"userID='" + userID + '\'' +
				", SM9Domain='" + SM9Domain + '\'' +
				", SM9Version=" + SM9Version +
				'}';
	}
}
