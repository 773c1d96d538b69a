/*
 * Shares the widgets of the member input dialog and a few related values through static fields, so
 * code that builds the dialog can store them and other code can read them later without passing
 * references around. Fields are null until assigned, and each assignment replaces the previous
 * reference for the whole app, so only one dialog's widgets are held at a time. The static getters
 * and setters read and write the same fields as direct access does.
 */
package com.selrorio.godutch;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class SelectedMember {
	// input dialog prompt view
	public static String lastEditName = null;
	public static EditText peteMemberName, petPrePayAmount;
	public static TextView tvName;
	public static CheckBox pcbTop, pcbFinish, pcbWeight;
	public static String shareMode;
	public static EditText etMemberMsg;
	public static Button btnMemberMsgEditDone, btnMemberMsgShare;
	/**
	 * peteWeight is declared as a TextView, not an EditText, despite the pete prefix used for the
	 * edit fields above.
	 */
	public static TextView tvMemberMsg, tvHelpMemberMsgEdit, peteWeight;
	public static LinearLayout llWeight;
	public static SeekBar skbrWeight;
	public static AdView adViewMember;
	/**
	 * Separate from GroupData's lastPayName; setting one does not update the other.
	 */
	public static String lastPayName = null;

	public static String getLastPayName() {
		return lastPayName;
	}

	public static void setLastPayName(String lastPayName) {
		// Qualified with the class name because the parameter shadows the static field; a bare
		// assignment would only set the parameter.
		SelectedMember.lastPayName = lastPayName;
	}

	public static EditText getPeteMemberName() {
		return peteMemberName;
	}

	public static void setPeteMemberName(EditText peteMemberName) {
		SelectedMember.peteMemberName = peteMemberName;
	}

	public static TextView getTvName() {
		return tvName;
	}

	public static void setTvName(TextView tvName) {
		SelectedMember.tvName = tvName;
	}

	public static EditText getPetPrePayAmount() {
		return petPrePayAmount;
	}

	public static void setPetPrePayAmount(EditText petPrePayAmount) {
		SelectedMember.petPrePayAmount = petPrePayAmount;
	}

	public static CheckBox getPcbTop() {
		return pcbTop;
	}

	public static void setPcbTop(CheckBox pcbTop) {
		SelectedMember.pcbTop = pcbTop;
	}

	public static CheckBox getPcbFinish() {
		return pcbFinish;
	}

	public static void setPcbFinish(CheckBox pcbFinish) {
		SelectedMember.pcbFinish = pcbFinish;
	}

	public static EditText getEtMemberMsg() {
		return etMemberMsg;
	}

	public static void setEtMemberMsg(EditText etMemberMsg) {
		SelectedMember.etMemberMsg = etMemberMsg;
	}

	public static Button getBtnMemberMsgEditDone() {
		return btnMemberMsgEditDone;
	}

	public static void setBtnMemberMsgEditDone(Button btnMemberMsgEditDone) {
		SelectedMember.btnMemberMsgEditDone = btnMemberMsgEditDone;
	}

	public static TextView getTvMemberMsg() {
		return tvMemberMsg;
	}

	public static void setTvMemberMsg(TextView tvMemberMsg) {
		SelectedMember.tvMemberMsg = tvMemberMsg;
	}

	public static Button getBtnMemberMsgShare() {
		return btnMemberMsgShare;
	}

	public static void setBtnMemberMsgShare(Button btnMemberMsgShare) {
		SelectedMember.btnMemberMsgShare = btnMemberMsgShare;
	}

	public static TextView getTvHelpMemberMsgEdit() {
		return tvHelpMemberMsgEdit;
	}

	public static void setTvHelpMemberMsgEdit(TextView tvHelpMemberMsgEdit) {
		SelectedMember.tvHelpMemberMsgEdit = tvHelpMemberMsgEdit;
	}
}
