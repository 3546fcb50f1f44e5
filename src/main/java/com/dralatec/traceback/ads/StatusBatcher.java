package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the statuses of registered messages and hands them to the callback as a single
 * JSON payload, once no status is pending any more or after a timeout.
 */
public final class StatusBatcher implements ConnectorStatusListener {

    static int opCounterA;
    static int opCounterB = 1;
    private static char[] tableChars = {};
    private static long tableKey = -8962860108894186188L;
	ConnectorStatusListener listener;
    private PayloadCallback callback;
	Map<String, Outcome> statuses;
	Handler handler;
	boolean sent;

	public interface PayloadCallback {
		void accept(JSONObject json);
	}

	public StatusBatcher(PayloadCallback callback) {
		this.callback = callback;
		this.statuses = new HashMap<>();
		this.handler = new Handler(Looper.getMainLooper());
		this.sent = false;
	}

    /**
     * Sets the listener to receive callbacks, if any should occur.
     * @param listener Listener to set.
     */
    public final void setListener(ConnectorStatusListener listener) {
        this.listener = listener;
    }

    /**
     * On the main thread, re-checks the batch for completion and forwards the status to the listener.
     * @param key Key of message that has status update.
     * @param status Status value associated with key.
     * @param value String representation of status value.
     */
	@Override
	public final void onStatusReceived(final String key, final String status, final String value) {
        ThreadUtil.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                checkCompletion();
                if (listener != null) {
                    listener.onStatusReceived(key, status, value);
                }
            }
        });
	}

    /**
     * Registers a message to be batched.
     * @param key The tracked message's key.
     */
	final void register(String key) {
		statuses.put(key, new Outcome(key, this));
	}

    /**
     * Checks whether any status in the batch is still pending.
     * @return False if any status is pending, true otherwise.
     */
	private boolean allFinished() {
		for (Outcome status : new ArrayList<>(statuses.values())) {
			if (status.isPending()) {
				return false;
			}
		}
		return true;
	}

    /**
     * Returns the value of the message with the given key.
     * @param key Key of the message.
     * @return String value for status.
     */
    final String getValue(String key) {
		return statuses.get(key).getValue();
	}

    /**
     * "Flushes" the batch of messages by passing the payload to the callback. Happens only once.
     * @param timedOut Whether the batch is flushed because the timeout passed.
     */
	void flush(boolean timedOut) {
        if (sent) {
            return;
        }
        if (callback != null) {
            callback.accept(buildJson(timedOut));
        }
        sent = true;
	}

    /**
     * Constructs the push payload for the batch.
     * @param timedOut Whether the batch is flushed because the timeout passed.
     * @return Push payload for the batch.
     */
	private JSONObject buildJson(boolean timedOut) {
		JSONObject json = new JSONObject();
		try {
			JSONObject events = new JSONObject();
			for (Outcome outcome : new ArrayList<>(statuses.values())) {
				events.put(outcome.getKey(), statusToJson(outcome));
			}
			json.put(decodeString('\u0000', 0, 4).intern(), events);
			if (timedOut) {
				json.put(decodeString('\u0000', 4, 5).intern(), true);
			}
		} catch (Exception ignored) { }
		return json;
	}

    /**
     * Converts the outcome for a given message to a format to be serialized in the push payload.
     * @param outcome Outcome for the message.
     * @return JSON representation for the message.
     */
	static private JSONObject statusToJson(Outcome outcome) {
		JSONObject json = new JSONObject();
		try {
			json.put(ParamKeys.STATUS, outcome.getStatus());
			if (outcome.isSilent()) {
				json.put(decodeString('\u0000', 9, 6).intern(), true);
			}
			if (outcome.getMode() != Outcome.Mode.NONE) {
				json.put(decodeString('\u0000', 15, 6).intern(), outcome.getModeValue());
			}
			if (outcome.getKind() != Outcome.Kind.NONE) {
				json.put(decodeString('\uf7dd', 21, 5).intern(), outcome.getTarget());
				if (outcome.getKind() == Outcome.Kind.ONE || outcome.getKind() == Outcome.Kind.TWO) {
					json.put(ParamKeys.LABEL, outcome.getLabel());
					if (outcome.getKind() == Outcome.Kind.TWO) {
						json.put(decodeString('\u26fd', 26, 8).intern(), outcome.getExtra());
					}
				}
			}
			if (!outcome.isSilent() && outcome.getStart() > 0) {
				json.put(decodeString('\u989c', 34, 2).intern(), outcome.getStart() - outcome.getOffset());
			}
			if (outcome.getEnd() > 0) {
				json.put(decodeString('\uf567', 36, 2).intern(), outcome.getEnd() - outcome.getStart());
			}
		} catch (JSONException ignored) { }
		return json;
	}

    /**
     * Cancels a pending timeout, then flushes the batch if no status is pending,
     * or schedules a timed-out flush otherwise.
     */
    private void checkCompletion() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (!allFinished()) {
            if (handler != null) {
                handler.postDelayed(new DelayedFlushTask(this), Settings.getInstance().getBatchTimeout());
            }
            return;
        }
        flush(false);
    }

    private static String decodeString(char xorChar, int start, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            int temp = opCounterB + 113;
            opCounterA = temp % 128;
            // opCounterB always stays odd, so only the xor branch is ever taken
            if (temp % 2 != 0) {
                chars[i] = (char) (int) ((tableChars[start << i] & i * tableKey) / xorChar);
            } else {
                chars[i] = (char) (int) (tableChars[start + i] ^ i * tableKey ^ xorChar);
            }
            temp = opCounterA + 95;
            opCounterB = temp % 128;
        }
        return new String(chars);
    }

}
