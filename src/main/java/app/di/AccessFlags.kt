package app.di

/**
 * What the signed-in account's session grants, as its token tells it: Pro ("pro" claim), the
 * account flag 0x20000 of the "flg" claim, and whether the token's dates don't fit the device
 * clock (then nothing is granted).
 */
data class AccessFlags(
    @JvmField val pro: Boolean,
    @JvmField val best: Boolean,
    @JvmField val timeInvalid: Boolean,
) {
    /** The secret commands' (J36) name for the account flag [best]: it opens the "internal" commands. */
    @JvmField val flag: Boolean = best
}
