/*
 * Holds one payment: the payer's name, a place, an amount, the joined member names and a datetime
 * string. It converts to and from a pipe-separated preference line (getPrefData and the String
 * constructor) and to and from an Android Parcel (writeToParcel and the Parcel constructor, used
 * through CREATOR); each pair must keep the same field order. compareTo orders payments by
 * datetime, then by place, so payment lists can be sorted. Display methods read MainActivity's
 * static mask flag and show-time checkbox.
 */
package com.selrorio.godutch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Pay implements Comparable, Parcelable {
	String name, place, datetime;
	double amount;
	ArrayList<String> lstJoin = new ArrayList<String>();

	public Pay() {
	}

	// Parcelable
	protected Pay(Parcel in) {
		// Reads fields in exactly the order writeToParcel writes them: name, place, amount, the
		// member list as a Serializable, then datetime.
		name = in.readString();
		place = in.readString();
		amount = in.readDouble();
		lstJoin = (ArrayList<String>) in.readSerializable();
		datetime = in.readString();
	}

	// pref 정보 읽기
	public Pay(String strLine) {
		// The pipe is escaped because split takes a regex, where a bare | would match the empty
		// string. t[0] is the class name written by getPrefData and is skipped; t[1] to t[5] are
		// name, place, amount, members and datetime.
		String[] t = strLine.split("\\|");
		name = t[1];
		place = t[2];
		amount = Double.parseDouble(t[3]);
		String lstJoinNames = t[4];
		// 멤버들은 , 로 split
		ArrayList<String> tmpLst = new ArrayList<String>();
		// An empty member field still yields one element, so the list then holds a single empty
		// string.
		String[] tLstJoin = lstJoinNames.split(",");
		for (int i = 0; i < tLstJoin.length; i++) {
			// Removes the payer marker so the list holds plain names, as checkJoin's exact
			// comparison expects.
			tmpLst.add(tLstJoin[i].replace("(결제)", ""));
		}
		setLstJoin(tmpLst);
		datetime = t[5];
	}

	public Pay(String name, String place, double amount,
			   ArrayList<String> lstJoin, String datetime) {
		super();
		this.name = name;
		this.place = place;
		this.amount = amount;
		this.lstJoin = lstJoin;
		this.datetime = datetime;
	}

	public String getPrefData() {
		StringBuffer getData = new StringBuffer();
		getData.append(this.getClass().getName());
		getData.append("|");
		getData.append(name); // 결제
		getData.append("|");
		getData.append(place); // 장소
		getData.append("|");
		getData.append(String.valueOf(amount));
		getData.append("|");
		// getLstJoinNames tags the payer with (결제); the tag is removed before saving, e.g. A,B(결제)
		// is stored as A,B.
		getData.append(getLstJoinNames().replace("(결제)","")); // 멤버들
		getData.append("|");
		getData.append(datetime);
		return getData.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(place);
		dest.writeDouble(amount);
		dest.writeSerializable(lstJoin);
		dest.writeString(datetime);
	}

	/**
	 * Exact, case-sensitive match against each joined name; returns false for an empty list.
	 */
	public boolean checkJoin(String name) {
		for (int i = 0; i < lstJoin.size(); i++) {
			if (lstJoin.get(i).equals(name))
				return true;
		}
		return false;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ArrayList<String> getLstJoin() {
		return lstJoin;
	}

	public void setLstJoin(ArrayList<String> lstJoin) {
		this.lstJoin = lstJoin;
	}

	public String getPlace() {
		return place;
	}

	public void setPlace(String place) {
		this.place = place;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getName() {
		// While MainActivity.mask is set the name is hidden; the stored field is unchanged and
		// getPrefData still writes it.
		if (MainActivity.mask) {
			return "***";
		} else {
			return name;
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLstJoinNames() {
		StringBuffer result = new StringBuffer();
		StringBuffer payName = new StringBuffer();
		// 결제자 이름 뒤에 (결제) 붙음
		for (int i = 0; i < lstJoin.size(); i++) {
			if (i > 0) {
				result.append(",");
			}
			result.append(lstJoin.get(i));

			// Compares with getName(), so while masking is on no member is tagged unless one is
			// literally named ***.
			if (lstJoin.get(i).equals(this.getName())) {
				result.append("(결제)");

				payName.append(this.getName()).append("(결제)");
			}
		}
		return result.toString();
	}

	public String getDatetime() {
		return datetime;
	}

	// 연도를 뺀 날짜(시간) 요약
	public String getDatetimeSummary() {
		// Only a string exactly as long as the pay_dt_format resource is summarised; anything
		// else, including null, gives an empty string.
		if (datetime == null || datetime.length() != MainActivity.getAppContext().getString(R.string.pay_dt_format).length()) {
			return "";
		} else {
			// Drops the first five characters; with the show-time box checked the rest is kept,
			// otherwise only the next five characters.
			return MainActivity.cbShowTime.isChecked() ? datetime
					.substring(5) : datetime.substring(5, 10);
		}
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public static final Creator<Pay> CREATOR = new Creator<Pay>() {
		@Override
		public Pay createFromParcel(Parcel in) {
			return new Pay(in);
		}

		@Override
		public Pay[] newArray(int size) {
			return new Pay[size];
		}
	};

	// List 정렬용
	@Override
	public int compareTo(Object item1) {
		String p1 = getComparablePlace(place);
		Pay pItem = (Pay) item1;
		String p2 = getComparablePlace(pItem.getPlace());
		String dt1 = datetime;
		String dt2 = pItem.getDatetime();
		// A differing datetime decides first, compared as plain strings; if either is null the
		// comparison falls through to place.
		if (dt1 != null && dt2 != null) {
			if (dt1.compareTo(dt2) != 0) {
				return dt1.compareTo(dt2);
			}
		}
		// 앞에 숫자있으면 숫자기준 정렬
		Pattern ppt = Pattern.compile("^\\d+차");
		Matcher m1 = ppt.matcher(p1.trim());
		boolean found = m1.find();
		String p1n = null;
		if (found) { // 숫자있을때
			p1n = m1.group(0).replace("차", "");
		}
		found = false;
		Matcher m2 = ppt.matcher(p2.trim());
		found = m2.find();
		String p2n = null;
		if (found) {
			p2n = m2.group(0).replace("차", "");
		}

		// If one or both places lack the prefix, plain string order on the padded places is used.
		if (p1n == null || p2n == null) { // 한개라도 null일때
											// String.compareTo로
			return p1.compareTo(p2);
		} else { // 둘다 앞에 숫자있는경우 (차수)
			Integer n1 = new Integer(Integer.parseInt(p1n));
			Integer n2 = new Integer(Integer.parseInt(p2n));
			return n1.compareTo(n2);
		}
	}
	
	// place 앞에 숫자(차수)가 있는경우는 String.compareTo에서 문제가 되고 앞에 0이 붙어서 "09차"와 같이 2자리가 되면
	// 정렬이 안되므로 앞에 0을 한개 붙임
	private static String getComparablePlace(String p2) {
		// Pads only a single leading digit, e.g. 9차 becomes 09차 so it sorts before 10차 by string
		// order; longer prefixes are returned unchanged.
		if (p2.matches("^\\d차")) {
			return "0" + p2;
		} else {
			return p2;
		}
	}

	@Override
	public String toString() {
		// Uses the raw name field rather than getName(), so masking does not apply here, while the
		// payer tag from getLstJoinNames does.
		return name + "," + place + "," + amount + "," + getLstJoinNames();
	}
}
