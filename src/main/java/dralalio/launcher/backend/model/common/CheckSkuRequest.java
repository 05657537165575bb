/*
 * Holds a SKU string and an app version string, and converts them to and from a
 * kotlinx.serialization format. Code that builds a request uses the one-argument constructor,
 * which fixes appVersion to a constant. Decoding goes through the nested serializer, which
 * collects both strings with a two-bit mask and passes that mask to the checking constructor.
 * serialize writes sku and then appVersion in descriptor order, and the companion returns the one
 * serializer instance.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class CheckSkuRequest {
   public static final Companion Companion = new Companion();
   public final String appVersion;
   public final String sku;

   /**
    * Callers supply only the SKU, and the version is always the same literal, so two requests
    * built here for one SKU compare equal.
    */
   public CheckSkuRequest(String sku) {
      this.sku = sku;
      appVersion = "901";
   }

   public CheckSkuRequest(int seen0, String sku, String appVersion) {
      // seen0 holds one bit per field read; both are required
      if ((seen0 & 3) == 3) {
         this.sku = sku;
         this.appVersion = appVersion;
      } else {
         // The helper receives the seen mask, the required mask 3 and the descriptor to raise a
         // missing-field error; throw null keeps the final fields definitely assigned for the
         // compiler.
         PluginExceptionsKt.throwMissingFieldException(seen0, 3, $serializer.INSTANCE.getDescriptor());
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CheckSkuRequest)) {
         return false;
      } else {
         CheckSkuRequest request = (CheckSkuRequest) other;
         // Both fields must match; sku is compared first, so a differing SKU returns false without
         // checking appVersion.
         if (!Intrinsics.areEqual(this.sku, request.sku)) {
            return false;
         } else {
            return Intrinsics.areEqual(appVersion, request.appVersion);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: with an sku hash of 10 and an appVersion hash of 3, the result is 10*31+3 = 313.
      return this.sku.hashCode() * 31 + appVersion.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("CheckSkuRequest(sku=");
      builder.append(this.sku);
      builder.append(", appVersion=");
      builder.append(appVersion);
      builder.append(')');
      return builder.toString();
   }

   public static final class $serializer implements GeneratedSerializer<CheckSkuRequest> {
      private static final PluginGeneratedSerialDescriptor descriptor;
      public static final $serializer INSTANCE = new $serializer();

      private $serializer() {
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         StringSerializer stringSerializer = StringSerializer.INSTANCE;
         // One string serializer per element, in index order: sku, then appVersion.
         return new KSerializer[]{stringSerializer, stringSerializer};
      }

      @Override
      public CheckSkuRequest deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(descriptor);
         input.decodeSequentially();
         String appVersion = null;
         boolean reading = true;
         String sku = null;
         int seen = 0;

         while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // -1 ends the loop; index 0 is sku, 1 is appVersion, and any other index is unknown
            // and aborts decoding.
            if (index == -1) {
               reading = false;
            } else if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               appVersion = input.decodeStringElement(descriptor, 1);
               // Bit 2 records appVersion and bit 1 records sku; a repeated key overwrites the
               // earlier string.
               seen |= 2;
            } else {
               sku = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         }

         input.endStructure(descriptor);
         // The mask, not the locals, decides validity, so a missing key fails even though its
         // local is still null.
         return new CheckSkuRequest(seen, sku, appVersion);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public void serialize(Encoder encoder, CheckSkuRequest value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);
         // Elements are written by index, so the keys in the output follow the names registered in
         // the static block.
         output.encodeStringElement(descriptor, 0, value.sku);
         output.encodeStringElement(descriptor, 1, value.appVersion);
         output.endStructure(descriptor);
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CheckSkuRequest", INSTANCE, 2);
         serialDescriptor.addElement("sku", false);
         // Both elements are marked non-optional, matching the required mask 3; their names are
         // the keys used in encoded data.
         serialDescriptor.addElement("appVersion", false);
         descriptor = serialDescriptor;
      }
   }

   public static final class Companion {
      /**
       * Returns the shared serializer instead of building a new one per call.
       */
      public final KSerializer<CheckSkuRequest> serializer() {
         return $serializer.INSTANCE;
      }
   }
}
