package app.di;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.node.Owner;

import app.common.LocalizedDigits;
import app.common.PadStartFunction;
import app.model.AppSettings;
import app.model.JsonInstance;
import app.ui2.StringTransformLambda;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import okio.BufferedSink;
import okio.BufferedSource;

import timber.log.Timber;

import ui.FocusDirectionMapper;

public final class FormatUtils {

    // Bytes 0x80..0xBF are UTF-8 continuation bytes.
    public static boolean isUtf8CharStart(byte b) {
        // As a signed byte 0xBF is -65, so -128..-65 give false. Every other value gives true, for
        // example 0x41 (65) or 0xC3 (-61).
        return b > -65;
    }

    public static final androidx.compose.ui.geometry.Rect getWindowBounds(View view) {
        int[] location = new int[2];
        // Fills location with the view's top-left x and y in window coordinates. For example,
        // location (10, 20) with a 100x50 view gives Rect(10, 20, 110, 70).
        view.getLocationInWindow(location);
        float left = location[0];
        return new androidx.compose.ui.geometry.Rect(left, location[1], view.getWidth() + left, (float) location[1] + view.getHeight());
    }

    public static final float computeDelta(DecayAnimationSpec<Float> layoutScope, float from, float to) {
        TwoWayConverter<Float, AnimationVector1D> converter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        // Passes from as the initial value and to as the initial velocity of the vectorized decay.
        // It returns the value at which the decay comes to rest.
        return layoutScope.vectorize(converter).getTargetValue(new AnimationVector1D(from), new AnimationVector1D(to)).getValue();
    }

    public static void checkNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static int floorToInt(double value) {
        int truncated = (int) value;
        // The cast truncates toward zero, so negative non-integers need one less. For example,
        // -2.5 truncates to -2, and since -2 > -2.5 the result is -3, while 2.5 gives 2.
        return truncated <= value ? truncated : truncated - 1;
    }

    public static String groupWithDashes(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(text, "<this>");
        Function1<CharSequence, String> transform = CharSequence::toString;
        Intrinsics.checkNotNullParameter(transform, "transform");
        int length = text.length();
        int fullChunks = length / 4;
        int partialChunk = length % 4 == 0 ? 0 : 1;
        // Sized for the full chunks plus one short tail chunk. For example, length 9 gives 2 + 1 =
        // 3.
        ArrayList chunks = new ArrayList<>(fullChunks + partialChunk);
        int end;
        for (int start = 0; start >= 0 && start < length; start = end) {
            end = start + 4;
            // The last chunk is cut at length, so 9 characters give ranges 0–4, 4–8 and 8–9. The
            // end >= 0 and start >= 0 checks stop int overflow of start + 4 from looping. An empty
            // string yields no chunks.
            chunks.add(transform.invoke(text.subSequence(start, end >= 0 && end <= length ? end : length)));
        }
        // Chunks pass through StringTransformLambda and are joined with '-'. A limit of -1 means
        // nothing is truncated.
        return CollectionsKt.joinToString(chunks, "-", "", "", -1, "...", new StringTransformLambda(1, null));
    }

    public static String formatIban(String iban) {
        // Case-sensitive search for the first "IR" anywhere in the input. Only that occurrence is
        // removed, and it is added back in front later.
        int index = StringsKt.indexOf(iban, "IR", 0, false);
        String result = "";
        if (index >= 0) {
            iban = StringsKt.replaceRange(iban, index, "IR".length() + index, "").toString();
        }
        // Splits the first 2+4+4+4+4+4 word characters and whatever follows into seven groups. If
        // fewer than 23 word characters are present, replaceFirst returns the input unchanged.
        Pattern pattern = Pattern.compile("(\\w{2})(\\w{4})(\\w{4})(\\w{4})(\\w{4})(\\w{4})(\\w+)");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(iban);
        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
        String spaced = matcher.replaceFirst(new StringBuilder().append("$1").append(" ").append("$2").append(" ").append("$3").append(" ").append("$4").append(" ").append("$5").append(" ").append("$6").append(" ").append("$7").toString());
        Intrinsics.checkNotNullExpressionValue(spaced, "replaceFirst(...)");
        // Each space-separated part passes through PadStartFunction before being rejoined with
        // single spaces and prefixed with "IR".
        String formatted = "IR".concat(CollectionsKt.joinToString((Iterable) StringsKt.split(spaced, new String[]{" ".toString()}, false, 0), " ", "", "", -1, "...", new PadStartFunction(null)));
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        // Accepts only a 32-character result (6 spaces + 28 - 2). For example, 24 characters after
        // the prefix give parts 2,4,4,4,4,4,2: 24 + 6 spaces + 2 = 32. Any other length returns
        // the empty string.
        if (formatted.length() == " ".length() * 6 + 28 - 2) {
            result = formatted;
        }
        return result == null ? "" : result;
    }

    // Bit 4 of defaultsMask selects the default of two fraction digits.
    public static String formatNumber(double value, boolean grouped, int fractionDigits, int defaultsMask) {
        // Each wrapper in this class passes 12, which has this bit set, so those wrappers always
        // show two fraction digits.
        if ((defaultsMask & 4) != 0) {
            fractionDigits = 2;
        }
        double pow = Math.pow(10.0d, fractionDigits);
        // The fractional part of the absolute value is scaled by 10^fractionDigits and rounded
        // half-up. For example, 1234.05 with 2 digits gives 5.
        int fraction = new BigDecimal((Math.abs(value) % 1) * pow).setScale(0, RoundingMode.HALF_UP).intValue();
        // new BigDecimal throws NumberFormatException for a NaN or infinite value.
        BigDecimal whole = new BigDecimal(Math.abs(value)).setScale(0, RoundingMode.DOWN);
        // Rounding can reach 10^fractionDigits and must carry into the whole part. For example,
        // 0.999 with 2 digits rounds to 100, which becomes whole 1 and fraction 0.
        if (fraction >= pow) {
            Intrinsics.checkNotNull(whole);
            whole = whole.add(BigDecimal.ONE);
            Intrinsics.checkNotNullExpressionValue(whole, "add(...)");
            fraction = 0;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(whole);
        int groups = sb.length() / 3;
        if (grouped) {
            // Inserts the separator at every third position counted from the end. The suffix
            // length stays fixed as insertions grow the builder, so 1234567 becomes 1,234,567 and
            // 123456 becomes 123,456, with no separator at position 0. Only the whole part is
            // grouped, because the fraction is appended afterwards.
            for (int offset = groups * 3; offset > 0; offset -= 3) {
                int position = sb.length() - offset;
                if (position > 0) {
                    sb.insert(position, "\u066c");
                }
            }
        }
        // A zero fraction is dropped, so 1234.0 prints 1234 while 1234.5 prints 1234.50.
        if (fraction > 0) {
            sb.append(".");
            // Left-pads with zeros to fractionDigits, so a fraction of 5 with 2 digits prints as
            // .05.
            for (int padding = fractionDigits - String.valueOf(fraction).length(); padding > 0; padding--) {
                sb.append(0);
            }
            sb.append(fraction);
        }
        // The minus sign is added only when something nonzero is shown. For example, -0.001 with 2
        // digits prints 0, not -0.
        if (value < 0 && (whole.signum() != 0 || fraction > 0)) {
            sb.insert(0, "-");
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final String formatGroupedFromInt(int value) {
        // Formats the value returned by FocusDirectionMapper.map with grouping.
        return formatGrouped(FocusDirectionMapper.map(value));
    }

    public static final String toLatinDigits(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        int length = text.length();
        String result = "";
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '\u06f0':
                    ch = '0';
                    break;
                case '\u06f1':
                    ch = '1';
                    break;
                case '\u06f2':
                    ch = '2';
                    break;
                case '\u06f3':
                    ch = '3';
                    break;
                case '\u06f4':
                    ch = '4';
                    break;
                case '\u06f5':
                    ch = '5';
                    break;
                case '\u06f6':
                    ch = '6';
                    break;
                case '\u06f7':
                    ch = '7';
                    break;
                case '\u06f8':
                    ch = '8';
                    break;
                case '\u06f9':
                    ch = '9';
                    break;
                default:
                    break;
            }
            result = result + ch;
        }
        return result;
    }

    public static final String formatPlain(double value) {
        return formatNumber(value, false, 0, 12);
    }

    public static final String formatLocalized(int value) {
        // An int has no fractional part, so the result has no decimals even with the two-digit
        // default. Its digits are then localized.
        return localizeDigits(formatNumber(value, false, 0, 12));
    }

    public static final String formatLocalized(long value) {
        // Converting the long to double loses exactness above 2^53 before formatting.
        return localizeDigits(formatNumber(value, false, 0, 12));
    }

    public static final String localizeDigits(String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int ch = chars[i];
            // Only '0'..'9' (48..57) are replaced, by LocalizedDigits.DIGITS[ch - 48]. Signs, the
            // decimal point and separators pass through.
            if (48 <= ch && ch < 58) {
                char[] digits = LocalizedDigits.DIGITS;
                ch -= 48;
                builder.append(digits[ch]);
            } else {
                builder.append((char) ch);
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public static final String formatGrouped(double value) {
        return formatNumber(value, true, 0, 12);
    }

    public static final String formatToman(double value) {
        // Appends a fixed suffix, with a leading space, to the grouped number.
        return formatGrouped(value).concat(" \u062a\u0648\u0645\u0627\u0646");
    }

    public static final boolean requestFocusInDirection(View view, Integer direction, Rect rect) {
        boolean requestFocus;
        if (direction == null) {
            // Without a direction the view requests focus on its own, and rect is ignored.
            requestFocus = view.requestFocus();
        } else if (!(view instanceof ViewGroup)) {
            // A plain view gets the direction and rect passed straight to requestFocus.
            requestFocus = view.requestFocus(direction.intValue(), rect);
        } else {
            ViewGroup group = (ViewGroup) view;
            if (group.isFocused()) {
                // A group that is already focused counts as success, and no request is made.
                requestFocus = true;
            } else if (group.isFocusable() && !view.hasFocus()) {
                // A focusable group with no focused descendant takes focus itself.
                requestFocus = view.requestFocus(direction.intValue(), rect);
            } else if (view instanceof Owner) {
                // Owner's view is AndroidComposeView, which javac cannot read from the library.
                requestFocus = view.requestFocus(direction.intValue(), rect);
            } else if (rect != null) {
                // Looks inside the group for the nearest focusable view in the given direction,
                // starting from rect. If none is found, the group handles the request.
                View next = FocusFinder.getInstance().findNextFocusFromRect(group, rect, direction);
                requestFocus = next != null ? next.requestFocus(direction.intValue(), rect)
                        : view.requestFocus(direction.intValue(), rect);
            } else {
                // Without a rect, the search starts from the currently focused descendant, or from
                // null when nothing inside has focus.
                View focused = view.hasFocus() ? view.findFocus() : null;
                View next = FocusFinder.getInstance().findNextFocus(group, focused, direction);
                requestFocus = next != null ? next.requestFocus(direction.intValue())
                        : view.requestFocus(direction.intValue());
            }
        }
        return requestFocus;
    }

    // Maps a Compose focus direction to the matching android.view.View constant.
    public static final Integer toAndroidFocusDirection(int direction) {
        // For example, Up (5) becomes 33, View.FOCUS_UP, and Next (1) becomes 2,
        // View.FOCUS_FORWARD. Any unlisted value gives null.
        return direction == 5 ? Integer.valueOf(33)
                : direction == 6 ? Integer.valueOf(130)
                : direction == 3 ? Integer.valueOf(17)
                : direction == 4 ? Integer.valueOf(66)
                : direction == 1 ? Integer.valueOf(2) : direction == 2 ? Integer.valueOf(1) : null;
    }

    // Maps an android.view.View focus constant to the matching Compose focus direction.
    // The direction is given as its int value: 1 Next, 2 Previous, 3 Left, 4 Right, 5 Up, 6 Down.
    public static final Integer toFocusDirection(int direction) {
        // This is the inverse of toAndroidFocusDirection. For example, FOCUS_BACKWARD (1) gives 2,
        // FOCUS_FORWARD (2) gives 1 and FOCUS_LEFT (17) gives 3. Any other value gives null.
        return direction != 1
                ? direction != 2
                ? direction != 17 ? direction != 33 ? direction != 66 ? direction != 130 ? null : Integer.valueOf(6) : Integer.valueOf(4) : Integer.valueOf(5)
                : Integer.valueOf(3) : Integer.valueOf(1) : Integer.valueOf(2);
    }

    public Object readFrom(BufferedSource source, Continuation<? super AppSettings> continuation) throws java.io.IOException {
        Json json = JsonInstance.INSTANCE.getJson();
        InputStream input = source.inputStream();
        AppSettings settings;
        try {
            Json format = JsonInstance.INSTANCE.getJson();
            KSerializer<AppSettings> serializer = AppSettings.Companion.serializer();
            // Starts the buffer at the larger of 8192 bytes and what available() reports. The copy
            // then runs in 8192-byte chunks until the end of the stream.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, input.available()));
            ByteStreamsKt.copyTo(input, buffer, 8192);
            byte[] bytes = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
            // The whole stream is decoded as UTF-8 text before it is parsed as AppSettings JSON.
            settings = format.decodeFromString(serializer, new String(bytes, Charsets.UTF_8));
        } catch (SerializationException exception) {
            Timber.Forest.e("Can't read app-settings from datastore. error:");
            exception.printStackTrace();
            AppSettings.RegistrationMode registrationMode = AppSettings.RegistrationMode.NewBradaDorOnWebView;
            AppSettings.MapProvider mapProvider = AppSettings.MapProvider.OpenStreetMap;
            // These default settings are returned when the stored bytes cannot be parsed.
            settings = new AppSettings(false, false, CollectionsKt.emptyList(), "", null, registrationMode, mapProvider, null, null, null, true, null, null, null);
        }
        return settings;
    }

    public Object writeTo(Object value, BufferedSink sink, Continuation<? super Unit> continuation) {
        try {
            Json json = JsonInstance.INSTANCE.getJson();
            OutputStream output = sink.outputStream();
            // value must be an AppSettings. Any other type throws ClassCastException, which the
            // catch rethrows unchanged.
            AppSettings settings = (AppSettings) value;
            Json.Default format = Json.Default;
            KSerializer<AppSettings> serializer = AppSettings.Companion.serializer();
            format.getClass();
            Intrinsics.checkNotNullParameter(serializer, "serializer");
            // Json.encodeToString writes through a pooled char buffer and gives the buffer back
            // even when serialization throws.
            String text = format.encodeToString(serializer, settings);
            byte[] bytes = text.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // Writes the UTF-8 bytes of the JSON text to the sink's output stream.
            output.write(bytes);
            Unit result = Unit.INSTANCE;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Returns Unit directly, so the write completes without suspending.
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
