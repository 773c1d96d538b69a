/*
 * Bundles one group's members, payments, account entries and display settings into a single object
 * that is passed around as a unit. The constructor fills every field except lstGroup and
 * lastPayName, which start as an empty list and null. Getters return the stored lists themselves
 * and setters keep the caller's list, so a change made through either side is seen by both.
 */
package com.selrorio.godutch;

import java.util.ArrayList;

public class GroupData {

	/**
	 * These empty lists are replaced by the constructor's arguments, so a null argument leaves the
	 * field null rather than empty.
	 */
	private ArrayList<Member> lstMember = new ArrayList<Member>();
	private ArrayList<Member> lstDutch = new ArrayList<Member>();
	private ArrayList<Pay> lstPay = new ArrayList<Pay>();
	private ArrayList<Acct> lstAcct = new ArrayList<Acct>();
	// 저장된 혼자하기그룹 리스트
	private ArrayList<String> lstGroup = new ArrayList<String>();
	private String groupName = null;
	private String won = null;
	private int spSType = 0, spRound = 0;
	private boolean vTrim = true, vShowTime = false, bShowWeight = false;
	/**
	 * Not a constructor argument either; it stays null until setLastPayName is called.
	 */
	private String lastPayName = null;
	
	public GroupData(String groupName, ArrayList<Member> lstMember,
					 ArrayList<Pay> lstPay, ArrayList<Acct> lstAcct,
					 ArrayList<Member> lstDutch, String won,
					 int spSType, boolean vTrim
			, int spRound, boolean vShowTime, boolean showWeight)
	{
		this.groupName = groupName;
		this.lstMember = lstMember;
		this.lstDutch = lstDutch;
		this.lstPay = lstPay;
		this.lstAcct = lstAcct;
		this.won = won;
		this.spSType = spSType;
		this.spRound = spRound;
		this.vTrim = vTrim;
		this.vShowTime = vShowTime;
		this.bShowWeight = showWeight;
	}


	public String getLastPayName() {
		return lastPayName;
	}

	public void setLastPayName(String lastPayName) {
		this.lastPayName = lastPayName;
	}

	public int getSpRound() {
		return spRound;
	}

	public void setSpRound(int spRound) {
		this.spRound = spRound;
	}

	public boolean isvTrim() {
		return vTrim;
	}

	public void setvTrim(boolean vTrim) {
		this.vTrim = vTrim;
	}

	public boolean isvShowTime() {
		return vShowTime;
	}

	public void setvShowTime(boolean vShowTime) {
		this.vShowTime = vShowTime;
	}

	public int getSpSType() {
		return spSType;
	}

	public void setSpSType(int spSType) {
		this.spSType = spSType;
	}

	public String getWon() {
		return won;
	}

	public void setWon(String won) {
		this.won = won;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from it changes this group's data
	 * directly.
	 */
	public ArrayList<Member> getLstMember() {
		return lstMember;
	}

	/**
	 * Keeps the caller's list, not a copy, so later edits to that list show up here.
	 */
	public void setLstMember(ArrayList<Member> lstMember) {
		this.lstMember = lstMember;
	}

	public ArrayList<Member> getLstDutch() {
		return lstDutch;
	}

	public void setLstDutch(ArrayList<Member> lstDutch) {
		this.lstDutch = lstDutch;
	}

	public ArrayList<Pay> getLstPay() {
		return lstPay;
	}

	public void setLstPay(ArrayList<Pay> lstPay) {
		this.lstPay = lstPay;
	}

	public ArrayList<Acct> getLstAcct() {
		return lstAcct;
	}

	public void setLstAcct(ArrayList<Acct> lstAcct) {
		this.lstAcct = lstAcct;
	}

	public ArrayList<String> getLstGroup() {
		return lstGroup;
	}

	public void setLstGroup(ArrayList<String> lstGroup) {
		this.lstGroup = lstGroup;
	}


	public boolean isbShowWeight() {
		return bShowWeight;
	}

	public void setbShowWeight(boolean bShowWeight) {
		this.bShowWeight = bShowWeight;
	}


}
