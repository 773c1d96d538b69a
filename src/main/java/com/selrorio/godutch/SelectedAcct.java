/*
 * Holds the widgets of the account-registration prompt in static fields so other code can reach
 * them; each stays null until assigned and points at the last view set.
 */
package com.selrorio.godutch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class SelectedAcct {

	// 선택 계좌 관련
	public static EditText petAcctBank, petAcctNum, petAcctOwner;
	public static TextView ptvTosslink;
	public static CheckBox pcbBank, pcbKkop, pcbToss;
	public static LinearLayout pllBankPart;
	public static Spinner pspPayName;
	public static View promptView; // 계좌등록 프롬프트뷰
	public static AdView adViewAcct = null;

}
