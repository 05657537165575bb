/*
 * Models one usage upload as immutable records: a top-level report holding five lists of nested
 * records (feed entries, launches, notifications, activities, survey results), each with
 * field-by-field equals, hashCode and toString. Every type reaches kotlinx.serialization through
 * its Companion.serializer(), which returns a singleton $serializer whose static block builds the
 * element descriptor once. Serializing writes elements by index in a fixed order. Deserializing
 * loops over whatever indices the decoder reports and records each one in a seen bitmask. That
 * mask goes to a constructor that rejects missing required elements, and only the report's five
 * lists may be absent, falling back to an empty list.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.di.HashUtils;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import app.di.StringUtils;
import app.di.UuidSerializer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Top-level report with seven required scalar elements (indices 0 to 6) followed by five optional
 * lists (indices 7 to 11); the field order below matches those indices. The fields are final, but
 * the lists are stored as the references passed in, so whoever holds a mutable list can still
 * change a report's contents and with them its hashCode.
 */
public final class UsageReport {

    /**
     * Element 0, encoded and decoded through UuidSerializer; hashCode dereferences it, so it must
     * be non-null for hashing to work.
     */
    public final UUID usageId;

    /**
     * Element 1. The public constructor ignores any caller input for it, while the serializer's
     * constructor stores the decoded number, so a report read back keeps whatever value the sender
     * wrote.
     */
    public final int versionCode;

    /**
     * Elements 2 to 4 are plain longs; this class only copies, compares and hashes them and fixes
     * neither their units nor their epoch.
     */
    public final long uploadTime;

    public final long startTime;

    public final long endTime;

    /**
     * Element 5. Launch, Notification, Activity and SurveyResult each carry their own
     * timeZoneOffset as well, so nested entries can hold offsets that differ from this one.
     */
    public final int timeZoneOffset;

    /**
     * Element 6, the last required element; it owns bit 64 in the decode mask, the highest bit
     * inside the 127 required mask.
     */
    public final int flags;

    /**
     * Elements 7 to 11 are the optional lists; after decoding, each holds either the decoded list
     * or the shared EmptyList.INSTANCE when the element was absent.
     */
    public final List<FeedEntry> feedEntries;

    public final List<Launch> launches;

    public final List<Notification> notifications;

    public final List<Activity> activities;

    public final List<SurveyResult> surveyResults;

    /**
     * Callers obtain the report's serializer through Companion.serializer(), which returns the
     * shared singleton rather than building a new serializer each time.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer<UsageReport> serializer() {
            return UsageReport.$serializer.INSTANCE;
        }
    }

    /**
     * Caller-side constructor. It has no versionCode parameter, and its argument order is usageId,
     * the three times, offset, flags and then the five lists, matching serial order. The lists are
     * raw List types, so nothing here checks their element types, and a null list is stored as
     * null rather than replaced by an empty one as the decoding constructor does.
     */
    public UsageReport(UUID usageId, long uploadTime, long startTime, long endTime, int timeZoneOffset, int flags, List feedEntries, List launches, List notifications, List activities, List surveyResults) {
        super();
        this.usageId = usageId;
        // Hard-coded rather than taken from an argument, so every report built through this
        // constructor carries 901 no matter who creates it.
        this.versionCode = 901;
        this.uploadTime = uploadTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
        this.feedEntries = feedEntries;
        this.launches = launches;
        this.notifications = notifications;
        this.activities = activities;
        this.surveyResults = surveyResults;
    }

    /**
     * Singleton that reads and writes UsageReport element by element. The indices 0 to 11 used in
     * serialize, deserialize, childSerializers and the static descriptor must all line up, so
     * adding or reordering a field means updating all four together, plus the bit masks in the
     * decoding constructor.
     */
    public static final class $serializer implements GeneratedSerializer<UsageReport> {

        /**
         * Built once in the static block below and returned by getDescriptor; every encode and
         * decode of a report shares this one instance.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        /**
         * Initialised in its declaration, which runs before the static block below, so the
         * descriptor constructed there receives a non-null serializer reference.
         */
        public static final $serializer INSTANCE = new $serializer();

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i is the serializer for element i: the UUID serializer, an int, three longs,
            // two ints, then one list serializer per nested type. Each list serializer wraps the
            // nested type's own singleton, so list items are encoded by those nested serializers.
            return new KSerializer[]{(KSerializer) UuidSerializer.INSTANCE, IntSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, (KSerializer) (new ArrayListSerializer<>(UsageReport.FeedEntry.$serializer.INSTANCE)), (KSerializer) (new ArrayListSerializer<>(UsageReport.Launch.$serializer.INSTANCE)), (KSerializer) (new ArrayListSerializer<>(UsageReport.Notification.$serializer.INSTANCE)), (KSerializer) (new ArrayListSerializer<>(UsageReport.Activity.$serializer.INSTANCE)), (KSerializer) (new ArrayListSerializer<>(UsageReport.SurveyResult.$serializer.INSTANCE))};
        }

        @Override
        public UsageReport deserialize(Decoder decoder) {
            // The same descriptor must be passed to beginStructure, to every element call and to
            // endStructure, since the decoder matches element indices against it.
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder decoder_ = decoder.beginStructure(descriptor);
            decoder_.decodeSequentially();
            UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
            // Stays 1 until the decoder reports that no elements remain, which ends the loop.
            int readMore = 1;
            // Bit i is set when element i is decoded. For example, a body holding only the seven
            // scalars ends the loop with seen = 1+2+4+8+16+32+64 = 127, and no list bits set.
            int seen = 0;
            // References start null and primitives start at zero; these are only placeholders,
            // because the constructor rejects the body when any scalar bit is missing and replaces
            // absent lists.
            Object usageId = null;
            int versionCode = 0;
            long uploadTime = 0L;
            long startTime = 0L;
            long endTime = 0L;
            int timeZoneOffset = 0;
            int flags = 0;
            Object feedEntries = null;
            Object launches = null;
            Object notifications = null;
            Object activities = null;
            Object surveyResults = null;
            while(readMore != 0) {
                // The decoder chooses the order, so elements can arrive in any sequence; each case
                // stores its value and sets its own bit independently of the others.
                int index = decoder_.decodeElementIndex(descriptor);
                switch(index) {
                    // -1 is the decoder's done marker, CompositeDecoder.DECODE_DONE, which ends
                    // the loop.
                    case -1: {
                        readMore = 0;
                        break;
                    }
                    case 0: {
                        // Passing the prior usageId lets the decoder reuse or replace a value if
                        // the same element appears twice; the primitive cases below simply
                        // overwrite on a repeat, and the bit is already set.
                        usageId = decoder_.decodeSerializableElement(descriptor, 0, uuidSerializer, usageId);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        versionCode = decoder_.decodeIntElement(descriptor, 1);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        uploadTime = decoder_.decodeLongElement(descriptor, 2);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        startTime = decoder_.decodeLongElement(descriptor, 3);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        endTime = decoder_.decodeLongElement(descriptor, 4);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        timeZoneOffset = decoder_.decodeIntElement(descriptor, 5);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        flags = decoder_.decodeIntElement(descriptor, 6);
                        seen |= 64;
                        break;
                    }
                    case 7: {
                        // A fresh list serializer over FeedEntry's singleton; it must describe the
                        // same element as index 7 in childSerializers.
                        feedEntries = decoder_.decodeSerializableElement(descriptor, 7, new ArrayListSerializer<>(UsageReport.FeedEntry.$serializer.INSTANCE), feedEntries);
                        seen |= 128;
                        break;
                    }
                    case 8: {
                        launches = decoder_.decodeSerializableElement(descriptor, 8, new ArrayListSerializer<>(UsageReport.Launch.$serializer.INSTANCE), launches);
                        seen |= 256;
                        break;
                    }
                    case 9: {
                        notifications = decoder_.decodeSerializableElement(descriptor, 9, new ArrayListSerializer<>(UsageReport.Notification.$serializer.INSTANCE), notifications);
                        seen |= 512;
                        break;
                    }
                    case 10: {
                        activities = decoder_.decodeSerializableElement(descriptor, 10, new ArrayListSerializer<>(UsageReport.Activity.$serializer.INSTANCE), activities);
                        seen |= 1024;
                        break;
                    }
                    case 11: {
                        surveyResults = decoder_.decodeSerializableElement(descriptor, 11, new ArrayListSerializer<>(UsageReport.SurveyResult.$serializer.INSTANCE), surveyResults);
                        // 0x800 is 2048, bit 11, the last list; the bits run 1, 2, 4 and so on up
                        // to 2048 in index order.
                        seen |= 0x800;
                        break;
                    }
                    default: {
                        // Any index outside 0 to 11 aborts decoding with UnknownFieldException,
                        // and endStructure below is then not reached.
                        throw new UnknownFieldException(index);
                    }
                }
            }

            decoder_.endStructure(descriptor);
            // Hands the raw mask and values to the checking constructor, which both validates the
            // seven required elements and substitutes empty lists for absent ones; the list casts
            // are unchecked.
            return new UsageReport(seen, (UUID) usageId, versionCode, uploadTime, startTime, endTime, timeZoneOffset, flags, (List) feedEntries, (List) launches, (List) notifications, (List) activities, (List) surveyResults);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return UsageReport.$serializer.descriptor;
        }

        @Override
        public void serialize(Encoder encoder, UsageReport value) {
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeEncoder encoder_ = encoder.beginStructure(descriptor);
            // Writes all twelve elements in index order. The seven scalars are written
            // unconditionally, and each list is written only when the format asks for default
            // values or the list is not equal to the empty default.
            encoder_.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, value.usageId);
            // encodeIntElement and encodeLongElement both take (descriptor, index, value).
            encoder_.encodeIntElement(descriptor, 1, value.versionCode);
            encoder_.encodeLongElement(descriptor, 2, value.uploadTime);
            encoder_.encodeLongElement(descriptor, 3, value.startTime);
            encoder_.encodeLongElement(descriptor, 4, value.endTime);
            encoder_.encodeIntElement(descriptor, 5, value.timeZoneOffset);
            encoder_.encodeIntElement(descriptor, 6, value.flags);
            // the lists are optional and left out while they equal their empty default
            if(encoder_.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(value.feedEntries, EmptyList.INSTANCE)) {
                encoder_.encodeSerializableElement(descriptor, 7, new ArrayListSerializer<>(FeedEntry.$serializer.INSTANCE), value.feedEntries);
            }
            // areEqual calls value.launches.equals, and by the List equality contract any empty
            // list equals EmptyList.INSTANCE, so an empty ArrayList is left out as well. Decoding
            // then restores EmptyList, which still equals the original empty list.
            if(encoder_.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(value.launches, EmptyList.INSTANCE)) {
                encoder_.encodeSerializableElement(descriptor, 8, new ArrayListSerializer<>(UsageReport.Launch.$serializer.INSTANCE), value.launches);
            }
            if(encoder_.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(value.notifications, EmptyList.INSTANCE)) {
                encoder_.encodeSerializableElement(descriptor, 9, new ArrayListSerializer<>(UsageReport.Notification.$serializer.INSTANCE), value.notifications);
            }
            if(encoder_.shouldEncodeElementDefault(descriptor, 10) || !Intrinsics.areEqual(value.activities, EmptyList.INSTANCE)) {
                encoder_.encodeSerializableElement(descriptor, 10, new ArrayListSerializer<>(UsageReport.Activity.$serializer.INSTANCE), value.activities);
            }
            if(encoder_.shouldEncodeElementDefault(descriptor, 11) || !Intrinsics.areEqual(value.surveyResults, EmptyList.INSTANCE)) {
                encoder_.encodeSerializableElement(descriptor, 11, new ArrayListSerializer<>(UsageReport.SurveyResult.$serializer.INSTANCE), value.surveyResults);
            }

            encoder_.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Report has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Private, so INSTANCE stays the only serializer object.
         */
        private $serializer() {
        }

        static {
            // The serial name is the fully qualified class name and 12 is the element count; both
            // must change together with the class's fields.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.UsageReport", $serializer.INSTANCE, 12);
            // The boolean is the optional flag: false marks the element required, which is what
            // the 127 mask checks on decode.
            pluginDescriptor.addElement("usageId", false);
            pluginDescriptor.addElement("versionCode", false);
            pluginDescriptor.addElement("uploadTime", false);
            pluginDescriptor.addElement("startTime", false);
            pluginDescriptor.addElement("endTime", false);
            pluginDescriptor.addElement("timeZoneOffset", false);
            pluginDescriptor.addElement("flags", false);
            // From index 7 on the elements are registered as optional, so a body without them
            // decodes to empty lists instead of failing.
            pluginDescriptor.addElement("feedEntries", true);
            pluginDescriptor.addElement("launches", true);
            pluginDescriptor.addElement("notifications", true);
            pluginDescriptor.addElement("activities", true);
            pluginDescriptor.addElement("surveyResults", true);
            descriptor = pluginDescriptor;
        }
    }

    // used by the serializer; seen holds one bit per decoded property
    public UsageReport(int seen, UUID usageId, int versionCode, long uploadTime, long startTime, long endTime, int timeZoneOffset, int flags, List feedEntries, List launches, List notifications, List activities, List surveyResults) {
        // 127 covers bits 0 to 6, the seven required scalars. For example, a body missing flags
        // gives seen = 63; 63 is not 127, so throwMissingFieldException reports the missing
        // element against this descriptor. Bits 7 to 11 for the lists are not checked.
        if(127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this statement only ends the path for
            // Java's definite-assignment rules and is never reached.
            throw null;
        }

        this.usageId = usageId;
        this.versionCode = versionCode;
        this.uploadTime = uploadTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.timeZoneOffset = timeZoneOffset;
        this.flags = flags;
        // Absent lists become the shared EmptyList.INSTANCE, the same value serialize compares
        // against to skip a list, so an empty list survives a write and read as an equal empty
        // list.
        List emptyList = EmptyList.INSTANCE;
        // Bit 128 is element 7; a list that was present in the body, even an empty one, is kept
        // exactly as decoded.
        if((seen & 128) == 0) {
            this.feedEntries = emptyList;
        }
        else {
            this.feedEntries = feedEntries;
        }

        if((seen & 256) == 0) {
            this.launches = emptyList;
        }
        else {
            this.launches = launches;
        }

        if((seen & 512) == 0) {
            this.notifications = emptyList;
        }
        else {
            this.notifications = notifications;
        }

        if((seen & 1024) == 0) {
            this.activities = emptyList;
        }
        else {
            this.activities = activities;
        }

        // 0x800 is element 11, surveyResults, the highest bit the decode loop can set.
        if((seen & 0x800) == 0) {
            this.surveyResults = emptyList;
        }
        else {
            this.surveyResults = surveyResults;
        }
    }

    /**
     * Compares every field, lists included, through List.equals, so element order and element
     * equality matter; the same entries in a different order make two reports unequal.
     */
    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UsageReport)) {
            return false;
        }
        // areEqual handles null on either side; the primitive fields that follow are compared with
        // !=.
        if(!Intrinsics.areEqual(this.usageId, ((UsageReport)other).usageId)) {
            return false;
        }
        if(this.versionCode != ((UsageReport)other).versionCode) {
            return false;
        }
        if(this.uploadTime != ((UsageReport)other).uploadTime) {
            return false;
        }
        if(this.startTime != ((UsageReport)other).startTime) {
            return false;
        }
        if(this.endTime != ((UsageReport)other).endTime) {
            return false;
        }
        if(this.timeZoneOffset != ((UsageReport)other).timeZoneOffset) {
            return false;
        }
        if(this.flags != ((UsageReport)other).flags) {
            return false;
        }
        if(!Intrinsics.areEqual(this.feedEntries, ((UsageReport)other).feedEntries)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.launches, ((UsageReport)other).launches)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.notifications, ((UsageReport)other).notifications)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.activities, ((UsageReport)other).activities)) {
            return false;
        }
        // Returns the areEqual result directly; the conditional form gives the same boolean.
        return Intrinsics.areEqual(this.surveyResults, ((UsageReport)other).surveyResults) == false ? false : true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over all twelve fields in declaration order. Each long is folded
        // to an int as (int)(x ^ (x >>> 32)); for example 4294967296L (1L << 32) folds to 1.
        // usageId and every list are dereferenced, so none may be null when a report is hashed.
        return 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * this.usageId.hashCode() + this.versionCode) + (int) (this.uploadTime ^ this.uploadTime >>> 32)) + (int) (this.startTime ^ this.startTime >>> 32)) + (int) (this.endTime ^ this.endTime >>> 32)) + this.timeZoneOffset) + this.flags) + this.feedEntries.hashCode()) + this.launches.hashCode()) + this.notifications.hashCode()) + this.activities.hashCode()) + this.surveyResults.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order as UsageReport(name=value, ...); each list
        // prints through its own toString.
        StringBuilder sb = new StringBuilder("UsageReport(usageId=");
        sb.append(this.usageId);
        sb.append(", versionCode=");
        sb.append(this.versionCode);
        sb.append(", uploadTime=");
        sb.append(this.uploadTime);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", timeZoneOffset=");
        sb.append(this.timeZoneOffset);
        sb.append(", flags=");
        sb.append(this.flags);
        sb.append(", feedEntries=");
        sb.append(this.feedEntries);
        sb.append(", launches=");
        sb.append(this.launches);
        sb.append(", notifications=");
        sb.append(this.notifications);
        sb.append(", activities=");
        sb.append(this.activities);
        sb.append(", surveyResults=");
        sb.append(this.surveyResults);
        sb.append(')');
        return sb.toString();
    }

    /**
     * One feed item: a required packageName, a nullable className, then four ints. All six
     * elements are required in serial form, including className, which may be written as null but
     * not left out.
     */
    public static final class FeedEntry {

        public final String packageName;

        /**
         * Nullable: hashCode treats null as 0, and the serializer writes it through the nullable
         * string path.
         */
        public final String className;

        public final int infoType;

        public final int feedType;

        public final int feedGroup;

        public final int flags;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<FeedEntry> serializer() {
                return UsageReport.FeedEntry.$serializer.INSTANCE;
            }
        }

        /**
         * Argument order differs from field and serial order, with the four ints first, then
         * packageName and className. Swapping two int arguments still compiles and stores the
         * values in the wrong fields.
         */
        public FeedEntry(int infoType, int feedType, int feedGroup, int flags, String packageName, String className) {
            this.packageName = packageName;
            this.className = className;
            this.infoType = infoType;
            this.feedType = feedType;
            this.feedGroup = feedGroup;
            this.flags = flags;
        }

        // used by the serializer; seen holds one bit per decoded property
        public FeedEntry(int seen, String packageName, String className, int infoType, int feedType, int feedGroup, int flags) {
            // 63 covers bits 0 to 5, all six elements. A body that omits className entirely leaves
            // the value 2 clear (seen = 61), so decoding fails even though className itself is
            // nullable.
            if(63 != (seen & 63)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
                throw null;
            }

            this.packageName = packageName;
            this.className = className;
            this.infoType = infoType;
            this.feedType = feedType;
            this.feedGroup = feedGroup;
            this.flags = flags;
        }

        /**
         * Strings are compared with areEqual, so two null classNames count as equal; the ints are
         * compared with ==.
         */
        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof FeedEntry)) {
                return false;
            }
            FeedEntry entry = (FeedEntry) other;
            if(!Intrinsics.areEqual(this.packageName, entry.packageName)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.className, entry.className)) {
                return false;
            }
            if(this.infoType != entry.infoType) {
                return false;
            }
            if(this.feedType != entry.feedType) {
                return false;
            }
            if(this.feedGroup != entry.feedGroup) {
                return false;
            }
            return this.flags == entry.flags;
        }

        @Override
        public final int hashCode() {
            // packageName is dereferenced and must be non-null, while a null className adds 0. For
            // example, with packageName hash h, a null className and all ints 0, the result is h *
            // 31^5, wrapped to int.
            int hash = this.packageName.hashCode() * 31;
            String className = this.className;
            return ((((hash + (className == null ? 0 : className.hashCode())) * 31 + this.infoType) * 31 + this.feedType) * 31 + this.feedGroup) * 31 + this.flags;
        }

        @Override
        public final String toString() {
            // The builder is filled up to the flags label, and StringUtils.appendWithSuffix
            // receives flags and the closing parenthesis to finish the text.
            return StringUtils.appendWithSuffix(new StringBuilder("FeedEntry(packageName=").append(this.packageName).append(", className=").append(this.className).append(", infoType=").append(this.infoType).append(", feedType=").append(this.feedType).append(", feedGroup=").append(this.feedGroup).append(", flags="), this.flags, ')');
        }

        /**
         * Follows the same pattern as the report's serializer, with six required elements.
         * className is the only nullable one and goes through the nullable wrapper in
         * childSerializers and the nullable element calls.
         */
        public static final class $serializer implements GeneratedSerializer<FeedEntry> {

            private static final PluginGeneratedSerialDescriptor descriptor;

            /**
             * Assigned first in the static block, so the descriptor built right after it receives
             * a non-null reference.
             */
            public static final $serializer INSTANCE;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Index 1 is wrapped by getNullable so its element is nullable; this must agree
                // with the nullable decode and encode calls used for index 1.
                return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE};
            }

            @Override
            public FeedEntry deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder decoder_ = decoder.beginStructure(descriptor);
                decoder_.decodeSequentially();
                int readMore = 1;
                int seen = 0;
                String packageName = null;
                // Held as Object because the nullable decode call returns Object; it is cast back
                // to String when the entry is constructed.
                Object className = null;
                int infoType = 0;
                int feedType = 0;
                int feedGroup = 0;
                int flags = 0;
                while(readMore != 0) {
                    int index = decoder_.decodeElementIndex(descriptor);
                    switch(index) {
                        case -1: {
                            readMore = 0;
                            break;
                        }
                        case 0: {
                            // packageName uses the plain string call, which has no null path,
                            // unlike className below.
                            packageName = decoder_.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            // Passes the previous className as the old value, as the report does
                            // for its references; a decoded null is a legal value and still sets
                            // the value 2 in the mask.
                            className = decoder_.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, className);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            infoType = decoder_.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            feedType = decoder_.decodeIntElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            feedGroup = decoder_.decodeIntElement(descriptor, 4);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            flags = decoder_.decodeIntElement(descriptor, 5);
                            seen |= 0x20;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                decoder_.endStructure(descriptor);
                // The mask check happens in the constructor, not here, so a body missing any
                // element fails only at this call.
                return new FeedEntry(seen, packageName, (String) className, infoType, feedType, feedGroup, flags);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return FeedEntry.$serializer.descriptor;
            }

            @Override
            public void serialize(Encoder encoder, FeedEntry value) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder encoder_ = encoder.beginStructure(descriptor);
                // Written in index order 0 to 5 with nothing skipped; unlike the report's lists,
                // no element here has a default that lets it be omitted.
                encoder_.encodeStringElement(descriptor, 0, value.packageName);
                encoder_.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.className);
                encoder_.encodeIntElement(descriptor, 2, value.infoType);
                encoder_.encodeIntElement(descriptor, 3, value.feedType);
                encoder_.encodeIntElement(descriptor, 4, value.feedGroup);
                encoder_.encodeIntElement(descriptor, 5, value.flags);
                encoder_.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                // INSTANCE must be set before the descriptor is constructed on the next line,
                // which receives it.
                INSTANCE = new $serializer();
                // Six elements, all registered as required below, which matches the 63 mask.
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.UsageReport.FeedEntry", $serializer.INSTANCE, 6);
                pluginDescriptor.addElement("packageName", false);
                pluginDescriptor.addElement("className", false);
                pluginDescriptor.addElement("infoType", false);
                pluginDescriptor.addElement("feedType", false);
                pluginDescriptor.addElement("feedGroup", false);
                pluginDescriptor.addElement("flags", false);
                descriptor = pluginDescriptor;
            }
        }

    }

    /**
     * A timed activity: int type, long startTime and duration, then timeZoneOffset and flags. It
     * has five required elements and no nullable ones.
     */
    public static final class Activity {

        public final int type;

        public final long startTime;

        public final long duration;

        public final int timeZoneOffset;

        public final int flags;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<Activity> serializer() {
                return UsageReport.Activity.$serializer.INSTANCE;
            }
        }

        /**
         * Parameter order is type, timeZoneOffset, flags, startTime, duration, unlike the field
         * and serial order. Because ints widen to long, an int passed to either of the last two
         * parameters compiles without a cast, so a mix-up there can go unnoticed.
         */
        public Activity(int type, int timeZoneOffset, int flags, long startTime, long duration) {
            this.type = type;
            this.startTime = startTime;
            this.duration = duration;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
        }

        // used by the serializer; seen holds one bit per decoded property
        public Activity(int seen, int type, long startTime, long duration, int timeZoneOffset, int flags) {
            // 31 covers bits 0 to 4, so all five elements must appear. For example, a body with
            // only type and startTime gives seen = 3, which fails the check.
            if(31 != (seen & 31)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 31, $serializer.INSTANCE.getDescriptor());
                throw null;
            }

            this.type = type;
            this.startTime = startTime;
            this.duration = duration;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Activity)) {
                return false;
            }
            Activity activity = (Activity) other;
            if(this.type != activity.type) {
                return false;
            }
            if(this.startTime != activity.startTime) {
                return false;
            }
            if(this.duration != activity.duration) {
                return false;
            }
            if(this.timeZoneOffset != activity.timeZoneOffset) {
                return false;
            }
            return this.flags == activity.flags;
        }

        @Override
        public final int hashCode() {
            // Same 31 chain with both longs folded. For example, type 1 with every other field 0
            // gives 31, 961, 29791, then 923521, which is 31^4.
            int hash = this.type * 31;
            long startTime = this.startTime;
            long duration = this.duration;
            return (((hash + (int) (startTime ^ startTime >>> 32)) * 31 + (int) (duration ^ duration >>> 32)) * 31 + this.timeZoneOffset) * 31 + this.flags;
        }

        @Override
        public final String toString() {
            return StringUtils.appendWithSuffix(new StringBuilder("Activity(type=").append(this.type).append(", startTime=").append(this.startTime).append(", duration=").append(this.duration).append(", timeZoneOffset=").append(this.timeZoneOffset).append(", flags="), this.flags, ')');
        }

        /**
         * Five required elements. Decoding accepts any element order, while encoding writes type,
         * startTime, duration, timeZoneOffset and flags in that order.
         */
        public static final class $serializer implements GeneratedSerializer<Activity> {

            private static final PluginGeneratedSerialDescriptor descriptor;

            public static final $serializer INSTANCE;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Order must match the element indices: int, long, long, int, int.
                return new KSerializer[]{(KSerializer) IntSerializer.INSTANCE, (KSerializer) LongSerializer.INSTANCE, (KSerializer) LongSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE};
            }

            @Override
            public Activity deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder decoder_ = decoder.beginStructure(descriptor);
                decoder_.decodeSequentially();
                int readMore = 1;
                // The locals are declared in a different order from the elements; only the case
                // labels tie each value to its index.
                long startTime = 0L;
                long duration = 0L;
                int seen = 0;
                int type = 0;
                int timeZoneOffset = 0;
                int flags = 0;
                while(readMore != 0) {
                    int index = decoder_.decodeElementIndex(descriptor);
                    switch(index) {
                        case -1: {
                            readMore = 0;
                            break;
                        }
                        case 0: {
                            type = decoder_.decodeIntElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            startTime = decoder_.decodeLongElement(descriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            duration = decoder_.decodeLongElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            timeZoneOffset = decoder_.decodeIntElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            flags = decoder_.decodeIntElement(descriptor, 4);
                            seen |= 16;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                decoder_.endStructure(descriptor);
                // This constructor takes values in serial order, unlike the caller-side
                // constructor above.
                return new Activity(seen, type, startTime, duration, timeZoneOffset, flags);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return Activity.$serializer.descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Activity value) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder encoder_ = encoder.beginStructure(descriptor);
                encoder_.encodeIntElement(descriptor, 0, value.type);
                encoder_.encodeLongElement(descriptor, 1, value.startTime);
                encoder_.encodeLongElement(descriptor, 2, value.duration);
                encoder_.encodeIntElement(descriptor, 3, value.timeZoneOffset);
                encoder_.encodeIntElement(descriptor, 4, value.flags);
                encoder_.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                // INSTANCE is set before the descriptor that receives it is built.
                INSTANCE = new $serializer();
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.UsageReport.Activity", $serializer.INSTANCE, 5);
                pluginDescriptor.addElement("type", false);
                pluginDescriptor.addElement("startTime", false);
                pluginDescriptor.addElement("duration", false);
                pluginDescriptor.addElement("timeZoneOffset", false);
                pluginDescriptor.addElement("flags", false);
                descriptor = pluginDescriptor;
            }
        }

    }

    /**
     * One survey answer: int questionType, a non-null String questionReference, int answer, long
     * time, timeZoneOffset and flags. All six elements are required.
     */
    public static final class SurveyResult {

        public final int questionType;

        public final String questionReference;

        public final int answer;

        public final long time;

        public final int timeZoneOffset;

        public final int flags;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<SurveyResult> serializer() {
                return UsageReport.SurveyResult.$serializer.INSTANCE;
            }
        }

        // used by the serializer; seen holds one bit per decoded property
        public SurveyResult(int seen, int questionType, String questionReference, int answer, long time, int timeZoneOffset, int flags) {
            // 63 requires all six elements. Unlike FeedEntry's className, the string here is
            // non-nullable in serial form and goes through the plain string calls.
            if(63 != (seen & 63)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
                throw null;
            }

            this.questionType = questionType;
            this.questionReference = questionReference;
            this.answer = answer;
            this.time = time;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
        }

        /**
         * Caller-side constructor with parameters in the same order as the fields and the
         * elements.
         */
        public SurveyResult(int questionType, String questionReference, int answer, long time, int timeZoneOffset, int flags) {
            this.questionType = questionType;
            this.questionReference = questionReference;
            this.answer = answer;
            this.time = time;
            this.timeZoneOffset = timeZoneOffset;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof SurveyResult)) {
                return false;
            }
            SurveyResult result = (SurveyResult) other;
            if(this.questionType != result.questionType) {
                return false;
            }
            // areEqual lets a null questionReference match another null, although the serializer
            // cannot write a null there.
            if(!Intrinsics.areEqual(this.questionReference, result.questionReference)) {
                return false;
            }
            if(this.answer != result.answer) {
                return false;
            }
            if(this.time != result.time) {
                return false;
            }
            if(this.timeZoneOffset != result.timeZoneOffset) {
                return false;
            }
            return this.flags == result.flags;
        }

        @Override
        public final int hashCode() {
            // questionType times 31 seeds the chain; after the HashUtils step the remaining fields
            // follow the same 31 pattern, with time folded from long to int.
            int hash = this.questionType * 31;
            // HashUtils.addHash folds questionReference into the running hash, scaled by 31,
            // before answer is added.
            int hash2 = (HashUtils.addHash(this.questionReference, hash, 31) + this.answer) * 31;
            long time = this.time;
            return ((hash2 + (int) (time ^ time >>> 32)) * 31 + this.timeZoneOffset) * 31 + this.flags;
        }

        @Override
        public final String toString() {
            return StringUtils.appendWithSuffix(new StringBuilder("SurveyResult(questionType=").append(this.questionType).append(", questionReference=").append(this.questionReference).append(", answer=").append(this.answer).append(", time=").append(this.time).append(", timeZoneOffset=").append(this.timeZoneOffset).append(", flags="), this.flags, ')');
        }

        public static final class $serializer implements GeneratedSerializer<SurveyResult> {

            private static final PluginGeneratedSerialDescriptor descriptor;

            public static final $serializer INSTANCE;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Index 1 is the plain StringSerializer with no nullable wrapper, matching the
                // non-null string calls in deserialize and serialize.
                return new KSerializer[]{(KSerializer) IntSerializer.INSTANCE, (KSerializer) StringSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) LongSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE};
            }

            @Override
            public SurveyResult deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder decoder_ = decoder.beginStructure(descriptor);
                decoder_.decodeSequentially();
                int readMore = 1;
                int seen = 0;
                int questionType = 0;
                String questionReference = null;
                int answer = 0;
                long time = 0L;
                int timeZoneOffset = 0;
                int flags = 0;
                while(readMore != 0) {
                    int index = decoder_.decodeElementIndex(descriptor);
                    switch(index) {
                        case -1: {
                            readMore = 0;
                            break;
                        }
                        case 0: {
                            questionType = decoder_.decodeIntElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            // The string call yields a value here, so questionReference stays null
                            // only when the element is never seen, and then the 63 check rejects
                            // the body.
                            questionReference = decoder_.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            answer = decoder_.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            time = decoder_.decodeLongElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            timeZoneOffset = decoder_.decodeIntElement(descriptor, 4);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            flags = decoder_.decodeIntElement(descriptor, 5);
                            seen |= 0x20;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                decoder_.endStructure(descriptor);
                // Values are passed in serial order; validation happens inside the constructor.
                return new SurveyResult(seen, questionType, questionReference, answer, time, timeZoneOffset, flags);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return SurveyResult.$serializer.descriptor;
            }

            @Override
            public void serialize(Encoder encoder, SurveyResult value) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder encoder_ = encoder.beginStructure(descriptor);
                encoder_.encodeIntElement(descriptor, 0, value.questionType);
                // encodeStringElement takes a non-null String, so a SurveyResult built with a null
                // questionReference cannot be written.
                encoder_.encodeStringElement(descriptor, 1, value.questionReference);
                encoder_.encodeIntElement(descriptor, 2, value.answer);
                encoder_.encodeLongElement(descriptor, 3, value.time);
                encoder_.encodeIntElement(descriptor, 4, value.timeZoneOffset);
                encoder_.encodeIntElement(descriptor, 5, value.flags);
                encoder_.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                // INSTANCE is assigned before the descriptor that receives it.
                INSTANCE = new $serializer();
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.UsageReport.SurveyResult", $serializer.INSTANCE, 6);
                pluginDescriptor.addElement("questionType", false);
                pluginDescriptor.addElement("questionReference", false);
                pluginDescriptor.addElement("answer", false);
                pluginDescriptor.addElement("time", false);
                pluginDescriptor.addElement("timeZoneOffset", false);
                pluginDescriptor.addElement("flags", false);
                descriptor = pluginDescriptor;
            }
        }

    }

    /**
     * One app launch: non-null packageName, nullable className, then infoType, long time,
     * timeZoneOffset, an int duration and flags, seven required elements. duration is an int here,
     * while Activity.duration is a long.
     */
    public static final class Launch {

        public final String packageName;

        public final String className;

        public final int infoType;

        public final long time;

        public final int timeZoneOffset;

        public final int duration;

        public final int flags;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<Launch> serializer() {
                return UsageReport.Launch.$serializer.INSTANCE;
            }
        }

        // used by the serializer; seen holds one bit per decoded property
        public Launch(int seen, String packageName, String className, int infoType, long time, int timeZoneOffset, int duration, int flags) {
            // 127 here means all seven elements, bits 0 to 6; it is the same number as the
            // report's mask but covers different elements. A className written explicitly as null
            // is accepted.
            if(127 != (seen & 127)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
                throw null;
            }

            this.packageName = packageName;
            this.className = className;
            this.infoType = infoType;
            this.time = time;
            this.timeZoneOffset = timeZoneOffset;
            this.duration = duration;
            this.flags = flags;
        }

        /**
         * Caller-side constructor with parameters in the same order as the fields and the
         * elements.
         */
        public Launch(String packageName, String className, int infoType, long time, int timeZoneOffset, int duration, int flags) {
            this.packageName = packageName;
            this.className = className;
            this.infoType = infoType;
            this.time = time;
            this.timeZoneOffset = timeZoneOffset;
            this.duration = duration;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Launch)) {
                return false;
            }
            Launch launch = (Launch) other;
            if(!Intrinsics.areEqual(this.packageName, launch.packageName)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.className, launch.className)) {
                return false;
            }
            if(this.infoType != launch.infoType) {
                return false;
            }
            if(this.time != launch.time) {
                return false;
            }
            if(this.timeZoneOffset != launch.timeZoneOffset) {
                return false;
            }
            if(this.duration != launch.duration) {
                return false;
            }
            return this.flags == launch.flags;
        }

        @Override
        public final int hashCode() {
            // packageName is dereferenced and must be non-null; a null className adds 0, and time
            // is folded from long to int before the last three ints are chained in.
            int hash = this.packageName.hashCode() * 31;
            String className = this.className;
            int hash2 = ((hash + (className == null ? 0 : className.hashCode())) * 31 + this.infoType) * 31;
            long time = this.time;
            return (((hash2 + (int) (time ^ time >>> 32)) * 31 + this.timeZoneOffset) * 31 + this.duration) * 31 + this.flags;
        }

        @Override
        public final String toString() {
            return StringUtils.appendWithSuffix(new StringBuilder("Launch(packageName=").append(this.packageName).append(", className=").append(this.className).append(", infoType=").append(this.infoType).append(", time=").append(this.time).append(", timeZoneOffset=").append(this.timeZoneOffset).append(", duration=").append(this.duration).append(", flags="), this.flags, ')');
        }

        public static final class $serializer implements GeneratedSerializer<Launch> {

            private static final PluginGeneratedSerialDescriptor descriptor;

            public static final $serializer INSTANCE;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Index 1 is nullable, and index 5, duration, uses IntSerializer, so this entry
                // must change if duration ever becomes a long.
                return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) IntSerializer.INSTANCE, (KSerializer) LongSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE};
            }

            @Override
            public Launch deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder decoder_ = decoder.beginStructure(descriptor);
                decoder_.decodeSequentially();
                int readMore = 1;
                int seen = 0;
                String packageName = null;
                Object className = null;
                int infoType = 0;
                long time = 0L;
                int timeZoneOffset = 0;
                int duration = 0;
                int flags = 0;
                while(readMore != 0) {
                    int index = decoder_.decodeElementIndex(descriptor);
                    switch(index) {
                        case -1: {
                            readMore = 0;
                            break;
                        }
                        case 0: {
                            packageName = decoder_.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            // A null className still sets the value 2, so explicit null counts as
                            // present.
                            className = decoder_.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, className);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            infoType = decoder_.decodeIntElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            time = decoder_.decodeLongElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            timeZoneOffset = decoder_.decodeIntElement(descriptor, 4);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            duration = decoder_.decodeIntElement(descriptor, 5);
                            seen |= 0x20;
                            break;
                        }
                        case 6: {
                            flags = decoder_.decodeIntElement(descriptor, 6);
                            // 0x40 is 64, bit 6, for flags, the last element.
                            seen |= 0x40;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                decoder_.endStructure(descriptor);
                // The className cast is unchecked; a null passes through as null.
                return new Launch(seen, packageName, (String) className, infoType, time, timeZoneOffset, duration, flags);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return Launch.$serializer.descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Launch value) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder encoder_ = encoder.beginStructure(descriptor);
                encoder_.encodeStringElement(descriptor, 0, value.packageName);
                // The nullable call lets className be written as null; the element is still
                // written every time.
                encoder_.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.className);
                encoder_.encodeIntElement(descriptor, 2, value.infoType);
                encoder_.encodeLongElement(descriptor, 3, value.time);
                encoder_.encodeIntElement(descriptor, 4, value.timeZoneOffset);
                encoder_.encodeIntElement(descriptor, 5, value.duration);
                encoder_.encodeIntElement(descriptor, 6, value.flags);
                encoder_.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                // INSTANCE is assigned before the descriptor is built with it.
                INSTANCE = new $serializer();
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.UsageReport.Launch", $serializer.INSTANCE, 7);
                pluginDescriptor.addElement("packageName", false);
                pluginDescriptor.addElement("className", false);
                pluginDescriptor.addElement("infoType", false);
                pluginDescriptor.addElement("time", false);
                pluginDescriptor.addElement("timeZoneOffset", false);
                pluginDescriptor.addElement("duration", false);
                pluginDescriptor.addElement("flags", false);
                descriptor = pluginDescriptor;
            }
        }

    }

    /**
     * One posted notification: packageName, post and removal times, timeZoneOffset, removeReason,
     * nullable category, nullable Integer userSentiment, importance and flags. All nine elements
     * are required, and the two nullable ones may be null but must be present.
     */
    public static final class Notification {

        public final String packageName;

        public final long postTime;

        public final long removalTime;

        public final int timeZoneOffset;

        public final int removeReason;

        public final String category;

        /**
         * Boxed so that it can hold null; it is decoded and encoded through a nullable
         * IntSerializer.
         */
        public final Integer userSentiment;

        public final int importance;

        public final int flags;

        public static final Companion Companion = new Companion();

        public static final class Companion {
            public final KSerializer<Notification> serializer() {
                return UsageReport.Notification.$serializer.INSTANCE;
            }
        }

        // used by the serializer; seen holds one bit per decoded property
        public Notification(int seen, String packageName, long postTime, long removalTime, int timeZoneOffset, int removeReason, String category, Integer userSentiment, int importance, int flags) {
            // 511 covers bits 0 to 8, all nine elements. For example, a body without userSentiment
            // leaves 0x40 clear, so seen & 511 = 447 and decoding fails.
            if(511 != (seen & 511)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 511, $serializer.INSTANCE.getDescriptor());
                throw null;
            }

            this.packageName = packageName;
            this.postTime = postTime;
            this.removalTime = removalTime;
            this.timeZoneOffset = timeZoneOffset;
            this.removeReason = removeReason;
            this.category = category;
            this.userSentiment = userSentiment;
            this.importance = importance;
            this.flags = flags;
        }

        /**
         * Caller-side constructor with parameters in the same order as the fields and the
         * elements.
         */
        public Notification(String packageName, long postTime, long removalTime, int timeZoneOffset, int removeReason, String category, Integer userSentiment, int importance, int flags) {
            this.packageName = packageName;
            this.postTime = postTime;
            this.removalTime = removalTime;
            this.timeZoneOffset = timeZoneOffset;
            this.removeReason = removeReason;
            this.category = category;
            this.userSentiment = userSentiment;
            this.importance = importance;
            this.flags = flags;
        }

        @Override
        public final boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof Notification)) {
                return false;
            }
            Notification notification = (Notification) other;
            if(!Intrinsics.areEqual(this.packageName, notification.packageName)) {
                return false;
            }
            if(this.postTime != notification.postTime) {
                return false;
            }
            if(this.removalTime != notification.removalTime) {
                return false;
            }
            if(this.timeZoneOffset != notification.timeZoneOffset) {
                return false;
            }
            if(this.removeReason != notification.removeReason) {
                return false;
            }
            if(!Intrinsics.areEqual(this.category, notification.category)) {
                return false;
            }
            // areEqual compares the boxed values with equals, so two distinct Integer objects
            // holding the same number match.
            if(!Intrinsics.areEqual(this.userSentiment, notification.userSentiment)) {
                return false;
            }
            if(this.importance != notification.importance) {
                return false;
            }
            return this.flags == notification.flags;
        }

        @Override
        public final int hashCode() {
            int hash = this.packageName.hashCode() * 31;
            long postTime = this.postTime;
            long removalTime = this.removalTime;
            // Both longs are folded to ints, then offset and removeReason are chained in before
            // the nullable fields.
            int hash2 = ((((hash + (int) (postTime ^ postTime >>> 32)) * 31 + (int) (removalTime ^ removalTime >>> 32)) * 31 + this.timeZoneOffset) * 31 + this.removeReason) * 31;
            String category = this.category;
            int hash3 = (hash2 + (category == null ? 0 : category.hashCode())) * 31;
            Integer userSentiment = this.userSentiment;
            // A null category or userSentiment adds 0. Integer.hashCode is the value itself, so a
            // userSentiment of 5 adds 5 at this position before the last two multiplications.
            return ((hash3 + (userSentiment != null ? userSentiment.hashCode() : 0)) * 31 + this.importance) * 31 + this.flags;
        }

        @Override
        public final String toString() {
            return StringUtils.appendWithSuffix(new StringBuilder("Notification(packageName=").append(this.packageName).append(", postTime=").append(this.postTime).append(", removalTime=").append(this.removalTime).append(", timeZoneOffset=").append(this.timeZoneOffset).append(", removeReason=").append(this.removeReason).append(", category=").append(this.category).append(", userSentiment=").append(this.userSentiment).append(", importance=").append(this.importance).append(", flags="), this.flags, ')');
        }

        public static final class $serializer implements GeneratedSerializer<Notification> {

            private static final PluginGeneratedSerialDescriptor descriptor;

            public static final $serializer INSTANCE;

            @Override
            public KSerializer<?>[] childSerializers() {
                // Indices 5 and 6 use getNullable wrappers for category and userSentiment; the
                // order must match the nine element indices.
                return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) LongSerializer.INSTANCE, (KSerializer) LongSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer) BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (KSerializer) BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), (KSerializer) IntSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE};
            }

            @Override
            public Notification deserialize(Decoder decoder) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder decoder_ = decoder.beginStructure(descriptor);
                decoder_.decodeSequentially();
                int readMore = 1;
                int seen = 0;
                String packageName = null;
                long postTime = 0L;
                long removalTime = 0L;
                int timeZoneOffset = 0;
                int removeReason = 0;
                Object category = null;
                // Held as Object for the nullable decode calls, then cast to String and Integer at
                // construction.
                Object userSentiment = null;
                int importance = 0;
                int flags = 0;
                while(readMore != 0) {
                    int index = decoder_.decodeElementIndex(descriptor);
                    switch(index) {
                        case -1: {
                            readMore = 0;
                            break;
                        }
                        case 0: {
                            packageName = decoder_.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            postTime = decoder_.decodeLongElement(descriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            removalTime = decoder_.decodeLongElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            timeZoneOffset = decoder_.decodeIntElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            removeReason = decoder_.decodeIntElement(descriptor, 4);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            category = decoder_.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, category);
                            seen |= 0x20;
                            break;
                        }
                        case 6: {
                            // Decoded through IntSerializer under the nullable call, so the boxed
                            // result or null is kept as is.
                            userSentiment = decoder_.decodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, userSentiment);
                            seen |= 0x40;
                            break;
                        }
                        case 7: {
                            importance = decoder_.decodeIntElement(descriptor, 7);
                            seen |= 0x80;
                            break;
                        }
                        case 8: {
                            flags = decoder_.decodeIntElement(descriptor, 8);
                            seen |= 0x100;
                            break;
                        }
                        default: {
                            throw new UnknownFieldException(index);
                        }
                    }
                }

                decoder_.endStructure(descriptor);
                // Values are passed in serial order; the 511 check runs in the constructor.
                return new Notification(seen, packageName, postTime, removalTime, timeZoneOffset, removeReason, (String) category, (Integer) userSentiment, importance, flags);
            }

            @Override
            public SerialDescriptor getDescriptor() {
                return Notification.$serializer.descriptor;
            }

            @Override
            public void serialize(Encoder encoder, Notification value) {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder encoder_ = encoder.beginStructure(descriptor);
                encoder_.encodeStringElement(descriptor, 0, value.packageName);
                encoder_.encodeLongElement(descriptor, 1, value.postTime);
                encoder_.encodeLongElement(descriptor, 2, value.removalTime);
                encoder_.encodeIntElement(descriptor, 3, value.timeZoneOffset);
                encoder_.encodeIntElement(descriptor, 4, value.removeReason);
                encoder_.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, value.category);
                // The nullable element calls let category and userSentiment be written as null;
                // both are still written every time and never skipped.
                encoder_.encodeNullableSerializableElement(descriptor, 6, IntSerializer.INSTANCE, value.userSentiment);
                encoder_.encodeIntElement(descriptor, 7, value.importance);
                encoder_.encodeIntElement(descriptor, 8, value.flags);
                encoder_.endStructure(descriptor);
            }

            @Override
            public KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }

            private $serializer() {
            }

            static {
                // INSTANCE is set first, so the descriptor on the next line receives it.
                INSTANCE = new $serializer();
                // Nine elements, all registered as required below, which matches the 511 mask.
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.UsageReport.Notification", $serializer.INSTANCE, 9);
                pluginDescriptor.addElement("packageName", false);
                pluginDescriptor.addElement("postTime", false);
                pluginDescriptor.addElement("removalTime", false);
                pluginDescriptor.addElement("timeZoneOffset", false);
                pluginDescriptor.addElement("removeReason", false);
                pluginDescriptor.addElement("category", false);
                pluginDescriptor.addElement("userSentiment", false);
                pluginDescriptor.addElement("importance", false);
                pluginDescriptor.addElement("flags", false);
                descriptor = pluginDescriptor;
            }
        }

    }

}
