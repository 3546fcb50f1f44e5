/*
 * Keeps a TracebackPanel over the current activity's content view, fills it with entries parsed
 * from submitted JSON reports, and shows an entry's key-value items in a dialog. The constructor
 * derives a parser and a filter from one config object; submitReport filters, parses and hands a
 * LogEntry to the panel on the main thread. attach must run before entries appear, and detach
 * clears the activity so display does nothing.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public final class ReportOverlay implements ReportListener {

    /**
     * Created on the first attach that finds a usable root, then reused and moved between
     * activities.
     */
    TracebackPanel overlay;
    private final JsonRecordParser parser;
    private final ReportFilter filter;

    private Activity activity;
    /**
     * Filled by the static block, which runs before mainHandler is set up because static
     * initializers run in source order.
     */
    private static char[] decodeTable;

    static {
        loadDecodeTable();
    }

    /**
     * Bound to the main looper so entries reach the panel on the UI thread whatever thread calls
     * submitReport.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReportOverlay(JSONObject config) {
        TracebackConfig cfg = new TracebackConfig(config);
        this.parser = new JsonRecordParser(cfg);
        this.filter = new ReportFilter(cfg);
    }

    public final void submitReport(JSONObject report) {
        // Drops the report when filtering is on and rejects it, or when it is null.
        if ((filter.isEnabled() && !filter.accepts(report)) || report == null) {
            return;
        }

        final ReportData data = parser.parse(report);

        // Without an attached panel the parsed data is discarded, not queued.
        if (overlay != null) {
            final LogEntry logEntry = new LogEntry(data.name, data.message, data.source, data.timestamp, data.items);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    overlay.addEntry(logEntry);
                }
            });
        }
    }

    /**
     * Stores the activity for display, then adds the panel to android.R.id.content unless a view
     * carrying the decoded tag is already there.
     */
    public final void attach(Activity activity) {
        this.activity = activity;

        ViewGroup root = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (root != null && root.findViewWithTag(decodeText("", new int[]{}, false).intern()) == null) {
            if (overlay == null) {
                overlay = new TracebackPanel(root.getContext(), this);
            }

            ViewGroup overlayParent = (ViewGroup) overlay.getParent();
            // A view can have only one parent, so the panel is taken from its previous root before
            // being added to this one.
            if (overlayParent != null) {
                overlayParent.removeView(overlay);
            }

            root.addView(overlay);
        }
    }

    public final void detach(Activity activity) {
        // The activity is cleared even when the argument is null; the panel object is kept for a
        // later attach.
        this.activity = null;

        ViewGroup root = activity == null ? null : (ViewGroup) activity.findViewById(android.R.id.content);
        if (overlay != null && root != null) {
            root.removeView(overlay);
        }
    }

    @Override
    public final void display(final LogEntry entry) {

        if (activity == null) {
            return;
        }

        final KeyValueList keyValues = entry.getItems();
        final TwoLineAdapter adapter = new TwoLineAdapter(activity, keyValues);

        // Material alert theme on API 21 and later, the device-default light dialog theme below.
        final int theme = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                android.R.style.Theme_Material_Light_Dialog_Alert :
                android.R.style.Theme_DeviceDefault_Light_Dialog;

        AlertDialog.Builder builder= new AlertDialog.Builder(activity, theme);
        // With a null click listener the rows do nothing; the list settings below also remove
        // focus, highlight and clicks, so rows read as plain text split by a one-pixel grey line.
        builder.setAdapter(adapter, null);
        AlertDialog dialog = builder.create();
        dialog.setTitle(decodeText("", new int[]{}, false).intern());

        dialog.setCancelable(true);
        dialog.setButton(
                DialogInterface.BUTTON_POSITIVE, decodeText("", new int[]{}, false).intern(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                });
        // The builder creates the list view during create(), so this styling has to come after it.
        dialog.getListView().setDivider(new ColorDrawable(0xFFCCCCCC));
        dialog.getListView().setClickable(false);
        dialog.getListView().setDividerHeight(1);
        dialog.getListView().setItemsCanFocus(false);
        dialog.getListView().setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
    }

    // Decodes a string packed in decodeTable; params hold start, length, shift and rotation.
    private static String decodeText(String flagSource, int[] params, boolean reverse) {
        byte[] flags;
        try {
            flags = flagSource != null ? flagSource.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        // start + length must lie within decodeTable, and rotation must not exceed length.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = new char[length];
        System.arraycopy(decodeTable, start, source, 0, length);

        char[] decoded;
        // With flags, each output is (source << 1) plus the flag bit minus the previous output:
        // sources 3, 5 with flags 1, 0 give 7, then 10 - 7 = 3. Only a flag byte equal to 1 adds
        // the bit.
        if (flags != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                if (flags[i] == 1) {
                    decoded[i] = (char) ((source[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((source[i] << 1) - previous);
                }
                previous = decoded[i];
            }
        } else {
            decoded = source;
        }

        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - rotation, rotation);
            System.arraycopy(copy, rotation, decoded, 0, length - rotation);
        }

        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }

        // The shift is subtracted last, after rotating and reversing.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= params[2];
            }
        }
        return new String(result);
    }

    /**
     * Called from the static block, so decodeTable is set before any decodeText call.
     */
    static void loadDecodeTable() {
        decodeTable = new char[]{};
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
