package app.di

/**
 * A home list row's place, compared field by field: its section ([group]), its place in the section
 * ([position]), then its [level]: -1 for an item itself (what NotificationResolver requires of the
 * item it expands), 0, 1, ... for the rows shown under it (its notifications).
 */
data class Version(
    val group: Int,
    val position: Int = 0,
    val level: Int = -1,
) : ItemSpec {

    /**
     * The defaults constructor as the Java rows call it (`new Version(4, 0, 6, 0)`): bit 2 of
     * [defaults] leaves [position] at 0; the level is always left at its default there.
     */
    constructor(group: Int, position: Int, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Int) :
        this(group, if (defaults and 2 != 0) 0 else position)

    override fun compareTo(other: ItemSpec): Int {
        other as Version
        return compareValuesBy(this, other, { it.group }, { it.position }, { it.level })
    }
}
