/*
 * Text helpers for display: joining items with a count of those left out, turning milliseconds
 * into localized hour-and-minute text, marking text as monospace, and splitting identifier-like
 * titles into spaced words. Each method is static and stands alone.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TypefaceSpan;

import dralalio.launcher.R;

import java.util.Collection;
import java.util.Iterator;

public final class TextHelpers {
    /**
     * Appends the optional prefix, then each transformed element separated by a comma and space,
     * stopping after limit elements when limit is zero or more. Example: four items a to d with
     * limit 2 give "a, b +2"; a negative limit joins everything.
     */
    public static String joinToString(Iterable iterable, int limit, String prefix, Function1 transform) {
        StringBuilder stringBuilder = new StringBuilder();
        if (prefix != null) {
            stringBuilder.append(prefix);
        }
        Iterator iterator = iterable.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            count++;
            // The element that pushes count past limit is read but not appended, so count ends one
            // above limit whenever something is cut.
            if (limit >= 0 && count > limit) {
                break;
            }
            if (count > 1) {
                stringBuilder.append(", ");
            }
            stringBuilder.append((CharSequence) transform.invoke(element));
        }
        if (limit >= 0 && limit < count) {
            // Append how many elements were left out.
            int size = 0;
            if (iterable instanceof Collection) {
                size = ((Collection) iterable).size();
            } else {
                // Anything that is not a Collection is walked a second time to count it, so the
                // iterable must allow being iterated twice.
                for (Object element : iterable) {
                    if (++size < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            stringBuilder.append(" +" + (size - limit));
        }
        return stringBuilder.toString();
    }

    public static String formatDuration(Context context, long durationMillis) {
        // Whole hours first, then leftover minutes; seconds are dropped. Example: 5,400,000 ms
        // gives 1 hour and 30 minutes, each formatted by its plural resource and joined with a
        // space.
        int hours = (int) (durationMillis / 3_600_000L);
        int minutes = (int) ((durationMillis % 3_600_000L) / 60_000L);

        Resources resources = context.getResources();
        String hoursStr = resources.getQuantityString(R.plurals.duration_hours_shortest, hours, hours);
        String minutesStr = resources.getQuantityString(R.plurals.duration_minutes_shortest, minutes, minutes);

        return hoursStr + " " + minutesStr;
    }

    public static CharSequence applyMonospace(CharSequence text) {
        // When the BuildFlags.isAtLeastP check fails, the text is returned unchanged with no span.
        if (!BuildFlags.isAtLeastP) {
            return text;
        }
        SpannableString spannable = SpannableString.valueOf(text);
        IntRange range = new IntRange(0, spannable.length());
        spannable.setSpan(new TypefaceSpan(Typeface.MONOSPACE),
                0,
                range.getLast(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Capitalizes the first letter of each word, lower-cases the rest, turns runs of underscores,
     * hyphens, dots and spaces into one space, and spaces off digit runs. Example: "user_name2"
     * becomes "User Name 2"; with capitalize true, "userName" becomes "User Name".
     */
    public static StringBuilder humanize(CharSequence title, boolean capitalize) {
        StringBuilder result = new StringBuilder(title.length() + 1);

        boolean hasLowerCase = false;
        boolean startOfWord = true;
        boolean lastWasDigit = false;

        // hasLowerCase is only computed when capitalize is set, so splitting before capitals
        // happens only then; with capitalize false, "userName" becomes "Username".
        if (capitalize) {
            for (int i = 0; i < title.length(); i++) {
                char character = title.charAt(i);
                if (Character.isLetter(character) && Character.isLowerCase(character)) {
                    hasLowerCase = true;
                    break;
                }
            }
        }

        for (int i = 0; i < title.length(); i++) {
            char character = title.charAt(i);
            if (Character.isDigit(character)) {
                if (!startOfWord && !lastWasDigit) {
                    result.append(' ');
                }
                result.append(character);
                lastWasDigit = true;
                startOfWord = false;
                continue;
            }
            if (character == '_' || character == '-' || character == '.' || character == ' ') {
                if (!startOfWord) {
                    result.append(' ');
                    startOfWord = true;
                }
                continue;
            }
            if (lastWasDigit && !startOfWord) {
                result.append(' ');
                startOfWord = true;
            }
            lastWasDigit = false;
            // Split before capitals only when the text also has lower-case letters.
            if (hasLowerCase && !startOfWord && Character.isUpperCase(character)) {
                result.append(' ');
                startOfWord = true;
            }
            result.append(startOfWord ? Character.toUpperCase(character) : Character.toLowerCase(character));
            startOfWord = false;
        }

        return result;
    }
}
