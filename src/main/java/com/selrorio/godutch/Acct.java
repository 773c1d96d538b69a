/*
 * Holds one payment account (bank details, a payment link and three flags) and moves it between
 * Android components through Parcel. The Parcel constructor and writeToParcel must read and write
 * the same eight values in the same order. The name, account number, owner and link getters return
 * fixed asterisk strings while MainActivity.mask is true, but the fields keep the real values.
 */
package com.selrorio.godutch;

import android.os.Parcel;
import android.os.Parcelable;

public class Acct implements Parcelable {
    /**
     * Rebuilds an Acct with the Parcel constructor; newArray only allocates an empty array of the
     * requested size.
     */
    public static final Parcelable.Creator<Acct> CREATOR = new Parcelable.Creator<Acct>() {
        @Override
        public Acct createFromParcel(Parcel parcel) {
            return new Acct(parcel);
        }

        @Override
        public Acct[] newArray(int size) {
            return new Acct[size];
        }
    };
    String acctBank;
    String acctNum;
    String acctOwner;
    boolean isToss;
    String name;
    String tossLink;
    boolean isKkop = false;
    boolean isBank = true;

    /**
     * Reads in the same order that writeToParcel writes: five strings, then isBank, isKkop and
     * isToss as bytes. Changing one side without the other shifts every later value.
     */
    protected Acct(Parcel parcel) {
        this.name = parcel.readString();
        this.acctBank = parcel.readString();
        this.acctNum = parcel.readString();
        this.acctOwner = parcel.readString();
        this.tossLink = parcel.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for each flag.
        this.isBank = parcel.readByte() != 0;
        this.isKkop = parcel.readByte() != 0;
        this.isToss = parcel.readByte() != 0;
    }

    public Acct(String name, String acctBank, String acctNum, String acctOwner, String tossLink, boolean isBank, boolean isKkop, boolean isToss) {
        this.name = name;
        this.acctBank = acctBank;
        this.acctNum = acctNum;
        this.acctOwner = acctOwner;
        this.tossLink = tossLink;
        this.isBank = isBank;
        this.isKkop = isKkop;
        this.isToss = isToss;
    }

    public String getTossLink() {
        // Masking happens only on read, so setTossLink still stores the real link.
        return MainActivity.mask ? "https://toss.im/**********" : this.tossLink;
    }

    public void setTossLink(String tossLink) {
        this.tossLink = tossLink;
    }

    public boolean isKkop() {
        return this.isKkop;
    }

    public void setKkop(boolean isKkop) {
        this.isKkop = isKkop;
    }

    public boolean isBank() {
        return this.isBank;
    }

    public void setBank(boolean isBank) {
        this.isBank = isBank;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.acctBank);
        parcel.writeString(this.acctNum);
        parcel.writeString(this.acctOwner);
        parcel.writeString(this.tossLink);
        // Booleans are stored as single bytes, 1 for true and 0 for false.
        parcel.writeByte(this.isBank ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isKkop ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isToss ? (byte) 1 : (byte) 0);
    }

    public boolean isToss() {
        return this.isToss;
    }

    public void setToss(boolean isToss) {
        this.isToss = isToss;
    }

    public String getName() {
        return MainActivity.mask ? "****" : this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAcctBank() {
        return this.acctBank;
    }

    public void setAcctBank(String acctBank) {
        this.acctBank = acctBank;
    }

    public String getAcctNum() {
        return MainActivity.mask ? "****-***-******" : this.acctNum;
    }

    public void setAcctNum(String acctNum) {
        this.acctNum = acctNum;
    }

    public String getAcctOwner() {
        return MainActivity.mask ? "***" : this.acctOwner;
    }

    public void setAcctOwner(String acctOwner) {
        this.acctOwner = acctOwner;
    }

    /**
     * Reads the name field directly, so the mask has no effect here; the bank getter is never
     * masked either.
     */
    public String toString() {
        return this.name + ", " + getAcctBank();
    }

    /**
     * Also uses the raw name, so this string shows the real name even while masking is on.
     */
    public String getAcctInfo() {
        return this.name + ", " + getAcctBank() + ", " + isBank() + ", " + isKkop();
    }
}
