/*
 * Edit field that every constructor wires with the same two listeners. The editor-action listener
 * only logs and returns false, so the keyboard action still gets its default handling. The touch
 * listener turns a finger lift on an unfocused field into a click and also returns false, so
 * normal focus and cursor handling still runs.
 */
package com.selrorio.godutch;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

public class SimpleEditText extends AppCompatEditText {
    TextView.OnEditorActionListener oeal = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // event is null for keyboard actions that carry no key event, which logs as "null".
            Log.d(getClass().getName(), event + " pressed(onEditorAction)") ;
            return false;
        }
    } ;

    View.OnTouchListener otl = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the tap that gives the field focus triggers click listeners; later taps on the
            // focused field do not.
            if ( event.getAction()== MotionEvent.ACTION_UP && !v.hasFocus() ) {
                v.performClick() ;
            }

            return false;
        }
    } ;

    public SimpleEditText(Context context) {
        super(context);
        this.setOnEditorActionListener(oeal);
        this.setOnTouchListener(otl);
    }
    public SimpleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnEditorActionListener(oeal);
        this.setOnTouchListener(otl);
    }
    public SimpleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOnEditorActionListener(oeal);
        this.setOnTouchListener(otl);
    }
}
