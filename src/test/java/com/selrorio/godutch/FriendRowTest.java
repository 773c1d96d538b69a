/*
 * Checks the generated item_friend binding: after setItem, the nickname view shows the PickerItem
 * label. The started MainActivity supplies the themed context for inflating.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import com.selrorio.godutch.databinding.ItemFriendBinding;
import com.selrorio.godutch.kakao.PickerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendRowTest {
    @Test
    public void showsItemLabel() {
        MainActivity main = App.start().get();
        ItemFriendBinding row = ItemFriendBinding.inflate(LayoutInflater.from(main));
        row.setItem(new PickerItem("Minsu"));
        // Applies the pending binding now, so the text can be read straight away.
        row.executePendingBindings();
        assertEquals("Minsu", row.nicknameView.getText().toString());
    }
}
