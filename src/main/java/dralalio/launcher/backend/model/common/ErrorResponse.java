package dralalio.launcher.backend.model.common;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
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

public final class ErrorResponse {
   public final int status;
   public final String errorMessage;
   public final String route;
   public final String reason;

   public static final Companion Companion = new Companion();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ErrorResponse)) {
         return false;
      } else {
         ErrorResponse response = (ErrorResponse)other;
         if (this.status != response.status) {
            return false;
         } else if (!Intrinsics.areEqual(this.reason, response.reason)) {
            return false;
         } else if (!Intrinsics.areEqual(this.errorMessage, response.errorMessage)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.route, response.route);
         }
      }
   }

   public int hashCode() {
      return (((this.status * 31 + this.reason.hashCode()) * 31 + (this.errorMessage == null ? 0 : this.errorMessage.hashCode())) * 31)
         + this.route.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ErrorResponse(status=");
      builder.append(this.status)
         .append(", reason=")
         .append(this.reason)
         .append(", errorMessage=")
         .append(this.errorMessage)
         .append(", route=");
      return builder.append(this.route).append(')').toString();
   }

   // Used by the serializer; bits of mask tell which fields were read.
   public ErrorResponse(int mask, int status, String reason, String errorMessage, String route) {
      super();
      if (11 == (mask & 11)) {
         this.status = status;
         this.reason = reason;
         if ((mask & 4) == 0) {
            this.errorMessage = null;
         } else {
            this.errorMessage = errorMessage;
         }

         this.route = route;
      } else {
         PluginExceptionsKt.throwMissingFieldException(mask, 11, $serializer.INSTANCE.getDescriptor());
         // not reached: the call above always throws
         throw null;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public KSerializer<ErrorResponse> serializer() {
         return ErrorResponse.$serializer.INSTANCE;
      }
   }

   public static final class $serializer implements GeneratedSerializer<ErrorResponse> {
      public static final $serializer INSTANCE = new $serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      public KSerializer<?>[] childSerializers() {
         return (new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), StringSerializer.INSTANCE});
      }

      public ErrorResponse deserialize(Decoder decoder) {
         SerialDescriptor desc = this.getDescriptor();
         char firstBit = '\u0001';
         CompositeDecoder input = decoder.beginStructure(desc);
         input.decodeSequentially();
         int status = 0;
         int mask = 0;
         boolean reading = true;
         Object reason = null;
         String route = null;
         Object errorMessage = null;

         while(reading) {
            int index = input.decodeElementIndex(this.getDescriptor());
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               status = input.decodeIntElement(this.getDescriptor(), 0);
               mask |= firstBit;
               break;
            case 1:
               reason = input.decodeStringElement(this.getDescriptor(), 1);
               mask |= 2;
               break;
            case 2:
               errorMessage = input.decodeNullableSerializableElement(this.getDescriptor(), 2, StringSerializer.INSTANCE, errorMessage);
               mask |= 4;
               break;
            case 3:
               route = input.decodeStringElement(this.getDescriptor(), 3);
               mask |= 8;
               break;
            default:
               throw new UnknownFieldException(index);
            }
         }

         input.endStructure(this.getDescriptor());
         return new ErrorResponse(mask, status, (String)reason, (String)errorMessage, route);
      }

      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      public void serialize(Encoder encoder, ErrorResponse value) {
         SerialDescriptor desc = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(desc);
         output.encodeIntElement(desc, 0, value.status);
         output.encodeStringElement(desc, 1, value.reason);
         if (output.shouldEncodeElementDefault(desc, 2) || value.errorMessage != null) {
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.errorMessage);
         }

         output.encodeStringElement(desc, 3, value.route);
         output.endStructure(desc);
      }

      public KSerializer<?>[] typeParametersSerializers() {
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }

      private $serializer() {
      }

      static {
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.ErrorResponse", INSTANCE, 4);
         serialDescriptor.addElement("status", false);
         serialDescriptor.addElement("reason", false);
         serialDescriptor.addElement("error_message", true);
         serialDescriptor.addElement("route", false);
         descriptor = serialDescriptor;
      }
   }
}
