/*
 * Models a response with an integer version and two string lists, and converts it to and from any
 * kotlinx.serialization format. The nested serializer's deserialize reads elements by index and
 * records each one in a bit mask. It then hands that mask to the four-argument constructor, which
 * rejects the object unless all three bits are set. serialize writes the fields in descriptor
 * order 0, 1, 2, and the companion exposes the single serializer instance.
 */
package dralalio.launcher.backend.model.common;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppInfoResponse {
   public static final Companion Companion = new Companion();
   public final List<String> similarApps;
   public final List<String> tags;
   public final int version;

   public AppInfoResponse(int seen0, int version, List<String> similarApps, List<String> tags) {
      // seen0 holds one bit per field read; all three are required
      if ((seen0 & 7) == 7) {
         this.version = version;
         this.similarApps = similarApps;
         this.tags = tags;
      } else {
         // The helper gets the seen mask, the required mask and the descriptor so it can fail with
         // a missing-field error; the throw null after it satisfies Java's rule that final fields
         // be assigned on every path that completes normally.
         PluginExceptionsKt.throwMissingFieldException(seen0, 7, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AppInfoResponse)) {
         return false;
      } else {
         AppInfoResponse response = (AppInfoResponse) other;
         if (this.version != response.version) {
            return false;
         } else if (!Intrinsics.areEqual(this.similarApps, response.similarApps)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.tags, response.tags);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: version 2 with list hashes 5 and 7 gives (2*31+5)*31+7 = 2084.
      return (this.version * 31 + this.similarApps.hashCode()) * 31 + this.tags.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("AppInfoResponse(version=");
      builder.append(this.version);
      builder.append(", similarApps=");
      builder.append(this.similarApps);
      builder.append(", tags=");
      builder.append(this.tags);
      builder.append(')');
      return builder.toString();
   }

   public static final class $serializer implements GeneratedSerializer<AppInfoResponse> {
      private static final PluginGeneratedSerialDescriptor descriptor;
      public static final $serializer INSTANCE = new $serializer();

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         IntSerializer intSerializer = IntSerializer.INSTANCE;
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // The order int, list, list must match the element indices 0, 1, 2 declared in the static
         // block.
         return new KSerializer[]{intSerializer, new ArrayListSerializer<>(stringSerializer), new ArrayListSerializer<>(stringSerializer)};
      }

      @Override
      public AppInfoResponse deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         input.decodeSequentially();
         Object similarApps = null;
         boolean reading = true;
         int version = 0;
         Object tags = null;
         int seen = 0;

         while (reading) {
            // Index -1 means the decoder has no more elements, and indices beyond 2 raise
            // UnknownFieldException. Elements may arrive in any order, and a repeated version key
            // simply overwrites the earlier value.
            int index = input.decodeElementIndex(descriptor);
            if (index == -1) {
               reading = false;
            } else if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     throw new UnknownFieldException(index);
                  }

                  StringSerializer tagSerializer = StringSerializer.INSTANCE;
                  tags = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(tagSerializer), tags);
                  // Bit 4 marks tags, bit 2 marks similar_apps and bit 1 marks version; the
                  // constructor later checks all three together.
                  seen |= 4;
               } else {
                  StringSerializer appSerializer = StringSerializer.INSTANCE;
                  similarApps = input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(appSerializer), similarApps);
                  seen |= 2;
               }
            } else {
               version = input.decodeIntElement(descriptor, 0);
               seen |= 1;
            }
         }

         input.endStructure(descriptor);
         // Missing fields leave these locals at 0 or null, but the constructor throws before they
         // can be stored.
         return new AppInfoResponse(seen, version, (List) similarApps, (List) tags);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, AppInfoResponse value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // All three fields are written, none skipped, so encoded output carries every element the
         // decoder requires.
         output.encodeIntElement(descriptor, 0, value.version);
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         output.encodeSerializableElement(descriptor, 1, new ArrayListSerializer<>(stringSerializer), value.similarApps);
         output.encodeSerializableElement(descriptor, 2, new ArrayListSerializer<>(stringSerializer), value.tags);
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         // The serial name is the fully qualified class name and 3 is the element count; each
         // false flag marks an element as not optional, matching the required mask 7.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.AppInfoResponse", INSTANCE, 3);
         serialDescriptor.addElement("version", false);
         // The encoded key is similar_apps, not the Java field name similarApps, so incoming data
         // must use the underscore form.
         serialDescriptor.addElement("similar_apps", false);
         serialDescriptor.addElement("tags", false);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      /**
       * Returns the shared serializer object rather than creating a new one.
       */
      public final KSerializer<AppInfoResponse> serializer() {
         return $serializer.INSTANCE;
      }
   }
}
