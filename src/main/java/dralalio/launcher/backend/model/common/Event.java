package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class Event {
   public final String name;
   public final String value;
   public final int flags;

   public static final Companion Companion = new Companion();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Event)) {
         return false;
      } else {
         Event event = (Event)other;
         if (!Intrinsics.areEqual(this.name, event.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.value, event.value)) {
            return false;
         } else {
            return this.flags == event.flags;
         }
      }
   }

   public int hashCode() {
      return (this.name.hashCode() * 31 + this.value.hashCode()) * 31 + this.flags;
   }

   public String toString() {
      return (
         new StringBuilder("Event(name=").append(this.name).append(", value=").append(this.value).append(", flags=").append(this.flags).append(')').toString()
      );
   }

   // Used by the serializer; bits of mask tell which fields were read.
   public Event(int mask, int flags, String name, String value) {
      super();
      if (1 == (mask & 1)) {
         this.name = name;
         if ((mask & 2) == 0) {
            this.value = "";
         } else {
            this.value = value;
         }

         if ((mask & 4) == 0) {
            this.flags = 0;
         } else {
            this.flags = flags;
         }
      } else {
         PluginExceptionsKt.throwMissingFieldException(mask, 1, $serializer.INSTANCE.getDescriptor());
         // not reached: the call above always throws
         throw null;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public KSerializer<Event> serializer() {
         return Event.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<Event> {
      public static final $serializer INSTANCE = new $serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      public KSerializer<?>[] childSerializers() {
         return (new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE});
      }

      public Event deserialize(Decoder decoder) {
         SerialDescriptor desc = this.getDescriptor();
         char firstBit = '\u0001';
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         boolean reading = true;
         int mask = 0;
         String name = null;
         int flags = 0;
         String value = null;

         while(reading) {
            int index = input.decodeElementIndex(this.getDescriptor());
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               name = input.decodeStringElement(this.getDescriptor(), 0);
               mask |= firstBit;
               break;
            case 1:
               value = input.decodeStringElement(this.getDescriptor(), 1);
               mask |= 2;
               break;
            case 2:
               flags = input.decodeIntElement(this.getDescriptor(), 2);
               mask |= 4;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(this.getDescriptor());
         return new Event(mask, flags, name, value);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, Event value) {
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         output.encodeStringElement(desc, 0, value.name);
         boolean encodeFlags = false;
         if (output.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(value.value, "")) {
            output.encodeStringElement(desc, 1, value.value);
         }

         if (output.shouldEncodeElementDefault(desc, 2) || value.flags != 0) {
            encodeFlags = true;
         }

         if (encodeFlags) {
            output.encodeIntElement(desc, 2, value.flags);
         }

         output.endStructure(desc);
      }

      public KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      private $serializer() {
      }

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.Event", INSTANCE, 3);
         serialDescriptor.addElement("name", false);
         serialDescriptor.addElement("value", true);
         serialDescriptor.addElement("flags", true);
         descriptor = serialDescriptor;
      }
   }
}
