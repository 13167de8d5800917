/*
 * Data-binding helpers for TextView: HTML text, durations shown as minutes and seconds, and string
 * resource ids where 0 means empty. The binding conversion and the "recorder_duration" adapter
 * share one static formatter for durations.
 */
package de.brirevio.radioapp.internal.databinding;

import android.databinding.BindingAdapter;
import android.databinding.BindingConversion;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Html;
import android.widget.TextView;

import de.ralnelin.android.lang.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TextViewBindingAdapter {
    /**
     * Only minutes and seconds are printed, so the hour is dropped. For example, 3,725,000 ms (1 h
     * 2 min 5 s) prints "02:05".
     */
    private static SimpleDateFormat recordTimeFormat = new SimpleDateFormat("mm:ss");

    static {
        // Durations are formatted as dates, so no time zone offset may be applied
        recordTimeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @BindingAdapter("html_text")
    public static void setHtmlText(@NonNull TextView view, @Nullable String text) {
        // Null or empty text clears the view. From API 24 on, the compact-mode overload is used.
        if (StringUtils.isFilled(text)) {
            if (Build.VERSION.SDK_INT >= 24) {
                view.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                view.setText(Html.fromHtml(text));
            }
        } else {
            view.setText("");
        }
    }

    @BindingConversion
    public static String formatRecordDuration(Long duration) {
        // A null duration is shown as "00:00".
        if (duration == null) {
            duration = 0L;
        }
        // The milliseconds are read as an epoch instant and formatted in UTC, so the result is the
        // elapsed time.
        return recordTimeFormat.format(new Date(duration));
    }

    @BindingAdapter(value = "recorder_duration")
    public static void setRecordDuration(@NonNull TextView view, Long duration) {
        String durationText = formatRecordDuration(duration);
        view.setText(durationText);
    }

    @BindingAdapter("android:text")
    public static void setTextResource(@NonNull TextView view, @StringRes int text) {
        // A resource id of 0 clears the text rather than being passed to setText(int), which
        // cannot resolve it.
        if (text != 0) {
            view.setText(text);
        } else {
            view.setText("");
        }
    }

    @BindingAdapter("android:hint")
    public static void setHintTextResource(@NonNull TextView view, @StringRes int text) {
        // Same rule for hints: an id of 0 gives an empty hint.
        if (text != 0) {
            view.setHint(text);
        } else {
            view.setHint("");
        }
    }

}
