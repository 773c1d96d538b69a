/*
 * Holds shared static references to the widgets of a member-input prompt: the prompt view, a
 * floating button, friend and name lists with an ad, quick-count and amount inputs with a preview,
 * and a name field. Any class in the package can read or replace them without passing views
 * around.
 */
package com.selrorio.godutch;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SelectedMemberInput {
    // 0. 團體開始
    public static View promptView ;
    public static FloatingActionButton fabQuickCapture;
    // 1. 從聯絡人中點選
    public static LinearLayout pllKakaoFriends, pllNames;
    public static AdView adViewMember ;
    public static CheckBox pcbNames;
    // 2. 快速輸入
    public static LinearLayout pllQuickInput;
    public static CheckBox pcbQuickInput;
    public static EditText petN, petAmt;
    public static TextView petPreview;
    // 3. 輸入名稱或內容
    public static EditText petMemberName ;
}
