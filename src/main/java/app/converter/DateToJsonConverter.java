/*
 * Retrofit converter that renders a Date with the date adapter held by a DateConverterFactory,
 * then, when quoted is true, cuts the surrounding quote marks off the JSON text.
 */
package app.converter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import retrofit2.Converter;

public final class DateToJsonConverter implements Converter<Date, String> {
    public final DateConverterFactory adapter;
    /**
     * False returns the text from toJson exactly as produced.
     */
    public final boolean quoted;

    public DateToJsonConverter(DateConverterFactory dateConverterFactory, boolean quoted) {
        this.adapter = dateConverterFactory;
        this.quoted = quoted;
    }

    @Override
    public final String convert(Date date) {
        String json = this.adapter.getDateAdapter().toJson(date);
        if (this.quoted) {
            // Only the quoted path requires a non-null result; a null json throws here.
            Intrinsics.checkNotNull(json);
            // Strip leading and trailing quote characters
            char[] quoteChars = new char[]{'\"'};
            int end = json.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                char current = json.charAt(!startFound ? start : end);
                int index = 0;
                while (true) {
                    if (index >= 1) {
                        index = -1;
                        break;
                    }
                    if (current == quoteChars[index]) {
                        break;
                    }
                    index++;
                }
                boolean isQuote = index >= 0;
                if (!startFound) {
                    if (!isQuote) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isQuote) {
                    break;
                }
                end--;
            }
            return json.subSequence(start, end + 1).toString();
        }
        return json;
    }
}
