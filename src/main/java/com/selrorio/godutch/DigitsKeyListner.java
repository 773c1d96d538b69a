package com.selrorio.godutch;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class DigitsKeyListner implements InputFilter {
    int beforeDecimal = 8, afterDecimal = 2;
    EditText et;   // 입력받을 에디트

    public DigitsKeyListner(EditText et) { // 생성자에서 에디트 받음
        this.et = et;
    }


            @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The check is built from the text as it would be after the edit: the new source replaces
        // dest's dstart..dend range, wherever the cursor or the selection is.
        String temp = new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
                if (temp.equals(".")) { // 입력값. 일때는 0.으로 처리
            return "0.";
        } else if (temp.toString().indexOf(".") == -1) { // 소숫점(.)이 없을 때
            // Returning "" drops the new input; for example "12345678" plus "9" gives nine digits
            // and is refused.
            if (temp.length() > beforeDecimal) return ""; // 8자리까지만
        } else {
                    temp = temp.substring(temp.indexOf(".") + 1); // 소숫점 이후 값
                    // Only digits after the first dot are counted, so "1.23" plus "4" gives "234"
                    // and is refused.
                    if (temp.length() > afterDecimal) return ""; // 소숫점 둘째자리까지만
                }
                return null; // 입력 그대로 허용
    }
}
