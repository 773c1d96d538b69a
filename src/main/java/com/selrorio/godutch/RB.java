package com.selrorio.godutch;

import android.graphics.Bitmap;

// 계산 된 동적 리소스
public class RB {
    /**
     * Static and shared by the whole process; it stays null until set elsewhere.
     */
    public static Bitmap KAKAO_PROFILE_IMAGE = null;
}
