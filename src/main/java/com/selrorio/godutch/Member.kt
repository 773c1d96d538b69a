/*
 * Models one participant in a bill split: their name, paid, joined and prepaid amounts, computed
 * totals, display and settlement flags, and an optional weight. A Member can be built from
 * explicit values, a pipe-separated preference record, a Parcel, or an existing Member with its
 * computed amounts cleared. writeToParcel and the Parcel constructor must keep the same field
 * order. When bUseWeight is false, getWeightConfig falls back to the app-wide default weight in
 * MainActivity.config, so display code reads weight through that method rather than through the
 * field.
 */
package com.selrorio.godutch

import android.os.Parcel
import android.os.Parcelable

class Member : Comparable<Any?>, Parcelable {
    /**
     * Holds the real name; the name getter returns "***" while MainActivity.mask is set, so
     * toString and writeToParcel read _name directly and are not affected by masking.
     */
    private lateinit var _name: String
    var uuid: String? = null
    var weight: Int = 0
    
    var payAmount: Double = 0.0 // 결제금액
    var joinAmount: Double = 0.0 // 참여금액
    var sum: Double = 0.0 // 총금액
    var realSum = 0.0
    var _rate: Double = 0.0
    var _rateVs: Double = 0.0
    var extraAmount: Double = 0.0 // 초과금액
    var prePayAmount: Double = 0.0 // 사전입금액:dutch입력시 미리입금한금액
    var bTop = false // 리스트를 최상위로올릴지유무
    var bFinish = false // 정산계산된 여부
    var bUseWeight = false // 가중치 사용 여부
    var name: String
        get() = if (MainActivity.mask) "***" else _name
        set(_name) {
            this._name = _name
        }

    protected constructor(`in`: Parcel) {
        // bUseWeight is still false here, so this sets the config default; the readInt at the end
        // of this constructor replaces it.
        weight = getWeightConfig()
        _name = `in`.readString()!!
        payAmount = `in`.readDouble()
        joinAmount = `in`.readDouble()
        sum = `in`.readDouble()
        extraAmount = `in`.readDouble()
        prePayAmount = `in`.readDouble()
        bTop = `in`.readByte().toInt() != 0
        realSum = `in`.readDouble()
        bFinish = `in`.readByte().toInt() != 0
        bUseWeight = `in`.readByte().toInt() != 0
        weight = `in`.readInt()
    }

    // 모든금액 제외
    constructor(mb: Member) {
        weight = getWeightConfig()
        _name = mb._name

        payAmount = 0.0
        joinAmount = 0.0
        sum = 0.0
        realSum = 0.0
        extraAmount = 0.0
        prePayAmount = mb.prePayAmount
        bTop = mb.bTop
        bFinish = mb.bFinish
        bUseWeight = mb.bUseWeight
        weight = mb.getWeightConfig()
    }

    /**
     * Index 0 is skipped and the name is at index 1, so a record needs at least two fields. Each
     * later field is optional, and parsing stops at the first missing index, leaving the rest at
     * their defaults. For example, "x|Kim|1000" gives name Kim, payAmount 1000.0 and every other
     * amount 0.0. A non-numeric amount throws NumberFormatException.
     */
    constructor(prefData: String) {
        weight = getWeightConfig()

        // The pipe is escaped because split takes a regex here, where a bare | means alternation.
        val ss = prefData.split("\\|".toRegex()).toTypedArray()
        _name = ss[1] // 이름
        if (2 >= ss.size) return
        payAmount = ss[2].toDouble() // 결제금액
        if (3 >= ss.size) return
        joinAmount = ss[3].toDouble() // 참여금액
        if (4 >= ss.size) return
        sum = ss[4].toDouble() // 총금액
        if (5 >= ss.size) return
        extraAmount = ss[5].toDouble() // extraAmount 초과금액
        if (6 >= ss.size) return
        prePayAmount = ss[6].toDouble() // prePayAmount 사전입금액:dutch입력시 사전입금액
        if (7 >= ss.size) return
        bTop = ss[7].toBoolean() // 리스트를 최상위로올릴지유무:불린값은참거짓
        if (8 >= ss.size) return
        realSum = ss[8].toDouble()
        if (9 >= ss.size) return
        bFinish = ss[9].toBoolean() // 정산계산된 여부
        // A record without index 10 carries no weight data, so the member is treated as unweighted
        // with the default weight.
        if (10 >= ss.size) {
            bUseWeight = false // 일반
            weight = getWeightConfig()
            return
        } else
            bUseWeight = ss[10].toBoolean() // 가중치 사용 여부

        // With exactly eleven fields, weight keeps the config default set at the start of this
        // constructor, even when bUseWeight was read as true.
        if (11 >= ss.size) return
        weight = ss[11].toInt() // 가중치
    }

    /**
     * Gives the effective weight: for example, with bUseWeight false, weight 3 and a config
     * default of 1, it returns 1.
     */
    fun getWeightConfig(): Int =
            if (bUseWeight) weight else MainActivity.config.mb_weight_default

    fun isbUseWeight(): Boolean {
        return bUseWeight
    }

    fun setbUseWeight(bUseWeight: Boolean) {
        this.bUseWeight = bUseWeight
    }

    fun isbFinish(): Boolean {
        return bFinish
    }

    fun setbFinish(bFinish: Boolean) {
        this.bFinish = bFinish
    }

    fun setbTop(bTop: Boolean) {
        this.bTop = bTop
    }

    fun isbTop(): Boolean {
        return bTop
    }

    /**
     * sum, realSum and extraAmount are not taken as arguments and stay 0.0.
     */
    constructor(name: String, payAmount: Double, joinAmount: Double,
                prePayAmount: Double, bTop: Boolean, bFinish: Boolean, bUseWeight: Boolean, weight: Int) {
        this.weight = getWeightConfig()
        _name = name
        this.payAmount = payAmount
        this.joinAmount = joinAmount
        this.prePayAmount = prePayAmount
        this.bTop = bTop
        this.bFinish = bFinish
        this.bUseWeight = bUseWeight
        this.weight = weight
    }

    constructor(name: String, bNew: Boolean) {
        weight = getWeightConfig()
        this._name = name
        payAmount = 0.0 // 결제금액
        joinAmount = 0.0 // 참여금액
        sum = 0.0 // 총금액
        realSum = 0.0
        extraAmount = 0.0 // 초과금액
        prePayAmount = 0.0 // 사전입금액:dutch입력시 사전입금액
        bTop = false // 리스트를 최상위로올릴지유무:불린값은참거짓
        bFinish = false // 정산계산된 여부
        bUseWeight = false // 가중치 사용 여부
        weight = getWeightConfig()
    }

    /**
     * Booleans are written as single bytes, 1 or 0, and read back as "not zero".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_name)
        dest.writeDouble(payAmount)
        dest.writeDouble(joinAmount)
        dest.writeDouble(sum)
        dest.writeDouble(extraAmount)
        dest.writeDouble(prePayAmount)
        dest.writeByte((if (bTop) 1 else 0).toByte())
        dest.writeDouble(realSum)
        dest.writeByte((if (bFinish) 1 else 0).toByte())
        dest.writeByte((if (bUseWeight) 1 else 0).toByte())
        dest.writeInt(weight)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * bTop members sort first; two bTop members compare by their totals like any others.
     */
    override fun compareTo(other: Any?): Int {
        // other must be a non-null Member; anything else throws here.
        val p = other as Member?
        if (bTop != p!!.bTop) return if (bTop) -1 else 1

        // Sorts in descending order of joinAmount + payAmount. For example, if this total is 300
        // and the other's is 500, diff is 200 and the method returns 1, so this member sorts after
        // the larger one.
        val total = joinAmount + payAmount
        val otherTotal = p.joinAmount + p.payAmount
        val diff = otherTotal - total
        return if (diff == 0.0) 0 else if (diff > 0) 1 else -1
        // 내림차순 - 1, -1 바꾸면 역순
    }

    override fun toString(): String {
        return _name
    }

    /**
     * Uses the effective weight and _rate truncated to a whole percent, on two lines.
     */
    fun toStringWeight(): String {
        return (" - " + MainActivity.appContext.getString(R.string.weight) + ":" + getWeightConfig()
                + "\n - " + MainActivity.appContext.getString(R.string.percentage) + ":" + _rate.toInt() + "%")
    }

    /**
     * Shows the stored weight field even when bUseWeight is false.
     */
    fun toStringWeightRaw(): String {
        return (" - " + MainActivity.appContext.getString(R.string.weight) + ":" + weight
                + "\n - " + MainActivity.appContext.getString(R.string.percentage) + ":" + _rate.toInt() + "%")
    }

    /**
     * Same content as toStringWeight, but on one line separated by a comma.
     */
    fun toStringWeightShow(): String {
        return (" - " + MainActivity.appContext.getString(R.string.weight) + ":" + getWeightConfig()
                + ", " + MainActivity.appContext.getString(R.string.percentage) + ":" + _rate.toInt() + "%")
    }

    companion object {

        /**
         * Android looks up this static field by name to rebuild Members from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Member> = object : Parcelable.Creator<Member> {
            override fun createFromParcel(`in`: Parcel): Member {
                return Member(`in`)
            }

            override fun newArray(size: Int): Array<Member?> {
                return arrayOfNulls(size)
            }
        }
    }
}
