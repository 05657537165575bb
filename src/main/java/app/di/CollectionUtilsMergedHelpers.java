/*
 * What R8 merged into CollectionUtils from protobuf (its TextFormat escaper, over the protobuf copy's
 * ByteSequence): library internals, left out of the build with the copy they read. Nothing calls it.
 */
package app.di;

final class CollectionUtilsMergedHelpers {
   public static String escapeString(ByteSequence bytes) {
      StringBuilder sb = new StringBuilder(bytes.size());

      for(int i = 0; i < bytes.size(); ++i) {
         byte byt = bytes.byteAt(i);
         switch (byt) {
            case 7:
               sb.append("\\a");
               break;
            case 8:
               sb.append("\\b");
               break;
            case 9:
               sb.append("\\t");
               break;
            case 10:
               sb.append("\\n");
               break;
            case 11:
               sb.append("\\v");
               break;
            case 12:
               sb.append("\\f");
               break;
            case 13:
               sb.append("\\r");
               break;
            default:
               if (byt == '\"') {
                  sb.append("\\\"");
               } else if (byt == '\'') {
                  sb.append("\\'");
               } else if (byt == '\\') {
                  sb.append("\\\\");
               } else if (32 <= byt && byt < 127) {
                  sb.append((char)byt);
               } else {
                  // non-printable bytes are written as three octal digits
                  sb.append('\\');
                  // Only the low two bits go in the first digit, so a byte like -1 (0xFF) is
                  // written as \377.
                  sb.append((char)((byt >>> 6 & 3) + '0'));
                  sb.append((char)((byt >>> 3 & 7) + '0'));
                  sb.append((char)((byt & 7) + '0'));
               }
         }
      }

      return sb.toString();
   }
}
