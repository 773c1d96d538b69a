/*
 * Exercises the model classes apart from any screen. It covers the pipe-separated preference
 * strings of Pay and Member, their sort orders, Parcel round trips, the masked getters and the
 * Gson form of the whole AppData. The mask flag is static and shared across tests, so the After
 * method clears it for the tests that follow.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    @After
    public void unmask() {
        MainActivity.mask = false;
    }

    /**
     * Writes the item, then rewinds with setDataPosition(0); without the rewind the creator would
     * read from the end of the parcel.
     */
    private static <T> T parcelled(Parcelable item, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * Every pay has the same name, amount and joiners, so only place and datetime can change the
     * order.
     */
    private static Pay pay(String place, String datetime) {
        return new Pay("Kim", place, 1000, new ArrayList<>(Arrays.asList("Kim", "Lee")), datetime);
    }

    @Test
    public void payPrefStringRoundTripStripsPayerMark() {
        Pay pay = new Pay("Kim", "1차 Grill", 12000.5, new ArrayList<>(Arrays.asList("Lee", "Kim")), "2020-11-20 19:05");
        // Only the display list marks the payer with (결제).
        assertEquals("Lee,Kim(결제)", pay.getLstJoinNames());
        String line = pay.getPrefData();
        // Fields joined by |: class name, name, place, amount, joiners without the mark, and
        // datetime.
        assertEquals("com.selrorio.godutch.Pay|Kim|1차 Grill|12000.5|Lee,Kim|2020-11-20 19:05", line);
        Pay read = new Pay(line);
        assertEquals(pay.toString(), read.toString());
        assertEquals("2020-11-20 19:05", read.getDatetime());
        // Parsing strips the mark when a stored string carries it, so Kim(결제) reads back as Kim;
        // any first field is accepted here.
        assertEquals(Arrays.asList("Lee", "Kim"), new Pay("x|Kim|P|1.0|Lee,Kim(결제)|d").getLstJoin());
    }

    @Test
    public void payOrderIsDateThenRoundThenPlace() {
        List<Pay> pays = new ArrayList<>(Arrays.asList(pay("10차 Bar", "2020-11-20 23:10"), pay("Cafe", "2020-11-21 09:00"),
                pay("9차 Pub", "2020-11-20 23:10"), pay("Bakery", "2020-11-21 09:00"), pay("2차 Karaoke", "2020-11-20 21:00")));
        Collections.sort(pays);
        List<String> places = new ArrayList<>();
        for (Pay p : pays) {
            places.add(p.getPlace());
        }
        // The 21:00 pay on the 20th comes first. The two 23:10 pays follow in numeric round order,
        // 9 before 10, where text order would put 10차 first. The 21st's pays, which have no round
        // number, then follow by place: Bakery before Cafe.
        assertEquals(Arrays.asList("2차 Karaoke", "9차 Pub", "10차 Bar", "Bakery", "Cafe"), places);
    }

    @Test
    public void payParcel() {
        Pay pay = pay("1차 Grill", "2020-11-20 19:05");
        Pay read = parcelled(pay, Pay.CREATOR);
        assertEquals(pay.toString(), read.toString());
        assertEquals(pay.getDatetime(), read.getDatetime());
    }

    @Test
    public void memberPrefStringWithAndWithoutWeight() {
        // Three fields set only the name and pay amount; join amount is 0 and the weight defaults
        // to 10.
        Member short_ = new Member("x|Kim|5000");
        assertEquals("Kim", short_.getName());
        assertEquals(5000, short_.getPayAmount(), 0);
        assertEquals(0, short_.getJoinAmount(), 0);
        assertEquals(10, short_.getWeightConfig());

        // In ten fields, the eighth sets isbTop, the ninth the real sum and the tenth
        // isbUseWeight; the weight stays at 10.
        Member noWeight = new Member("x|Lee|1|2|3|4|5|true|6|false");
        assertTrue(noWeight.isbTop());
        assertFalse(noWeight.isbUseWeight());
        assertEquals(6, noWeight.getRealSum(), 0);
        assertEquals(10, noWeight.getWeightConfig());

        // The eleventh and twelfth fields add isbFinish and the weight; with only eleven fields
        // the weight falls back to 10.
        Member weighted = new Member("x|Park|1|2|3|4|5|false|6|true|true|7");
        assertTrue(weighted.isbFinish());
        assertTrue(weighted.isbUseWeight());
        assertEquals(7, weighted.getWeightConfig());
        assertEquals(10, new Member("x|Choi|1|2|3|4|5|false|6|true|true").getWeightConfig());
    }

    @Test
    public void memberOrderTopFirstThenLargerTotals() {
        List<Member> members = new ArrayList<>(Arrays.asList(
                new Member("Small", 0, 100, 0, false, false, false, 10),
                new Member("Big", 500, 500, 0, false, false, false, 10),
                new Member("Top", 0, 0, 0, true, false, false, 10),
                new Member("Mid", 300, 0, 0, false, false, false, 10)));
        Collections.sort(members);
        // Top comes first whatever its amounts. Then Big (500 paid, 500 joined), then Mid (300
        // paid), then Small (100 joined).
        assertEquals("[Top, Big, Mid, Small]", members.toString());
    }

    @Test
    public void memberParcel() {
        Member member = new Member("Lee", 1, 2, 3, true, true, true, 7);
        // Read back through the framework, as Android does, which looks up the static CREATOR field.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(member, 0);
        parcel.setDataPosition(0);
        // Member, read back through the framework, keeps its pre-pay amount, all three flags and
        // the weight.
        Member read = parcel.readParcelable(Member.class.getClassLoader(), Member.class);
        assertEquals("Lee", read.getName());
        assertEquals(3, read.getPrePayAmount(), 0);
        assertTrue(read.isbTop() && read.isbFinish() && read.isbUseWeight());
        assertEquals(7, read.getWeightConfig());
    }

    @Test
    public void acctParcelAndMaskedGetters() {
        Acct acct = parcelled(new Acct("Kim", "KB", "123-456", "Kim Minsu", "https://toss.im/kim", true, false, true), Acct.CREATOR);
        // getAcctInfo joins the name, the bank and the first two of the three flags.
        assertEquals("Kim, KB, true, false", acct.getAcctInfo());
        assertEquals("123-456", acct.getAcctNum());
        assertTrue(acct.isToss());

        // With mask on, each name becomes a fixed run of stars and the account number a fixed
        // starred pattern, whatever their length. The link keeps everything up to its last slash,
        // and the bank is left as it is.
        MainActivity.mask = true;
        assertEquals("****", acct.getName());
        assertEquals("****-***-******", acct.getAcctNum());
        assertEquals("***", acct.getAcctOwner());
        assertEquals("https://toss.im/**********", acct.getTossLink());
        assertEquals("KB", acct.getAcctBank());
        assertEquals("***", new Member("Lee", false).getName());
        assertEquals("***", pay("P", "d").getName());
    }

    @Test
    public void appDataJsonRoundTrip() {
        // A Gson round trip keeps group order, unit, pays, members and accounts, and serialising
        // the result again gives the same JSON text.
        AppData data = App.sample();
        AppData read = new Gson().fromJson(data.getJson(), AppData.class);
        assertEquals(Arrays.asList("Dinner", "Trip"), read.getLstGroup());
        GroupData dinner = read.getMapGroup().get("Dinner");
        assertEquals("원", dinner.getWon());
        assertEquals(data.getMapGroup().get("Dinner").getLstPay().toString(), dinner.getLstPay().toString());
        assertEquals("[Kim, Lee, Park]", dinner.getLstMember().toString());
        assertEquals("Kim, KB, true, false", dinner.getLstAcct().get(0).getAcctInfo());
        assertEquals(data.getJson(), read.getJson());
    }
}
