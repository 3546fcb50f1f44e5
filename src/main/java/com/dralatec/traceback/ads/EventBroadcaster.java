package com.dralatec.traceback.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dralatec.traceback.LocalEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>EventBroadcaster is the mechanism which controls broadcast and listening of application
 * events.</p>
 *
 * <p>EventBroadcaster uses a static Map to hold passed arguments, along with static counters
 * to determine when an argument has been handed to every registered receiver.</p>
 */
public class EventBroadcaster {

	static {
		initFields();
	}

	/**
	 * Holds the arguments passed to #sendEvent calls.
	 * The Map is added to in #sendEvent calls and removed from in the receiver once the last
	 * registered receiver of the action has handled the argument.
	 */
	private static Map<String, Object> pendingArgs = new java.util.HashMap<String, Object>();
	/**
	 * Holds the number of receivers for each action.
	 */
	private static Map<String, Integer> receiverCounts = new java.util.HashMap<String, Integer>();
	/**
	 * Holds the number of receivers still to handle each action and argument.
	 */
	private static Map<String, Integer>  actionCounts  = new java.util.HashMap<String, Integer>();
	/**
	 * Holds the action each registered receiver listens for, so unregistering lowers its count.
	 */
	private static Map<BroadcastReceiver, String> receiverActions = new java.util.HashMap<BroadcastReceiver, String>();

	/**
	 * Sends an event to all registered listeners with the specified data.
	 *
	 * @param context application's context
	 * @param action event name
	 * @param data   data to be passed to the listeners
	 * @param args   optional args to be passed to the listeners
	 */
	public static void sendEvent(Context context, String action, JSONObject data,
	                             Object... args) {
		Intent eventIntent = new Intent(action)
				.putExtra(ParamKeys.dataKey, data.toString());

		if(args != null){
			for (int i = 0; i < args.length; i++) {
				eventIntent.putExtra(ParamKeys.argPrefix + i, storeArgument(args[i], action));
			}
		}
		IntentBroadcaster.getInstance(context).dispatchIntent(eventIntent);
	}
	private static synchronized String storeArgument(Object argument, String action){
		String key = UUID.randomUUID().toString();
		pendingArgs.put(key, argument);
		actionCounts.put(
				action +
						unscrambleText(546835200, '\u8894', "", "", "\u0000\u0000\u0000\u0000").intern()+
						key, receiverCounts.get(action)
		);
		return key;
	}

	private static synchronized Object fetchArgument(String key) {
		return key == null ? null : pendingArgs.get(key);
	}

	public static void registerEvent(Context context, String action, LocalEvent localEvent) {
		BroadcastReceiver receiver = new BroadcastReceiver(){
			@Override
			public final void onReceive(Context ctx, Intent intent) {
				String ARG_SEPARATOR = unscramble('\u0000',77,1).intern();
				String tag = unscramble('\u0000',0,25).intern();
				ErrorReporter.logDebugQuiet(tag, unscramble('\u6daa',25,15).intern() + intent.getAction() + unscramble('\ub7be',40,13).intern() + intent.getExtras());

				JSONObject jsonData = new JSONObject();
				List<String> keys = new ArrayList<String>();
				List<Object> arguments = new ArrayList<Object>();

				try {
					String argData = intent.getStringExtra(ParamKeys.dataKey);
					if(argData != null) {
						jsonData = new JSONObject(argData);
					}

					int idx = 0;
					String argName;
					while((argName = intent.getStringExtra(ParamKeys.argPrefix + idx)) != null) {
						keys.add(argName);
						Object argValue = fetchArgument(argName);
						arguments.add(argValue);
                        ErrorReporter.logDebugQuiet(tag, unscramble('\u4ffa',53,13).intern() + argValue + unscramble('\u0000',66,11).intern() + argName);
                        idx++;
					}

					synchronized(EventBroadcaster.class) {
						for (String key : keys) {
							Integer actionCounter  = actionCounts.get(intent.getAction() + ARG_SEPARATOR + key);
							if(actionCounter !=null && actionCounter != 1) {
								actionCounts.put(action+ARG_SEPARATOR+key, actionCounter-1);
							} else {
								pendingArgs.remove(key);
								actionCounts.remove(action+ARG_SEPARATOR+key);
							}
						}
					}
				} catch (JSONException e) {
					ErrorReporter.logErrorQuiet(tag, unscramble('\u0000',78,39).intern() + action);
					ErrorReporter.logErrorQuiet(tag, unscramble('\ue9af',117,8).intern() + e.getLocalizedMessage());

					// No return here: the listener still gets whatever data was extracted.
				}

				try{
					localEvent.onEvent(jsonData, arguments.toArray());
				} catch (Throwable t){
					try{
						String actionEventName = action;
						if(actionEventName.contains(ARG_SEPARATOR)){
							actionEventName = actionEventName.substring(actionEventName.indexOf(ARG_SEPARATOR) + 1);
						}
						Logger.logWarning(tag, unscramble('\u617f',125,21).intern() + action, unscramble('\u4e97',146,6).intern()+ actionEventName + unscramble('\u7407',152,1).intern(), t);
						ErrorReporter.logErrorQuiet(tag, unscramble('\u617f',125,21).intern() + actionEventName);
						Logger.logError(tag, unscramble('\ud551',153,8).intern(), t);
					} catch (Exception e) { /* do nothing */ }
				}
			}
		};

		localEvent.setBroadcastReceiver(receiver);

		// Registering on the receiver.
		IntentBroadcaster intentBroadcaster = IntentBroadcaster.getInstance(context);
		intentBroadcaster.registerReceiver(receiver, new IntentFilter(action));

		synchronized(EventBroadcaster.class) {
			Integer currentCount = receiverCounts.get(action);
			if(currentCount == null) {
				currentCount = 0;
			}

			currentCount++;
			receiverCounts.put(action, currentCount);
			receiverActions.put(receiver, action);
		}
	}

	/**
	 * Unregisters the receiver of a LocalEvent object from listening for events.
	 *
	 * @param context application's context
	 * @param localEvent event catcher which is responsible for the unregistered event.
	 */
	public static void unregisterEvent(Context context, LocalEvent localEvent) {
		IntentBroadcaster intentBroadcaster = IntentBroadcaster.getInstance(context);

		intentBroadcaster.unregisterReceiver(localEvent.getBroadcastReceiver());

		synchronized(EventBroadcaster.class) {
			String action = receiverActions.remove(localEvent.getBroadcastReceiver());
			Integer currentCount = action == null ? null : receiverCounts.get(action);
			if(currentCount != null) {
				receiverCounts.put(action, currentCount - 1);
			}
		}
	}

	// Encoded text and mask used by the receiver's decoder.
	private static char[] sReceiverText = {};
	private static long sReceiverMask = 2839490855261783595L;

	// Decodes a slice of the receiver's encoded text.
	private static String unscramble(char mask, int offset, int length) {
		char[] out = new char[length];
		for (int i = 0; i < length; i++) {
			out[i] = (char) (sReceiverText[offset + i] ^ i * sReceiverMask ^ mask);
		}
		return new String(out);
	}

	// Decodes text by mixing a key per character and xoring it with the encoded characters.
	private static int sSalt;
	private static char sKey;
	private static long sSeed;
	private static String unscrambleText(int offset, char mask, String encoded, String keyText, String stateText) {
		char[] state = stateText != null ? stateText.toCharArray() : null;
		char[] key = keyText != null ? keyText.toCharArray() : null;
		char[] data = encoded != null ? encoded.toCharArray() : null;
		char[] mixedKey = key.clone();
		char[] mixedState = state.clone();
		mixedKey[0] = (char) (mask ^ mixedKey[0]);
		mixedState[2] += (char) offset;
		int length = data.length;
		char[] out = new char[length];
		for (int i = 0; i < length; i++) {
			CharMixer.mix(mixedKey, mixedState, i);
			out[i] = (char) (data[i] ^ mixedKey[(i + 3) % 4] ^ sSeed ^ sSalt ^ sKey);
		}
		return new String(out);
	}

	static void initFields() {
		sSalt = -2112638672;
		sKey = '\u0000';
		sSeed = 0L;
	}
}
